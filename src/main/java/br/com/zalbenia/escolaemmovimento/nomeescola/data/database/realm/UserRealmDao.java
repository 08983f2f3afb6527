package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import io.realm.OrderedRealmCollection;
import io.realm.ae;
import io.realm.al;
import io.realm.v;

import java.util.Iterator;
import java.util.List;

public class UserRealmDao extends RealmRepository implements UserRepository {

    @Override
    public User currentUser() {
        v realm = null;
        try {
            realm = v.n();

            User userQueried = realm.a(User.class)
                    .a("isSelected", true)
                    .a("token")
                    .a("baseUrl")
                    .i();

            if (userQueried != null) {
                return realm.e(userQueried);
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
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    for (Iterator iterator = transactionRealm.a(User.class)
                            .a("isSelected", true)
                            .f().iterator(); iterator.hasNext(); ) {
                        User user = (User) iterator.next();
                        user.setSelected(false);
                    }
                }
            }, new v.a_2.b_2() {
                        @Override
                        public void a() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new v.a_2.a_3() {
                        @Override
                        public void a(Throwable e) {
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
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    transactionRealm.a(User.class)
                            .a("id", user.getId())
                            .a("baseUrl", user.getBaseUrl())
                            .f()
                            .f();
                }
            }, new v.a_2.b_2() {
                @Override
                public void a() {
                    finishWithSuccess(realm, callback);
                }
            }, new v.a_2.a_3() {
                @Override
                public void a(Throwable error) {
                    finishWithError(realm, error, callback);
                }
            });
        }catch (Exception e) {
        //ToDo: Analisar possiveis exceções
        }
    }

    public void saveUserSession(final User user, String sessionKey, final RepositoryCallback callback) {
        try {
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    // user is removed because the variable user should be the one saved (mutated)
                    transactionRealm.a(User.class)
                            .a("id", user.getId())
                            .a("baseUrl", user.getBaseUrl())
                            .f()
                            .f();
                    transactionRealm.d(user);
                }
            }, new v.a_2.b_2() {
                        @Override
                        public void a() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new v.a_2.a_3() {
                        @Override
                        public void a(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @Override
    public void saveUser(ae model, RepositoryCallback callback) {
        updateToken((User) model, callback);
    }

    @Override
    public void saveUserSession(ae model, String sessionKey, RepositoryCallback callback) {
        saveUserSession((User) model, sessionKey, callback);
    }

    @Override
    public void removeUser(final RepositoryCallback callback) {
        try {
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    User user = transactionRealm.a(User.class)
                            .a("token")
                            .a("baseUrl")
                            .i();

                    if (user != null)
                        user.setSelected(true);
                }
            }, new v.a_2.b_2() {
                        @Override
                        public void a() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new v.a_2.a_3() {
                        @Override
                        public void a(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    public void updateToken(final User user, final RepositoryCallback callback) {
        try {
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    transactionRealm.a(User.class)
                            .a("token", user.getToken())
                            .f()
                            .f();
                }
            }, new v.a_2.b_2() {
                        @Override
                        public void a() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new v.a_2.a_3() {
                        @Override
                        public void a(Throwable error) {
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
        if (list == null)
            return;

        try {
            final v realm = v.n();
            realm.a(new v.a_2() {
                @Override
                public void a(v transactionRealm) {
                    // removing old users
                    for (User user : (List<User>) list) {
                        transactionRealm.a(User.class)
                                .a("id", user.getId())
                                .a("baseUrl", user.getBaseUrl())
                                .f()
                                .f();
                    }

                    // saving recent users
                    transactionRealm.a(list);
                }
            }, new v.a_2.b_2() {
                        @Override
                        public void a() {
                            finishWithSuccess(realm, callback);
                        }
                    }, new v.a_2.a_3() {
                        @Override
                        public void a(Throwable error) {
                            finishWithError(realm, error, callback);
                        }
                    });
        } catch (Exception e) {
            //ToDo: Analisar possiveis exceções
        }
    }

    @Override
    public long count() {
        v realm = null;

        try {
            realm = v.n();

            return realm.a(User.class)
                    .a("token")
                    .a("baseUrl")
                    .e();
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    @Override
    public OrderedRealmCollection<User> queryAll() {
        try {
            this.clear();
            realm = v.n();
            return realm.a(User.class)
                    .b("baseUrl")
                    .d().a("baseUrl")
                    .d()
                    .a("token")
                    .a("isSelected", al.DESCENDING)
                    .f();
        } catch (NullPointerException e) {
            //ToDo: Analisar possiveis exceções
            return null;
        }
    }

}
