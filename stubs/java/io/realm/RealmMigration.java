// Stand-in for Realm's RealmMigration: the callback a RealmConfiguration keeps (the in-memory store starts empty, so it never runs one).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
