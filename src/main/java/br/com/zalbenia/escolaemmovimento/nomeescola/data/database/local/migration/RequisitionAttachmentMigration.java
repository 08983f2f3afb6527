/*
 * Adds a nullable Integer field idAttachment to Requisition, expecting that class to be present.
 * Existing rows get no value written.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

public class RequisitionAttachmentMigration {

    private void addRequisitionAttachmentField(RealmSchema realmSchema) {
        RealmObjectSchema requisitionSchema = realmSchema.get("Requisition");
        requisitionSchema.addField("idAttachment", Integer.class, new FieldAttribute[0]);
    }

    /**
     * Migrate all requisition realm objects added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addRequisitionAttachmentField(realmSchema);
    }
}
