/*
 * Adds a String field userSessionToken to the Team class and removes Team's primary key, as the
 * schema step FeedEntryMigration runs at version 6.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;

public class TeamSessionTokenMigration {

    private void addUserSessionTokenColumn(RealmSchema realm) {
        realm
                .get("Team")
                .addField("userSessionToken", String.class)
                .removePrimaryKey();
    }

    public void migrate(RealmSchema realm) {
        addUserSessionTokenColumn(realm);
    }
}
