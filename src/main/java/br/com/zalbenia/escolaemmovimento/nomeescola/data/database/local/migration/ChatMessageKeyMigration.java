/*
 * Replaces the primary keys of ChatMessage, Conversation, Requisition and RequisitionComment with
 * a new string field named key, which is filled for every existing row from that row's own id
 * columns and userSessionToken. As a result, rows that share an id but differ in token get
 * distinct keys. Attendant, DeliverChannel, ReqClient and Requester only lose their primary key
 * and get no replacement. migrate runs the four rekeying steps and then the four removals, each on
 * one named class of the schema it receives.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;

import java.util.Locale;

public class ChatMessageKeyMigration {

    /**
     * The steps must run in this order. The old primary key is dropped first, then the new field
     * is added, then the transform writes a value into every existing row. Only after that is key
     * promoted, so the promotion sees filled values rather than the empty defaults of a new
     * column.
     */
    private void addChatMessageKey(RealmSchema realmSchema) {
        realmSchema
                .get("ChatMessage")
                .removePrimaryKey()
                .addField("key", String.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Joins id, idConversation and the token with underscores: id 12,
                        // idConversation 3 and token "abc" give "12_3_abc". A null token is
                        // formatted as the text "null".
                        obj.set("key", String.format(Locale.getDefault(), "%d_%d_%s", obj.getInt("id"), obj.getInt("idConversation"), obj.getString("userSessionToken")));
                    }
                })
                .addPrimaryKey("key");
    }

    private void addConversationKey(RealmSchema realmSchema) {
        realmSchema
                .get("Conversation")
                .removePrimaryKey()
                .addField("key", String.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // With id 7 and token "abc" the key is "7_abc".
                        obj.set("key", String.format(Locale.getDefault(), "%d_%s", obj.getInt("id"), obj.getString("userSessionToken")));
                    }
                })
                .addPrimaryKey("key");
    }

    private void addRequisitionKey(RealmSchema realmSchema) {
        realmSchema
                .get("Requisition")
                .removePrimaryKey()
                .addField("key", String.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Uses the same two-part format as Conversation keys; the two kinds of key
                        // live in separate classes, so equal strings do not collide.
                        obj.set("key", String.format(Locale.getDefault(), "%d_%s", obj.getInt("id"), obj.getString("userSessionToken")));
                    }
                })
                .addPrimaryKey("key");
    }

    private void addRequisitionCommentKey(RealmSchema realmSchema) {
        realmSchema
                .get("RequisitionComment")
                .removePrimaryKey()
                .addField("key", String.class, new FieldAttribute[0])
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Adds the parent requisition id in the middle: id 5, idRequisition 2 and
                        // token "abc" give "5_2_abc".
                        obj.set("key", String.format(Locale.getDefault(), "%d_%d_%s", obj.getInt("id"), obj.getInt("idRequisition"), obj.getString("userSessionToken")));
                    }
                })
                .addPrimaryKey("key");
    }

    /**
     * Only drops the primary key. No key field is added or promoted for Attendant, and the same
     * holds for the next three helpers.
     */
    private void addAttendantPrimaryKey(RealmSchema realmSchema) {
        realmSchema
                .get("Attendant")
                .removePrimaryKey();
    }

    private void addDeliverChannelPrimaryKey(RealmSchema realmSchema) {
        realmSchema
                .get("DeliverChannel")
                .removePrimaryKey();
    }

    private void addReqClientPrimaryKey(RealmSchema realmSchema) {
        realmSchema
                .get("ReqClient")
                .removePrimaryKey();
    }

    private void addRequesterPrimaryKey(RealmSchema realmSchema) {
        realmSchema
                .get("Requester")
                .removePrimaryKey();
    }

    /**
     * Migrate all registers to create key columns
     */
    public void migrate(RealmSchema realmSchema) {
        addChatMessageKey(realmSchema);
        addConversationKey(realmSchema);
        addRequisitionKey(realmSchema);
        addRequisitionCommentKey(realmSchema);

        addAttendantPrimaryKey(realmSchema);
        addDeliverChannelPrimaryKey(realmSchema);
        addReqClientPrimaryKey(realmSchema);
        addRequesterPrimaryKey(realmSchema);
    }
}
