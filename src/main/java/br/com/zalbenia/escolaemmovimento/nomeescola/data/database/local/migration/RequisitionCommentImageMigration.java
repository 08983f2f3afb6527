/*
 * Adds a nullable Boolean canDownloadImage to RequisitionComment without filling existing rows.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

public class RequisitionCommentImageMigration {

    private void addCanDownloadImageField(RealmSchema realmSchema) {
        RealmObjectSchema commentSchema = realmSchema.get("RequisitionComment");
        // When RequisitionComment is absent, the schema is left unchanged instead of failing.
        if (commentSchema != null)
            commentSchema.addField("canDownloadImage", Boolean.class, new FieldAttribute[0]);
    }

    /**
     * Migrate all requisition comment realm objects added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addCanDownloadImageField(realmSchema);
    }
}
