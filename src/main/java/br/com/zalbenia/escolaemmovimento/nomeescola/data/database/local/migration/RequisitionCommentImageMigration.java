package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

public class RequisitionCommentImageMigration {

    private void addCanDownloadImageField(aj realmSchema) {
        ag commentSchema = realmSchema.a("RequisitionComment");
        if (commentSchema != null)
            commentSchema.a("canDownloadImage", Boolean.class, new i[0]);
    }

    /**
     * Migrate all requisition comment realm objects added fields
     */
    public void migrate(aj realmSchema) {
        addCanDownloadImageField(realmSchema);
    }
}
