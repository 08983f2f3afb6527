package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

public class RequisitionCommentSenderMigration {

    private void addCommentSenderTable(aj realmSchema) {
        ag senderSchema = realmSchema.b("RequisitionCommentSender")
                .a("id", Integer.class, i.PRIMARY_KEY)
                .a("name", String.class, new i[0])
                .a("imageURL", String.class, new i[0])
                .a("userSessionKey", String.class, new i[0]);

        ag commentSchema = realmSchema.a("RequisitionComment");
        if (commentSchema != null)
            commentSchema.a("user").a("user", senderSchema);
    }

    /**
     * Migrate all requisition comment sender realm objects added fields
     */
    public void migrate(aj realmSchema) {
        addCommentSenderTable(realmSchema);
    }
}
