// Stand-in for Realm's RealmChangeListener: told on the main looper after a write changed what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
