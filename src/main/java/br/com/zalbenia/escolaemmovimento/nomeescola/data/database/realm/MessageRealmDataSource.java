/*
 * Manages SessionKey entries that belong to a conversation through idConversation and to a session
 * through userSessionToken. Read methods call the inherited clear(), open an instance into the
 * realm field, and return asynchronous results sorted by date ascending, or null on a
 * NullPointerException. Write methods open their own instance and run an asynchronous transaction
 * whose success or error reaches the caller's RepositoryCallback through finishWithSuccess or
 * finishWithError with that instance. One writer, syncByUserKey, updates SessionDetails rather
 * than SessionKey.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.EntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

import java.util.Iterator;

public class MessageRealmDataSource extends RealmRepository<SessionKey> implements EntryRepository {

    @Override
    public OrderedRealmCollection<SessionKey> queryByUser(int idSession) {
        try {
            clear();

            this.realm = Realm.getDefaultInstance();

            // Ascending date puts the oldest message of the conversation first.
            return this.realm
                    .where(SessionKey.class)
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .equalTo("idConversation", Integer.valueOf(idSession))
                    .sort("date", Sort.ASCENDING)
                    .findAllAsync();
        } catch (NullPointerException ex) {
            // Callers must handle null when opening or querying throws a NullPointerException.
            return null;
        }
    }

    @Override
    public void syncByUser(int idSession, RepositoryCallback repositoryCallback) {
        try {
            // If opening the instance or starting the transaction throws, the exception is dropped
            // and the callback is never called.
            final Realm realmAsync = Realm.getDefaultInstance();

            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Resets the flag on every message of the conversation
                    final Iterator iterator = realm
                            .where(SessionKey.class)
                            .equalTo("userSessionToken", getUserSessionKey(realm))
                            .equalTo("idConversation", Integer.valueOf(idSession))
                            .findAll()
                            .iterator();
                    // Each entry is a managed object, so setting unread to 0 inside the
                    // transaction is saved when it commits. An empty result changes nothing and
                    // still reports success.
                    while (iterator.hasNext())
                        ((SessionKey) iterator.next()).setUnread(0);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    MessageRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    MessageRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        }catch (Exception ex){
            //Just ignore
        }
    }

    @Override
    public void syncByUserKey(final int idConversation, final String userSessionKey, RepositoryCallback repositoryCallback) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The lookup uses the session key stored in the Realm, while the
                    // userSessionKey argument is only the value written.
                    final Iterator iterator = realm
                            .where(SessionDetails.class)
                            .equalTo("userSessionToken", getUserSessionKey(realm))
                            .equalTo("id", Integer.valueOf(idConversation))
                            .findAll()
                            .iterator();

                    // Every SessionDetails whose id equals idConversation for the current session
                    // gets the argument through setNoteValue.
                    while (iterator.hasNext())
                        ((SessionDetails) iterator.next()).setNoteValue(userSessionKey);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    MessageRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    MessageRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        }catch (Exception ex){
            //Just ignore
        }
    }

    @Override
    public void deleteAllForUser(final User user, RepositoryCallback repositoryCallback) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Removes every entry with the user's key, across all conversations.
                    realm
                            .where(SessionKey.class)
                            .equalTo("userSessionToken", user.getUserInternalKey())
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    MessageRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    MessageRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public void removeByUser(final int idSession, RepositoryCallback repositoryCallback) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Deletes all entries of one conversation for the current session. Entries of
                    // other sessions with the same idConversation stay.
                    realm
                            .where(SessionKey.class)
                            .equalTo("userSessionToken", MessageRealmDataSource.this.getUserSessionKey(realm))
                            .equalTo("idConversation", Integer.valueOf(idSession))
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    MessageRealmDataSource.this.finishWithSuccess(realmAsync, repositoryCallback);

                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    MessageRealmDataSource.this.finishWithError(realmAsync, error, repositoryCallback);
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public OrderedRealmCollection<SessionKey> queryAll() {
        try {
            clear();
            this.realm = Realm.getDefaultInstance();
            // Returns entries from all conversations of the current session together, in one
            // date-ascending order.
            return this.realm
                    .where(SessionKey.class)
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .sort("date", Sort.ASCENDING)
                    .findAllAsync();
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
