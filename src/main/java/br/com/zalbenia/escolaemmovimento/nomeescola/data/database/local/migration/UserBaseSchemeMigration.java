/*
 * Adds a String field baseScheme to the User class, as the schema step FeedEntryMigration runs at
 * version 7.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;

public class UserBaseSchemeMigration {

    private void addBaseSchemeColumn(RealmSchema realm) {
        realm
                .get("User")
                .addField("baseScheme", String.class);
    }

    public void migrate(RealmSchema realm) {
        addBaseSchemeColumn(realm);
    }
}
