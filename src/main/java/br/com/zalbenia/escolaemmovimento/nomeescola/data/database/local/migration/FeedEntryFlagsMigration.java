/*
 * Adds the flags isMarked, isFiled and isPendency and the date entryDateLocalSearch to FeedEntry,
 * and allowMarkMessage to FeedInteractions. It then backfills every existing row so the new
 * Booleans read false and the date holds the migration time. FeedInteractions must already exist
 * in the schema.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;

import java.util.Date;

class FeedEntryFlagsMigration {

    private void addFeedFlags(RealmSchema realmSchema) {

        realmSchema.get("FeedEntry").addField("isMarked", Boolean.class, new FieldAttribute[0]);
        realmSchema.get("FeedEntry").addField("isFiled", Boolean.class, new FieldAttribute[0]);
        realmSchema.get("FeedEntry").addField("isPendency", Boolean.class, new FieldAttribute[0]);
        realmSchema.get("FeedEntry").addField("entryDateLocalSearch", Date.class, new FieldAttribute[0]);

        realmSchema.get("FeedInteractions").addField("allowMarkMessage", Boolean.class, new FieldAttribute[0]);

        // Fields of type Boolean.class are nullable in Realm, so without this pass existing rows
        // would hold null instead of false.
        realmSchema.get("FeedEntry").transform(new RealmObjectSchema.Function() {

            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("isMarked", false);
                obj.set("isFiled", false);
                obj.set("isPendency", false);
            }
        });

        realmSchema.get("FeedInteractions").transform(new RealmObjectSchema.Function() {

            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("allowMarkMessage", false);
            }
        });

        realmSchema.get("FeedEntry").transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // A new Date() is taken for each row as the transform visits it, so rows get close
                // but not necessarily equal timestamps.
                obj.set("entryDateLocalSearch", new Date());
            }
        });
    }

    public void migrate(RealmSchema realmSchema){
        addFeedFlags(realmSchema);
    }
}
