// Stand-in for Realm's RealmObject: base class of the models; remembers whether the in-memory store holds the object.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    /**
     * Works outside a transaction here; Realm requires one.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("This object is not stored in a Realm, so it cannot be deleted from one.");
        }
        realmStore.delete(this);
    }
}
