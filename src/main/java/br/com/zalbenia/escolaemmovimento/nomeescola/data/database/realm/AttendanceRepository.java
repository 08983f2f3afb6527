/*
 * Stores and reads attendance Message rows in Realm, scoped by the session token of the currently
 * selected user, or by the given user's key for deleteAllForUser. queryPage keeps its Realm in the
 * inherited realm field so that the live collection it returns stays usable. It closes the
 * instance from the previous call first. Each write opens its own Realm on the calling thread,
 * runs an asynchronous transaction against a background instance, and hands its instance to
 * finishWithSuccess or finishWithError, which close it before notifying the callback. If starting
 * a transaction throws, the exception is swallowed and the callback is not called.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

/**
 * Implements the local-package AttendanceRepository interface, which has the same simple name, so
 * it must be written fully qualified. The session-key lookup and the close-then-callback helpers
 * come from RealmRepository.
 */
public class AttendanceRepository extends RealmRepository<Message> implements br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository {

    @Override
    public OrderedRealmCollection<Message> queryPage(int pageKey) {
        try {
            // Closes the instance opened by the previous field-based query, so the repository
            // holds at most one field instance at a time. Collections returned by earlier calls
            // are tied to the instance being closed.
            clear();
            realm = Realm.getDefaultInstance();

            // pageKey is matched against idRequisition, so a page is every message of one
            // requisition for the selected user, oldest first; for example, queryPage(42) yields
            // the messages of requisition 42. findAllAsync returns at once with a collection that
            // Realm fills later, which is why the instance stays open in the field.
            return realm.where(Message.class)
                    .equalTo("idRequisition", pageKey)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .sort("creationDate", Sort.ASCENDING)
                    .findAllAsync();
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught here, and it yields null; other runtime
            // exceptions reach the caller.
            return null;
        }
    }


    @Override
    public void syncAttendanceByUser(final int idAttendance, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {

                    // The session key is read through bgRealm because Realm objects are bound to
                    // their thread, and this block runs on the background instance.
                    Message attendance = bgRealm.where(Message.class)
                            .equalTo("id", idAttendance)
                            .equalTo("userSessionToken", getUserSessionKey(bgRealm))
                            .findFirst();

                    // When no message matches the id and user, nothing changes but the transaction
                    // still commits, so the callback still receives onSuccess.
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

    /**
     * Removes every Message regardless of session token, so the attendance data of all users is
     * cleared.
     */
    public void deleteAll(final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.where(Message.class)
                            .findAll()
                            .deleteAllFromRealm();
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


    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Filters by the given user's internal key rather than the selected user's, so
                    // one user's rows can be removed while another user is selected.
                    bgRealm.where(Message.class)
                            .equalTo("userSessionToken", user.getUserInternalKey())
                            .findAll()
                            .deleteAllFromRealm();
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

    /**
     * Deletes all messages of one requisition for the selected user. The null callbacks passed to
     * the finish helpers still let them close the instance, but the caller gets no notification of
     * the outcome.
     */
    @Override
    public void removeAttendance(final Integer idRequisition) {

        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.where(Message.class)
                            .equalTo("idRequisition", idRequisition)
                            .equalTo("userSessionToken", getUserSessionKey(bgRealm))
                            .findAll()
                            .deleteAllFromRealm();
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
