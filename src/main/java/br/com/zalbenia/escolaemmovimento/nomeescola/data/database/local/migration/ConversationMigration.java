/*
 * Adds a nullable String field named classes to Conversation; no value is written into existing
 * rows.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;

public class ConversationMigration {

    private void addConversationClasses(RealmSchema realmSchema) {
        realmSchema
            .get("Conversation")
            .addField("classes", String.class);
    }

    /**
     * Migrate all conversation added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addConversationClasses(realmSchema);
    }
}
