package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.realm.AttendanceRepository;

import io.realm.ag;
import io.realm.aj;
import io.realm.h;
import io.realm.i;

public class RequisitionCommentMigration {

    private void migrateComments(aj realmSchema) {
        addCommentFields(realmSchema);
    }

    private void addCommentFields(aj realmSchema) {
        ag commentSchema = realmSchema.a("RequisitionComment");
        if (commentSchema == null)
            return;

        //add comment fields
        commentSchema
                .a("new_isCommentFromUser", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_isCommentFromUser", obj.a("isCommentFromUser"));
                    }
                })
                .a("isCommentFromUser")
                .a("new_isCommentFromUser", "isCommentFromUser");

        //clear out requisition attendance cache
        AttendanceRepository requisitionRealmDao = new AttendanceRepository();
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
    public void migrate(aj realmSchema) {
        migrateComments(realmSchema);
    }
}
