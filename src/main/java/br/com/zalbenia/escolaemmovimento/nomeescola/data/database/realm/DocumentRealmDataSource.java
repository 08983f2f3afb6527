/*
 * Stores Folder records that have new or edited documents, and reads them back per session token.
 * The query methods call the inherited clear(), open an instance into the realm field, and return
 * synchronous findAll results bound to it, or null on a NullPointerException. The write methods
 * open their own instance and run an asynchronous transaction. On success or error they pass that
 * instance and the caller's RepositoryCallback to finishWithSuccess or finishWithError. If opening
 * the Realm or starting the transaction throws, the exception is dropped and neither finisher
 * runs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.GroupRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class DocumentRealmDataSource extends RealmRepository<Folder> implements GroupRepository {

    @Override
    public OrderedRealmCollection<Folder> queryGroupByUser(int groupId) {
        try {
            clear();

            this.realm = Realm.getDefaultInstance();

            // findAll loads the rows before returning, unlike the asynchronous queries in the
            // conversation and message sources.
            return this.realm
                    .where(Folder.class)
                    .beginGroup()
                    .greaterThan("numberNewDocs", 0)
                    .or()
                    .greaterThan("numberEditedDocs", 0)
                    .endGroup()
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .findAll();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public void syncGroupByUser(final int groupId, RepositoryCallback repositoryCallback) {
        try {
            // The instance is final so the listeners can hand it to the finishers, which receive
            // it on both paths.
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletes the folder whose id equals groupId, with no session token condition.
                    realm.where(Folder.class)
                            .equalTo("id", Integer.valueOf(groupId))
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    DocumentRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    DocumentRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public int countForMenuItem(User user, MenuItem menu) {
        Realm r = Realm.getDefaultInstance();
        // A raw RealmQuery is used so the id condition can be added in either branch of the if
        // below.
        RealmQuery query = r.where(Folder.class)
                .beginGroup()
                .greaterThan("numberNewDocs", 0)
                .or()
                .greaterThan("numberEditedDocs", 0)
                .endGroup()
                .equalTo("userSessionToken", user.getUserInternalKey());

        // A positive idDocument counts only that folder, for example idDocument 7 gives the count
        // for folder 7 if it has new or edited documents. Zero or a negative value restricts the
        // query to id 0.
        if (menu.getIdDocument() > 0)
            query.equalTo("id", Integer.valueOf(menu.getIdDocument()));
        else
            query.equalTo("id", Integer.valueOf(0));

        // count() returns a long and is cast to int. The instance is closed only after the count,
        // since the query needs it open.
        long result = query.count();
        r.close();

        return (int) result;
    }

    @Override
    public void deleteAllForUser(final User user, RepositoryCallback repositoryCallback) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Removes every stored folder carrying the user's key, whatever its counts.
                    realm
                            .where(Folder.class)
                            .equalTo("userSessionToken", user.getUserInternalKey())
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    DocumentRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    DocumentRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    // Deletes the stored copy of each given folder
    @Override
    public void saveAllGroups(final List<Folder> groups, RepositoryCallback repositoryCallback) {

        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Each folder is deleted only where both its id and its copied session key
                    // match. All deletions share one transaction, so an error in any of them rolls
                    // back all of them and goes to the error listener.
                    for (Folder folder : groups)
                        realm.where(Folder.class)
                                .equalTo("id", folder.getIdOrZero())
                                .equalTo("userSessionToken", folder.getUserSessionKeyCopy())
                                .findAll()
                                .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    DocumentRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    DocumentRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public void saveAllGroupsByKey(final List<Folder> folders, final String userSessionKey, RepositoryCallback repositoryCallback) {

        // A null list returns before any Realm is opened, and the callback is not reached.
        if (folders == null)
            return;

        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Writes the session key to the info log from the background thread.
                    timber.log.Timber.i(userSessionKey);

                    // Only folders with new or edited documents are stored
                    List<Folder> filteredFolders = new ArrayList<>();
                    for (Folder folder : folders) {
                        // A folder with 0 edited and 3 new documents is kept. One with 0 and 0 is
                        // dropped.
                        if (folder.getEditedCountOrZero() > 0 || folder.getNewCountOrZero() > 0) {
                            filteredFolders.add(folder);
                            // The key is set on the caller's own Folder objects, so the caller
                            // sees the change as well.
                            folder.setUserSessionKey(userSessionKey);
                        }
                    }

                    // Only the filtered list is written. An insert failure ends in the error
                    // listener through finishWithError.
                    realm.insert(filteredFolders);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    DocumentRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    DocumentRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public OrderedRealmCollection<Folder> queryPage(int idFolder) {
        try {
            clear();
            // Returns the children of idFolder for the current session, without the new or edited
            // filter used elsewhere.
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .where(Folder.class)
                    .equalTo("idParentFolder", Integer.valueOf(idFolder))
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .findAll();
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
