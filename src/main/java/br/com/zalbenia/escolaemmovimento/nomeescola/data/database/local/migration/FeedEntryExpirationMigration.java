package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

import java.util.Date;

public class FeedEntryExpirationMigration {

    private void migrateFeedEntries(aj realmSchema) {
        addExpirationDate(realmSchema);
    }

    private void addExpirationDate(aj realmSchema) {
        ag feedEntrySchema = realmSchema.a("FeedEntry");
        if (feedEntrySchema == null)
            return;

        feedEntrySchema.a("expirationDate", Date.class, new i[0]);
    }

    /**
     * Adds the expiration date field to feed entries
     */
    public void migrate(aj realmSchema) {
        migrateFeedEntries(realmSchema);
    }
}
