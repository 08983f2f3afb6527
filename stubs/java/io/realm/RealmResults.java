// Stand-in for Realm's RealmResults: the live result of a RealmQuery, evaluated again after each write to the in-memory store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> items;
    private int itemsVersion;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private synchronized List<E> items() {
        if (realm == null) {
            return query.evaluate();
        }
        int version = realm.store.version();
        if (items == null || version != itemsVersion) {
            items = query.evaluate();
            itemsVersion = version;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    // Loops run over a snapshot, so deleting while looping is safe.
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items()).iterator();
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.type(), () -> new ArrayList<Object>(items()));
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean deleteAllFromRealm() {
        // No write transaction is needed in this stub, whereas Realm throws IllegalStateException
        // when this runs outside one.
        List<E> all = new ArrayList<>(items());
        for (E item : all) {
            delete(item);
        }
        return !all.isEmpty();
    }

    private final java.util.Map<RealmChangeListener<RealmResults<E>>, Runnable> listeners = new java.util.HashMap<>();

    // Like Realm: the listener hears of writes that changed these results (here: which objects they hold), while the Realm is open.
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is accepted in this stub, whereas Realm throws IllegalArgumentException
        // for one.
        if (realm == null || listeners.containsKey(listener)) {
            return;
        }
        final List<Object> seen = new ArrayList<>(items());
        Runnable watcher = () -> {
            if (realm.isClosed()) {
                return;
            }
            List<E> now = items();
            boolean changed = now.size() != seen.size();
            for (int i = 0; !changed && i < now.size(); i++) {
                changed = now.get(i) != seen.get(i);
            }
            if (changed) {
                seen.clear();
                seen.addAll(now);
                listener.onChange(this);
            }
        };
        listeners.put(listener, watcher);
        realm.store.watchers.add(watcher);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Runnable watcher = listeners.remove(listener);
        if (watcher != null) {
            realm.store.watchers.remove(watcher);
        }
    }

    private void delete(E item) {
        if (realm != null) {
            realm.store.delete(item);
        } else {
            RealmStore.deleteStored(item);
        }
    }
}
