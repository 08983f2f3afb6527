package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.h;
import io.realm.i;

public class RequisitionMigration {

    private void addRequisitionFields(aj realmSchema) {
        ag requisitionSchema = realmSchema.a("Requisition");

        if (requisitionSchema == null)
            return;

        requisitionSchema
                .a("new_userIsRequester", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_userIsRequester", obj.a("userIsRequester"));
                    }
                })
                .a("userIsRequester")
                .a("new_userIsRequester", "userIsRequester");

        requisitionSchema
                .a("new_userCanAnswer", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_userCanAnswer", obj.a("userCanAnswer"));
                    }
                })
                .a("userCanAnswer")
                .a("new_userCanAnswer", "userCanAnswer");

        requisitionSchema
                .a("new_requesterCanCancelRequisition", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_requesterCanCancelRequisition", obj.a("requesterCanCancelRequisition"));
                    }
                })
                .a("requesterCanCancelRequisition")
                .a("new_requesterCanCancelRequisition", "requesterCanCancelRequisition");

        requisitionSchema
                .a("new_allowRequesterComments", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_allowRequesterComments", obj.a("allowRequesterComments"));
                    }
                })
                .a("allowRequesterComments")
                .a("new_allowRequesterComments", "allowRequesterComments");

        requisitionSchema
                .a("new_hasPatternAnswer", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_hasPatternAnswer", obj.a("hasPatternAnswer"));
                    }
                })
                .a("hasPatternAnswer")
                .a("new_hasPatternAnswer", "hasPatternAnswer");

        requisitionSchema
                .a("new_canUseOnlyPatternAnswer", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_canUseOnlyPatternAnswer", obj.a("canUseOnlyPatternAnswer"));
                    }
                })
                .a("canUseOnlyPatternAnswer")
                .a("new_canUseOnlyPatternAnswer", "canUseOnlyPatternAnswer");

        requisitionSchema
                .a("new_isUserAttendant", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_isUserAttendant", obj.a("isUserAttendant"));
                    }
                })
                .a("isUserAttendant")
                .a("new_isUserAttendant", "isUserAttendant");

        ag deliverChannelSchema = realmSchema.a("DeliverChannel");

        if (deliverChannelSchema == null)
            return;

        deliverChannelSchema
                .a("new_allowReqToAccessStudent", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_allowReqToAccessStudent", obj.a("allowReqToAccessStudent"));
                    }
                })
                .a("allowReqToAccessStudent")
                .a("new_allowReqToAccessStudent", "allowReqToAccessStudent");

        deliverChannelSchema
                .a("new_allowSendAttachment", Boolean.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("new_allowSendAttachment", obj.a("allowSendAttachment"));
                    }
                })
                .a("allowSendAttachment")
                .a("new_allowSendAttachment", "allowSendAttachment");
    }

    /**
     * Migrate all requisition added fields
     */
    public void migrate(aj realmSchema) {
        addRequisitionFields(realmSchema);
    }
}
