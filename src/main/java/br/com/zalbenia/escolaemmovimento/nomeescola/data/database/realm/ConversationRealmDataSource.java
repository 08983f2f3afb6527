package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.ArrayRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

public class ConversationRealmDataSource extends RealmRepository<SessionDetails> implements ArrayRepository {

    @Override
    public OrderedRealmCollection<SessionDetails> queryCollection(final String key) {
        try {
            release();
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .a(SessionDetails.class)
                    .c("name", key, Case.INSENSITIVE)
                    .a("active", Boolean.valueOf(true))
                    .a("userSessionToken", this.getUserSessionKey(this.realm))
                    .a("dateLastActivity", Sort.DESCENDING)
                    .g();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public OrderedRealmCollection<SessionDetails> filterByKey(String queryKey, OrderedRealmCollection<SessionDetails> data) {
        if (data == null || !data.d())
            return this.queryCollection(queryKey);
        else
            return data.g().c("name", queryKey, Case.INSENSITIVE)
                    .a("active", Boolean.valueOf(true))
                    .a("userSessionToken", this.getUserSessionKey(this.realm))
                    .a("dateLastActivity", Sort.DESCENDING)
                    .g();
    }

    @Override
    public int countForMenuItem(User user, MenuItem menu) {
        Realm r = Realm.getDefaultInstance();
        int result = r.a(SessionDetails.class)
                .a("active", Boolean.valueOf(true))
                .a("userSessionToken", user.getUserInternalKey())
                .c("totalMessagesUnread")
                .intValue();
        r.close();
        return result;
    }

    @Override
    public void deleteAllForUser(final User user, RepositoryCallback repositoryCallback) {
        try {
            Realm actualRealm = Realm.getDefaultInstance();
            actualRealm.a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm
                            .a(SessionDetails.class)
                            .a("userSessionToken", user.getUserInternalKey())
                            .f()
                            .f();
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    // Deletes the conversations with the given ids
    @Override
    public void saveIds(final Integer[] ids) {
        try {
            final Realm realmAsync = Realm.getDefaultInstance();
            realmAsync.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm
                            .a(SessionDetails.class)
                            .a("id", ids)
                            .f()
                            .f();
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    if (realmAsync != null)
                        realmAsync.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    if (realmAsync != null)
                        realmAsync.close();
                }
            });
        } catch (Exception ex) {
            //Just ignore
        }
    }

    @Override
    public OrderedRealmCollection<SessionDetails> queryAll() {
        try {
            release();
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .a(SessionDetails.class)
                    .a("active", Boolean.valueOf(true))
                    .a("userSessionToken", this.getUserSessionKey(this.realm))
                    .a("dateLastActivity", Sort.DESCENDING)
                    .g();
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
