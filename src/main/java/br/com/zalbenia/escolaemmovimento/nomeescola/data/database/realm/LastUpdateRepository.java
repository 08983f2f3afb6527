/*
 * Reads and deletes InteractionRecord rows in the default Realm by their lastUpdateDate or
 * userSessionToken fields. syncDate and removeDate share one synchronous delete that differs only
 * in its date filter, while deleteAllForUser deletes in a background transaction. The delete paths
 * report through the inherited finishWithSuccess or finishWithError, passing the Realm instance
 * they opened.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import timber.log.Timber;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class LastUpdateRepository extends RealmRepository<InteractionRecord> implements DateRepository {

    /**
     * Runs on the calling thread. With overwrite set, a record dated 10:00 is removed for any date
     * of 10:00 or later; otherwise only an exact match on date is removed.
     */
    private void writeLastUpdateDate(final Date date, final boolean overwrite, final RepositoryCallback callback) {
        final Realm realmInstance = Realm.getDefaultInstance();

        try {
            realmInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    RealmQuery<InteractionRecord> query = bgRealm.where(InteractionRecord.class);

                    if (overwrite) {
                        query.lessThanOrEqualTo("lastUpdateDate", date);
                    } else {
                        query.equalTo("lastUpdateDate", date);
                    }


                    // The delete is inside the transaction, so Realm rolls it back if the
                    // transaction throws.
                    query.findAll().deleteAllFromRealm();
                }
            });

            finishWithSuccess(realmInstance, callback);

        } catch (Exception e) {
            // Any exception from the transaction, including one from the query, reaches the
            // callback before it is logged.
            finishWithError(realmInstance, e, callback);
            Timber.e(e);
        }
    }

    @Override
    public List<InteractionRecord> queryAllDates() {
        List<InteractionRecord> results = null;
        try {
            Realm realmInstance = Realm.getDefaultInstance();

            // copyFromRealm detaches the records, so the list stays usable after the instance is
            // closed on the next line.
            results = realmInstance.copyFromRealm(realmInstance.where(InteractionRecord.class).sort("lastUpdateDate", Sort.DESCENDING).findAll());
            realmInstance.close();
        } catch (Exception e) {
            // A failure yields null rather than an empty list, so callers must check for null.
            results = null;
        }

        return results;
    }

    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            // The outcome is delivered later through the listeners below, each finishing with the
            // instance opened here.
            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.where(InteractionRecord.class)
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


    @Override
    public void syncDate(Date date, RepositoryCallback callback) {
        // true selects the on-or-before delete.
        writeLastUpdateDate(date, true, callback);
    }

    @Override
    public void removeDate(Date date, RepositoryCallback callback) {
        // false limits the delete to records whose date equals the given one.
        writeLastUpdateDate(date, false, callback);
    }
}
