/*
 * Adds a nullable Integer field idAttachment to RequisitionComment, expecting that class to be
 * present. Existing comments get no value written and hold null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

public class RequisitionCommentAttachmentMigration {

    private void addCommentAttachmentField(RealmSchema realmSchema) {
        RealmObjectSchema commentSchema = realmSchema.get("RequisitionComment");
        commentSchema.addField("idAttachment", Integer.class, new FieldAttribute[0]);
    }

    /**
     * Migrate all requisition comment realm objects added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addCommentAttachmentField(realmSchema);
    }
}
