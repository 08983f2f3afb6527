/*
 * Stores and queries User rows in the default Realm. Reads open an instance and close it before
 * returning, copying any found user out first. queryAll is the exception: it keeps its instance in
 * the inherited realm field because it returns live results. Writes run as async transactions, and
 * the instance opened for each is passed along with the callback to finishWithSuccess or
 * finishWithError. If opening or scheduling throws, the exception is dropped and the callback is
 * not called. Users are matched by id plus baseUrl.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.Sort;
import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

public class UserRealmDao extends RealmRepository<User> implements UserRepository {

    @Override
    public User currentUser() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            User userQueried = realm.where(User.class)
                    .equalTo("isSelected", true)
                    .isNotNull("token")
                    .isNotNull("baseUrl")
                    .findFirst();

            if (userQueried != null) {
                // copyFromRealm is needed because the managed object stops being usable once the
                // finally block closes the instance.
                return realm.copyFromRealm(userQueried);
            }
        } finally {
            if (realm != null)
                realm.close();
        }

        return null;
    }

    @Override
    public void syncUser(final RepositoryCallback callback) {
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    for (Iterator iterator = transactionRealm.where(User.class)
                            .equalTo("isSelected", true)
                            .findAll().iterator(); iterator.hasNext(); ) {
                        // The iterator is raw, so each element is cast back to User; setSelected
                        // on this managed object writes inside the transaction.
                        User user = (User) iterator.next();
                        user.setSelected(false);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable e) {
                            finishWithError(realm, e, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.where(User.class)
                            .equalTo("id", user.getId())
                            .equalTo("baseUrl", user.getBaseUrl())
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realm, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        }catch (Exception e) {
        //ToDo: Analisar possiveis exceções
        }
    }

    /**
     * Replaces the stored copy of user in one transaction: every row with the same id and baseUrl
     * is deleted, then the passed object is written. Other readers therefore never see a state
     * where the user is missing.
     */
    public void saveUserSession(final User user, String sessionKey, final RepositoryCallback callback) {
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    // user is removed because the variable user should be the one saved (mutated)
                    transactionRealm.where(User.class)
                            .equalTo("id", user.getId())
                            .equalTo("baseUrl", user.getBaseUrl())
                            .findAll()
                            .deleteAllFromRealm();
                    // insertOrUpdate writes the passed object's current field values, so any
                    // changes the caller made to it are what get stored.
                    transactionRealm.insertOrUpdate(user);
                }
            }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @Override
    public void saveAsync(User model, RepositoryCallback callback) {
        // Delegates to updateToken, so saving here removes the users that share the model's token.
        updateToken((User) model, callback);
    }

    @Override
    public void saveAsyncWithKey(User model, String sessionKey, RepositoryCallback callback) {
        // Delegates to saveUserSession, which replaces the stored user matched by id and baseUrl.
        saveUserSession((User) model, sessionKey, callback);
    }

    @Override
    public void removeUser(final RepositoryCallback callback) {
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    User user = transactionRealm.where(User.class)
                            .isNotNull("token")
                            .isNotNull("baseUrl")
                            .findFirst();

                    if (user != null)
                        user.setSelected(true);
                }
            }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    /**
     * Deletes every User whose token equals the given user's token, in one async transaction.
     */
    public void updateToken(final User user, final RepositoryCallback callback) {
        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.where(User.class)
                            .equalTo("token", user.getToken())
                            .findAll()
                            .deleteAllFromRealm();
                }
            }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void saveListWithKey(final List list, String sessionKey, final RepositoryCallback callback) {
        // A null list returns at once, without calling either callback method.
        if (list == null)
            return;

        try {
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    // removing old users
                    for (User user : (List<User>) list) {
                        // Every earlier row with the same id and baseUrl as a listed user is
                        // deleted first. The plain insert below then adds the listed users instead
                        // of placing them beside older copies.
                        transactionRealm.where(User.class)
                                .equalTo("id", user.getId())
                                .equalTo("baseUrl", user.getBaseUrl())
                                .findAll()
                                .deleteAllFromRealm();
                    }

                    // saving recent users
                    transactionRealm.insert(list);
                }
            }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @Override
    public long count() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            return realm.where(User.class)
                    .isNotNull("token")
                    .isNotNull("baseUrl")
                    .count();
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    @Override
    public OrderedRealmCollection<User> queryAll() {
        try {
            // clear runs before a new instance is stored in the realm field, so that field ends up
            // holding the instance behind the returned results. Those results stay valid only
            // while that instance is open.
            this.clear();
            realm = Realm.getDefaultInstance();
            return realm.where(User.class)
                    .isNotEmpty("baseUrl")
                    .and().isNotNull("baseUrl")
                    .and()
                    .isNotNull("token")
                    .sort("isSelected", Sort.DESCENDING)
                    .findAll();
        } catch (NullPointerException e) {
            //ToDo: Analisar possiveis exceções
            return null;
        }
    }

}
