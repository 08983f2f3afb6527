/*
 * Creates a RequisitionCommentSender class keyed by an Integer id and turns the user field of
 * RequisitionComment into a link to it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

public class RequisitionCommentSenderMigration {

    private void addCommentSenderTable(RealmSchema realmSchema) {
        RealmObjectSchema senderSchema = realmSchema.create("RequisitionCommentSender")
                .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class, new FieldAttribute[0])
                .addField("imageURL", String.class, new FieldAttribute[0])
                .addField("userSessionKey", String.class, new FieldAttribute[0]);

        RealmObjectSchema commentSchema = realmSchema.get("RequisitionComment");
        // Old user values are discarded, not copied, so after this step every existing comment has
        // an empty user link.
        if (commentSchema != null)
            commentSchema.removeField("user").addRealmObjectField("user", senderSchema);
    }

    /**
     * Migrate all requisition comment sender realm objects added fields
     */
    public void migrate(RealmSchema realmSchema) {
        addCommentSenderTable(realmSchema);
    }
}
