/*
 * Adds a String field baseApi to the User class, as the schema step FeedEntryMigration runs at
 * version 8.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;

public class UserBaseApiMigration {

    private void addBaseApiColumn(RealmSchema realm) {
        realm
                .get("User")
                .addField("baseApi", String.class);
    }

    public void migrate(RealmSchema realm) {
        addBaseApiColumn(realm);
    }
}
