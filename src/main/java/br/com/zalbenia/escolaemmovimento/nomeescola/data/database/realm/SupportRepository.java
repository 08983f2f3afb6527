/*
 * Stores and queries support Request rows in Realm, scoped by user session token. queryAll opens
 * the inherited realm field and returns a live list of the selected user's requests; filterSupport
 * narrows that list, or a collection passed in, with further conditions. Lookups and counts open a
 * short-lived Realm, copy or count, and close it before returning. Deletes run as asynchronous
 * transactions that close their instance through the base-class finish helpers before notifying
 * the callback. The lookup and countSupport treat EM_ATENDIMENTO and AGUARDANDO as the open
 * statuses.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

public class SupportRepository extends RealmRepository<Request> implements br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository {

    @Override
    public OrderedRealmCollection<Request> queryAll() {
        try {
            // Closes the instance kept from an earlier field query before replacing it, so
            // collections from a previous queryAll, or from a filterSupport call that fell back to
            // it, are tied to a closed instance.
            clear();
            realm = Realm.getDefaultInstance();

            // Sorted newest update first. findAllAsync returns at once and fills the collection
            // later, which is why realm stays open in the field.
            OrderedRealmCollection<Request> requests = realm.where(Request.class)
                    .equalTo("userSessionToken", getUserSessionKey(realm))
                    .sort("updateDate", Sort.DESCENDING)
                    .findAllAsync();

            return requests;

        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public int countForMenuItem(User user, MenuItem menuItem) {
        // menuItem is not used: the count covers every unread request under the given user's key.
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(Request.class)
                .equalTo("isUnread", true)
                .equalTo("userSessionToken", user.getUserInternalKey())
                .count();

        realm.close();

        // The long count is narrowed to int to match the interface.
        return (int) count;
    }


    /**
     * idTicket is matched against idFeedEntry. Among that entry's open requests for the key, the
     * most recently updated one is returned. The copy stays readable after close, and any
     * exception yields null.
     */
    @Override
    public Request findSupportByKey(int idTicket, String userSessionKey) {
        try {
            Realm realm = Realm.getDefaultInstance();
            Request requisition = realm.where(Request.class)
                    .equalTo("idFeedEntry", idTicket)
                    .beginGroup()
                    .equalTo("status", "EM_ATENDIMENTO")
                    .or()
                    .equalTo("status", "AGUARDANDO")
                    .endGroup()
                    .equalTo("userSessionToken", userSessionKey)
                    .sort("updateDate", Sort.DESCENDING)
                    .findFirst();

            Request result = requisition != null ? realm.copyFromRealm(requisition) : null;

            realm.close();

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Conditions are chained with AND onto the base query. When queryAll supplies the base, it
     * closes the previous field instance, so a collection from an earlier call becomes invalid;
     * passing that invalid collection back in also falls through to queryAll.
     */
    @Override
    public OrderedRealmCollection<Request> filterSupport(String contextName, String status, boolean isArchived, int idFeedEntry, OrderedRealmCollection<Request> collection) {

        // Without a valid collection, filter all requests of the current user
        RealmQuery<Request> query = (collection == null || !collection.isValid() ? queryAll() : collection).where();

        // The archive flag is applied on every call, so archived and active requests never appear
        // together in one result.
        query.equalTo("isArchived", isArchived);

        if (!AppUtils.isNullOrEmpty(contextName)) {
            // contextName is a case-insensitive substring test across the description, requester
            // name and channel name, and any one of them may match; for example, "math" matches
            // the description "Math homework".
            query.beginGroup()
                    .contains("description", contextName, Case.INSENSITIVE)
                    .or()
                    .contains("requester.name", contextName, Case.INSENSITIVE)
                    .or()
                    .contains("deliverChannel.name", contextName, Case.INSENSITIVE)
                    .endGroup();
        }

        if (!AppUtils.isNullOrEmpty(status)) {
            // Status is compared for equality ignoring case, so "aguardando" matches AGUARDANDO.
            query.equalTo("status", status, Case.INSENSITIVE);
        }

        // A zero or negative id skips this block. A positive id also keeps only requests where the
        // user is the requester.
        if (idFeedEntry > 0) {
            query.equalTo("idFeedEntry", idFeedEntry);
            query.equalTo("userIsRequester", true);
        }

        return query.findAllAsync();
    }


    @Override
    public Long countSupport(int idFeedEntry, String userSessionKey, boolean ignoreClosedSupports) {
        try {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<Request> query = realm
                    .where(Request.class)
                    .equalTo("idFeedEntry", idFeedEntry)
                    .equalTo("userSessionToken", userSessionKey)
                    .equalTo("userIsRequester", true);

            if (ignoreClosedSupports) {
               query.beginGroup()
                        .equalTo("status", "EM_ATENDIMENTO")
                        .or()
                        .equalTo("status", "AGUARDANDO")
                        .endGroup();
            }

            Long total = query.count();

            realm.close();

            return total;
        } catch (Exception e) {
            return 0l;
        }
    }

    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {

        try {
            final Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Uses the given user's key, not the selected user's, so any user's requests
                    // can be removed.
                    bgRealm.where(Request.class)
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
     * Deletes every request under the given key whose id appears in ids. The list is turned into
     * an array for Realm's in filter inside the background transaction.
     */
    @Override
    public void syncSupportByIds(final List<Integer> ids, final String userSessionKey, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.where(Request.class)
                            .equalTo("userSessionToken", userSessionKey)
                            .in("id", ids.toArray(new Integer[ids.size()]))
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
}
