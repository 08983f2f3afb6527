package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.h;
import io.realm.i;

import java.util.Date;

class FeedEntryFlagsMigration {

    private void addFeedFlags(aj realmSchema) {

        realmSchema.a("FeedEntry").a("isMarked", Boolean.class, new i[0]);
        realmSchema.a("FeedEntry").a("isFiled", Boolean.class, new i[0]);
        realmSchema.a("FeedEntry").a("isPendency", Boolean.class, new i[0]);
        realmSchema.a("FeedEntry").a("entryDateLocalSearch", Date.class, new i[0]);

        realmSchema.a("FeedInteractions").a("allowMarkMessage", Boolean.class, new i[0]);

        realmSchema.a("FeedEntry").a(new ag.c_2() {

            @Override
            public void a(h obj) {
                obj.a("isMarked", false);
                obj.a("isFiled", false);
                obj.a("isPendency", false);
            }
        });

        realmSchema.a("FeedInteractions").a(new ag.c_2() {

            @Override
            public void a(h obj) {
                obj.a("allowMarkMessage", false);
            }
        });

        realmSchema.a("FeedEntry").a(new ag.c_2() {
            @Override
            public void a(h obj) {
                obj.a("entryDateLocalSearch", new Date());
            }
        });
    }

    public void migrate(aj realmSchema){
        addFeedFlags(realmSchema);
    }
}
