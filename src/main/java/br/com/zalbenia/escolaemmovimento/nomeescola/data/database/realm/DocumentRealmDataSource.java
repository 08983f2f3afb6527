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
            release();

            this.realm = Realm.getDefaultInstance();

            return this.realm
                    .a(Folder.class)
                    .a()
                    .a("numberNewDocs", 0)
                    .c()
                    .a("numberEditedDocs", 0)
                    .b()
                    .a("userSessionToken", this.getUserSessionKey(this.realm))
                    .f();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public void syncGroupByUser(final int groupId, RepositoryCallback repositoryCallback) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.a(Folder.class)
                            .a("id", Integer.valueOf(groupId))
                            .f()
                            .f();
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
        RealmQuery query = r.a(Folder.class)
                .a()
                .a("numberNewDocs", 0)
                .c()
                .a("numberEditedDocs", 0)
                .b()
                .a("userSessionToken", user.getUserInternalKey());

        if (menu.getIdDocument() > 0)
            query.a("id", Integer.valueOf(menu.getIdDocument()));
        else
            query.a("id", Integer.valueOf(0));

        long result = query.e();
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

                    realm
                            .a(Folder.class)
                            .a("userSessionToken", user.getUserInternalKey())
                            .f()
                            .f();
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

                    for (Folder folder : groups)
                        realm.a(Folder.class)
                                .a("id", folder.getIdOrZero())
                                .a("userSessionToken", folder.getUserSessionKeyCopy())
                                .f()
                                .f();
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

        if (folders == null)
            return;

        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    g.a.a_2.b(userSessionKey);

                    // Only folders with new or edited documents are stored
                    List<Folder> filteredFolders = new ArrayList<>();
                    for (Folder folder : folders) {
                        if (folder.getEditedCountOrZero() > 0 || folder.getNewCountOrZero() > 0) {
                            filteredFolders.add(folder);
                            folder.setUserSessionKey(userSessionKey);
                        }
                    }

                    realm.a(filteredFolders);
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
            release();
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .a(Folder.class)
                    .a("idParentFolder", Integer.valueOf(idFolder))
                    .a("userSessionToken", this.getUserSessionKey(this.realm))
                    .f();
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
