// Stand-in for Realm's RealmList: a plain list, as the model fields hold; a query on it runs over its elements.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    @Override
    public RealmQuery<E> where() {
        // Unlike Realm, which throws on where() for an unmanaged list, this stub queries a copy of
        // the items, with no field-name checks.
        return new RealmQuery<>(null, null, () -> new ArrayList<Object>(items));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        for (E item : items) {
            RealmStore.deleteStored(item);
        }
        items.clear();
        return any;
    }
}
