package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

public class AttendanceRepository extends RealmRepository<Message> implements br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository {

    @Override
    public OrderedRealmCollection<Message> queryPage(int pageKey) {
        try {
            clear();
            realm = Realm.getDefaultInstance();

            return realm.a(Message.class)
                    .a("idRequisition", pageKey)
                    .a("userSessionToken", getUserSessionKey(realm))
                    .a("creationDate", Sort.ASCENDING)
                    .g();
        } catch (NullPointerException e) {
            return null;
        }
    }


    @Override
    public void syncAttendanceByUser(final int idAttendance, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {

                    Message attendance = bgRealm.a(Message.class)
                            .a("id", idAttendance)
                            .a("userSessionToken", getUserSessionKey(bgRealm))
                            .i();

                    if (attendance != null) {
                        attendance.setSynced(true);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realmInstance, callback);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realmInstance, error, callback);
                }
            });
        } catch (Exception e) {
            //ignore
        }
    }

    public void deleteAll(final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.a(Message.class)
                            .f()
                            .f();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realmInstance, null);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realmInstance, error, null);
                }
            });
        } catch (Exception e) {
            //ignore
        }
    }


    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.a(Message.class)
                            .a("userSessionToken", user.getUserInternalKey())
                            .f()
                            .f();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realmInstance, null);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realmInstance, error, null);
                }
            });
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void removeAttendance(final Integer idRequisition) {

        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.a(Message.class)
                            .a("idRequisition", idRequisition)
                            .a("userSessionToken", getUserSessionKey(bgRealm))
                            .f()
                            .f();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    finishWithSuccess(realmInstance, null);
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    finishWithError(realmInstance, error, null);
                }
            });
        } catch (Exception e) {
            //ignore
        }
    }
}
