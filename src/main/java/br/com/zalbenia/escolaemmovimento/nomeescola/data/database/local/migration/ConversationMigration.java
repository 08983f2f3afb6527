package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;

public class ConversationMigration {

    private void addConversationClasses(aj realmSchema) {
        realmSchema
            .a("Conversation")
            .a("classes", String.class);
    }

    /**
     * Migrate all conversation added fields
     */
    public void migrate(aj realmSchema) {
        addConversationClasses(realmSchema);
    }
}
