/*
 * Base contract for every repository here. T must be both a Realm model and a SessionKeyHolder, so
 * each stored item can carry a session key. It covers paged and full queries, filtering a supplied
 * collection by key, synchronous and callback-reported saves, per-user deletion, clearing, and
 * counts.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;

import java.util.List;

public interface Repository<T extends RealmModel & SessionKeyHolder> {

    OrderedRealmCollection<T> queryPage(int page);
    OrderedRealmCollection<T> filterByKey(String key, OrderedRealmCollection<T> items);
    OrderedRealmCollection<T> queryAll();

    /**
     * The only save that returns the stored item directly; the others report through
     * RepositoryCallback, which callers such as the database migrator pass as null.
     */
    T saveOrUpdate(T newItem);
    void saveAsync(T newItem, RepositoryCallback callback);
    void saveAsyncWithKey(T newItem, String userKey, RepositoryCallback callback);
    void saveListWithKey(List<T> newItems, String userKey, RepositoryCallback callback);

    void deleteAllForUser(User user, RepositoryCallback callback);
    void clear();


    /**
     * Returns an int per menu item, while the total count below returns a long.
     */
    int countForMenuItem(User user, MenuItem menuItem);
    long count();
}
