// Stand-in for Realm's Sort: the sort orders RealmQuery.sort takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
