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
            clear();
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .where(SessionDetails.class)
                    .contains("name", key, Case.INSENSITIVE)
                    .equalTo("active", Boolean.valueOf(true))
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .sort("dateLastActivity", Sort.DESCENDING)
                    .findAllAsync();
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public OrderedRealmCollection<SessionDetails> filterByKey(String queryKey, OrderedRealmCollection<SessionDetails> data) {
        if (data == null || !data.isValid())
            return this.queryCollection(queryKey);
        else
            return data.where().contains("name", queryKey, Case.INSENSITIVE)
                    .equalTo("active", Boolean.valueOf(true))
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .sort("dateLastActivity", Sort.DESCENDING)
                    .findAllAsync();
    }

    @Override
    public int countForMenuItem(User user, MenuItem menu) {
        Realm r = Realm.getDefaultInstance();
        int result = r.where(SessionDetails.class)
                .equalTo("active", Boolean.valueOf(true))
                .equalTo("userSessionToken", user.getUserInternalKey())
                .sum("totalMessagesUnread")
                .intValue();
        r.close();
        return result;
    }

    @Override
    public void deleteAllForUser(final User user, RepositoryCallback repositoryCallback) {
        final Realm actualRealm = Realm.getDefaultInstance();
        try {
            actualRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm
                            .where(SessionDetails.class)
                            .equalTo("userSessionToken", user.getUserInternalKey())
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
            finishWithSuccess(actualRealm, repositoryCallback);
        } catch (Exception ex) {
            finishWithError(actualRealm, ex, repositoryCallback);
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
                            .where(SessionDetails.class)
                            .in("id", ids)
                            .findAll()
                            .deleteAllFromRealm();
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
            clear();
            this.realm = Realm.getDefaultInstance();
            return this.realm
                    .where(SessionDetails.class)
                    .equalTo("active", Boolean.valueOf(true))
                    .equalTo("userSessionToken", this.getUserSessionKey(this.realm))
                    .sort("dateLastActivity", Sort.DESCENDING)
                    .findAllAsync();
        } catch (NullPointerException ex) {
            return null;
        }
    }
}
