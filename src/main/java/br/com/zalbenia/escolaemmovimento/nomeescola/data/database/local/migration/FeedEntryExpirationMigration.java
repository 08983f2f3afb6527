/*
 * Adds a Date field expirationDate to FeedEntry without writing a value into existing rows;
 * migrate reaches addExpirationDate through migrateFeedEntries.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

import java.util.Date;

public class FeedEntryExpirationMigration {

    private void migrateFeedEntries(RealmSchema realmSchema) {
        addExpirationDate(realmSchema);
    }

    private void addExpirationDate(RealmSchema realmSchema) {
        RealmObjectSchema feedEntrySchema = realmSchema.get("FeedEntry");
        // A schema without FeedEntry is left untouched instead of failing.
        if (feedEntrySchema == null)
            return;

        feedEntrySchema.addField("expirationDate", Date.class, new FieldAttribute[0]);
    }

    /**
     * Adds the expiration date field to feed entries
     */
    public void migrate(RealmSchema realmSchema) {
        migrateFeedEntries(realmSchema);
    }
}
