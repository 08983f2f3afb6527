package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.h;
import io.realm.i;

import java.util.Locale;

public class ChatMessageKeyMigration {

    private void addChatMessageKey(aj realmSchema) {
        realmSchema
                .a("ChatMessage")
                .a()
                .a("key", String.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("key", String.format(Locale.getDefault(), "%d_%d_%s", obj.b("id"), obj.b("idConversation"), obj.d("userSessionToken")));
                    }
                })
                .d("key");
    }

    private void addConversationKey(aj realmSchema) {
        realmSchema
                .a("Conversation")
                .a()
                .a("key", String.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("key", String.format(Locale.getDefault(), "%d_%s", obj.b("id"), obj.d("userSessionToken")));
                    }
                })
                .d("key");
    }

    private void addRequisitionKey(aj realmSchema) {
        realmSchema
                .a("Requisition")
                .a()
                .a("key", String.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("key", String.format(Locale.getDefault(), "%d_%s", obj.b("id"), obj.d("userSessionToken")));
                    }
                })
                .d("key");
    }

    private void addRequisitionCommentKey(aj realmSchema) {
        realmSchema
                .a("RequisitionComment")
                .a()
                .a("key", String.class, new i[0])
                .a(new ag.c_2() {
                    @Override
                    public void a(h obj) {
                        obj.a("key", String.format(Locale.getDefault(), "%d_%d_%s", obj.b("id"), obj.b("idRequisition"), obj.d("userSessionToken")));
                    }
                })
                .d("key");
    }

    private void addAttendantPrimaryKey(aj realmSchema) {
        realmSchema
                .a("Attendant")
                .a();
    }

    private void addDeliverChannelPrimaryKey(aj realmSchema) {
        realmSchema
                .a("DeliverChannel")
                .a();
    }

    private void addReqClientPrimaryKey(aj realmSchema) {
        realmSchema
                .a("ReqClient")
                .a();
    }

    private void addRequesterPrimaryKey(aj realmSchema) {
        realmSchema
                .a("Requester")
                .a();
    }

    /**
     * Migrate all registers to create key columns
     */
    public void migrate(aj realmSchema) {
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
