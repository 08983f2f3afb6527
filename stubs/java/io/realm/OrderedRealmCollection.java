// Stand-in for Realm's OrderedRealmCollection: the list type of RealmResults and RealmList, with the collection members the app calls.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    RealmQuery<E> where();

    boolean isValid();

    boolean deleteAllFromRealm();
}
