/*
 * Rebuilds the isCommentFromUser column of RequisitionComment as a nullable Boolean while keeping
 * each row's value, then calls deleteAll on a new AttendanceRepository. Both steps run only when
 * RequisitionComment exists, because a missing class returns before either one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.AttendanceRepository;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;

public class RequisitionCommentMigration {

    private void migrateComments(RealmSchema realmSchema) {
        addCommentFields(realmSchema);
    }

    private void addCommentFields(RealmSchema realmSchema) {
        RealmObjectSchema commentSchema = realmSchema.get("RequisitionComment");
        if (commentSchema == null)
            return;

        //add comment fields
        commentSchema
                .addField("new_isCommentFromUser", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Copies the old value into the temporary column before the old column is
                        // removed. The rename then gives the new column the old name, so readers
                        // see the same field name with the new type.
                        obj.set("new_isCommentFromUser", obj.get("isCommentFromUser"));
                    }
                })
                .removeField("isCommentFromUser")
                .renameField("new_isCommentFromUser", "isCommentFromUser");

        //clear out requisition attendance cache
        AttendanceRepository requisitionRealmDao = new AttendanceRepository();
        // Both callbacks are empty, so neither the success nor the failure of the delete is
        // observed, and neither stops the migration.
        requisitionRealmDao.deleteAll(new RepositoryCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Migrate all requisition comment realm objects
     */
    public void migrate(RealmSchema realmSchema) {
        migrateComments(realmSchema);
    }
}
