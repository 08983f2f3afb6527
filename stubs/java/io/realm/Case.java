// Stand-in for Realm's Case: whether string conditions of a RealmQuery compare case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
