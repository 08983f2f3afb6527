/*
 * Base Realm repository for models that carry a user session key. Its query and count methods
 * default to null or 0, and saveAsync and deleteAllForUser do nothing, so subclasses override what
 * they support. The shared realm field holds the instance behind long-lived query results, and
 * getUserSessionKey resolves the selected user's key. The async save methods stamp a key on each
 * model before insertOrUpdate. finishWithSuccess and finishWithError close a transaction's Realm
 * and then notify an optional callback, the order the write methods here follow.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

/**
 * SessionKeyHolder in the bound provides setUserSessionKey, which the save methods call on each
 * model.
 */
public class RealmRepository<T extends RealmModel & SessionKeyHolder> implements Repository<T> {

    /**
     * Opened by subclass queries and closed by clear. It stays open between calls so that async,
     * live results from that instance keep updating.
     */
    protected Realm realm;

    @Override
    public OrderedRealmCollection<T> queryAll() {
        return null;
    }

    @Override
    public int countForMenuItem(User user, MenuItem item) {
        return 0;
    }

    public OrderedRealmCollection<T> queryCollection(String userSessionKey) {
        return null;
    }

    @Override
    public OrderedRealmCollection<T> filterByKey(String key, OrderedRealmCollection<T> collection) {
        return null;
    }

    @Override
    public long count() {
        return 0;
    }

    @Override
    public OrderedRealmCollection<T> queryPage(int page) {
        return null;
    }

    /**
     * Writes nothing: it returns a detached copy of model through the field instance, or null when
     * no field instance has been opened yet.
     */
    @Override
    public T saveOrUpdate(T model) {
        if (realm != null) {
            return realm.copyFromRealm(model);
        }

        return null;
    }

    /**
     * Reads the user flagged isSelected from the given Realm, so callers pass the instance of
     * their own thread, such as bgRealm inside a transaction. The match is copied before its key
     * is read; with no selected user, the key of a newly constructed User is returned instead.
     */
    protected String getUserSessionKey(Realm realm) {
        User user = realm.where(User.class).equalTo("isSelected", true).findFirst();

        if (user != null) {
            user = user.copy();
        } else {
            user = new User();
        }

        return user.getUserInternalKey();
    }

    @Override
    public void clear() {
        // The field keeps its reference after closing, and exceptions from close are swallowed.
        try {
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void deleteAllForUser(final User user, final RepositoryCallback callback) {

    }

    @Override
    public void saveAsync(T item, RepositoryCallback callback) {

    }

    @Override
    public void saveAsyncWithKey(final T model, final String userSessionKey,  final RepositoryCallback callback) {
        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // The key is set on the caller's own object inside the background transaction,
                    // before insertOrUpdate adds or replaces the row.
                    model.setUserSessionKey(userSessionKey);
                    bgRealm.insertOrUpdate(model);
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
     * The instance is closed before the callback runs. Either argument may be null;
     * removeAttendance, for one, passes a null callback.
     */
    protected void finishWithSuccess(Realm realm, RepositoryCallback callback) {
        if (realm != null) {
            realm.close();
        }

        if (callback != null) {
            callback.onSuccess();
        }
    }

    protected void finishWithError(Realm realm, Throwable error, RepositoryCallback callback) {
        if (realm != null) {
            realm.close();
        }

        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void saveListWithKey(final List<T> list, final String userSessionKey, final RepositoryCallback callback) {

        // A null list returns at once and the callback is never invoked. An empty list still runs
        // a transaction and reports success.
        if (list == null) return;

        try {
            final  Realm realmInstance = Realm.getDefaultInstance();

            realmInstance.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Every item gets the same key before the single insertOrUpdate call, so all
                    // rows of one save share an owner.
                    for (T item: list) {
                        item.setUserSessionKey(userSessionKey);
                    }

                    bgRealm.insertOrUpdate(list);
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
