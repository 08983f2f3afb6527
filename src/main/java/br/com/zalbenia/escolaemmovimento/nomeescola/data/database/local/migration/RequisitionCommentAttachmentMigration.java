package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

public class RequisitionCommentAttachmentMigration {

    private void addCommentAttachmentField(aj realmSchema) {
        ag commentSchema = realmSchema.a("RequisitionComment");
        commentSchema.a("idAttachment", Integer.class, new i[0]);
    }

    /**
     * Migrate all requisition comment realm objects added fields
     */
    public void migrate(aj realmSchema) {
        addCommentAttachmentField(realmSchema);
    }
}
