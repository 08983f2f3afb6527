/*
 * Rebuilds seven flag columns of Requisition and two of DeliverChannel as nullable Booleans while
 * keeping each row's value. Each column goes through the same four steps: add a temporary new_
 * column, copy the old value in every row, drop the old column, and rename the temporary one back
 * to the original name.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;

public class RequisitionMigration {

    private void addRequisitionFields(RealmSchema realmSchema) {
        RealmObjectSchema requisitionSchema = realmSchema.get("Requisition");

        // Returning here also skips the DeliverChannel columns below, so those are rebuilt only
        // when Requisition exists too.
        if (requisitionSchema == null)
            return;

        // Trace for a row whose userIsRequester is true: new_userIsRequester is added and the
        // transform sets it to true. The old column is then removed, and the rename leaves a
        // Boolean userIsRequester column still holding true. The removal must come before the
        // rename, because the target name stays taken until then.
        requisitionSchema
                .addField("new_userIsRequester", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Runs once per existing Requisition row and reads the value under the old
                        // name while that column still exists.
                        obj.set("new_userIsRequester", obj.get("userIsRequester"));
                    }
                })
                .removeField("userIsRequester")
                .renameField("new_userIsRequester", "userIsRequester");

        // Each block uses its own temporary name and touches only its own column, so the blocks do
        // not depend on each other. The add, transform, remove and rename order inside each block
        // must stay intact.
        requisitionSchema
                .addField("new_userCanAnswer", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_userCanAnswer", obj.get("userCanAnswer"));
                    }
                })
                .removeField("userCanAnswer")
                .renameField("new_userCanAnswer", "userCanAnswer");

        requisitionSchema
                .addField("new_requesterCanCancelRequisition", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_requesterCanCancelRequisition", obj.get("requesterCanCancelRequisition"));
                    }
                })
                .removeField("requesterCanCancelRequisition")
                .renameField("new_requesterCanCancelRequisition", "requesterCanCancelRequisition");

        requisitionSchema
                .addField("new_allowRequesterComments", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_allowRequesterComments", obj.get("allowRequesterComments"));
                    }
                })
                .removeField("allowRequesterComments")
                .renameField("new_allowRequesterComments", "allowRequesterComments");

        requisitionSchema
                .addField("new_hasPatternAnswer", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_hasPatternAnswer", obj.get("hasPatternAnswer"));
                    }
                })
                .removeField("hasPatternAnswer")
                .renameField("new_hasPatternAnswer", "hasPatternAnswer");

        requisitionSchema
                .addField("new_canUseOnlyPatternAnswer", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_canUseOnlyPatternAnswer", obj.get("canUseOnlyPatternAnswer"));
                    }
                })
                .removeField("canUseOnlyPatternAnswer")
                .renameField("new_canUseOnlyPatternAnswer", "canUseOnlyPatternAnswer");

        // This is the seventh and last Requisition column; after it, every listed flag keeps its
        // former name and has the Boolean type.
        requisitionSchema
                .addField("new_isUserAttendant", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_isUserAttendant", obj.get("isUserAttendant"));
                    }
                })
                .removeField("isUserAttendant")
                .renameField("new_isUserAttendant", "isUserAttendant");

        // Reached only after all seven Requisition columns are done; a missing DeliverChannel ends
        // the method without undoing them.
        RealmObjectSchema deliverChannelSchema = realmSchema.get("DeliverChannel");

        if (deliverChannelSchema == null)
            return;

        // DeliverChannel rows are converted the same way; for example, a row with
        // allowSendAttachment false still reads false after the rebuild.
        deliverChannelSchema
                .addField("new_allowReqToAccessStudent", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_allowReqToAccessStudent", obj.get("allowReqToAccessStudent"));
                    }
                })
                .removeField("allowReqToAccessStudent")
                .renameField("new_allowReqToAccessStudent", "allowReqToAccessStudent");

        deliverChannelSchema
                .addField("new_allowSendAttachment", Boolean.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("new_allowSendAttachment", obj.get("allowSendAttachment"));
                    }
                })
                .removeField("allowSendAttachment")
                .renameField("new_allowSendAttachment", "allowSendAttachment");
    }

    /**
     * Migrate all requisition added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addRequisitionFields(realmSchema);
    }
}
