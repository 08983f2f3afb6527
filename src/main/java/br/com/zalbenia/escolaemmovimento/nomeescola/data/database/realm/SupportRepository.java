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
            clear();
            realm = Realm.getDefaultInstance();

            OrderedRealmCollection<Request> requests = realm.a(Request.class)
                    .a("userSessionToken", getUserSessionKey(realm))
                    .a("updateDate", Sort.DESCENDING)
                    .g();

            return requests;

        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public int countForMenuItem(User user, MenuItem menuItem) {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.a(Request.class)
                .a("isUnread", true)
                .a("userSessionToken", user.getUserInternalKey())
                .e();

        realm.close();

        return (int) count;
    }


    @Override
    public Request findSupportByKey(int idTicket, String userSessionKey) {
        try {
            Realm realm = Realm.getDefaultInstance();
            Request requisition = realm.a(Request.class)
                    .a("idFeedEntry", idTicket)
                    .a()
                    .a("status", "EM_ATENDIMENTO")
                    .c()
                    .a("status", "AGUARDANDO")
                    .b()
                    .a("userSessionToken", userSessionKey)
                    .a("updateDate", Sort.DESCENDING)
                    .i();

            realm.close();

            return requisition;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public OrderedRealmCollection<Request> filterSupport(String contextName, String status, boolean isArchived, int idFeedEntry, OrderedRealmCollection<Request> collection) {

        // Without a valid collection, filter all requests of the current user
        RealmQuery<Request> query = (collection == null || !collection.d() ? queryAll() : collection).g();

        query.a("isArchived", isArchived);

        if (!AppUtils.isNullOrEmpty(contextName)) {
            query.a()
                    .c("description", contextName, Case.INSENSITIVE)
                    .c()
                    .c("requester.name", contextName, Case.INSENSITIVE)
                    .c()
                    .c("deliverChannel.name", contextName, Case.INSENSITIVE)
                    .b();
        }

        if (!AppUtils.isNullOrEmpty(status)) {
            query.a("status", status, Case.INSENSITIVE);
        }

        if (idFeedEntry > 0) {
            query.a("idFeedEntry", idFeedEntry);
            query.a("userIsRequester", true);
        }

        return query.g();
    }


    @Override
    public Long countSupport(int idFeedEntry, String userSessionKey, boolean ignoreClosedSupports) {
        try {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<Request> query = realm
                    .a(Request.class)
                    .a("idFeedEntry", idFeedEntry)
                    .a("userSessionToken", userSessionKey)
                    .a("userIsRequester", true);

            if (ignoreClosedSupports) {
               query.a()
                        .a("status", "EM_ATENDIMENTO")
                        .c()
                        .a("status", "AGUARDANDO")
                        .b();
            }

            Long total = query.e();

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

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.a(Request.class)
                            .a("userSessionToken", user.getUserInternalKey())
                            .f()
                            .f();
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
    public void syncSupportByIds(final List<Integer> ids, final String userSessionKey, final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.a(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.a(Request.class)
                            .a("userSessionToken", userSessionKey)
                            .a("id", ids.toArray(new Integer[ids.size()]))
                            .f()
                            .f();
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
