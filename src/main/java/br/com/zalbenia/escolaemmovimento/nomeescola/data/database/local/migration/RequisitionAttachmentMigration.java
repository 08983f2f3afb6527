package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

public class RequisitionAttachmentMigration {

    private void addRequisitionAttachmentField(aj realmSchema) {
        ag requisitionSchema = realmSchema.a("Requisition");
        requisitionSchema.a("idAttachment", Integer.class, new i[0]);
    }

    /**
     * Migrate all requisition realm objects added fields
     */
    public void migrate(aj realmSchema) {
        addRequisitionAttachmentField(realmSchema);
    }
}
