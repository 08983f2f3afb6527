// Stand-in for Realm's DynamicRealm: the schema view a RealmMigration receives.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
