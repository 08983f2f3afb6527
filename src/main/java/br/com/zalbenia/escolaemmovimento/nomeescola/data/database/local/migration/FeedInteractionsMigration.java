package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

import java.util.Date;

public class FeedInteractionsMigration {

    private void addFeedInteractions(aj realmSchema) {
        realmSchema
                .b("FeedInteractions")
                .a("idSupportChannel", Integer.class, new i[0])
                .a("idAttendantSupportChannel", Integer.class, new i[0])
                .a("allowLikeMessage", Boolean.class, new i[0])
                .a("allowAnswerMessage", Boolean.class, new i[0])
                .a("sentReply", Boolean.class, new i[0])
                .a("sentComment", Boolean.class, new i[0])
                .a("sentLike", Boolean.class, new i[0])
                .a("amountLikes", Integer.class, new i[0])
                .a("idSupport", Integer.class, new i[0])
                .a("answerBtnMessage", String.class, new i[0]);

        ag feedEntrySchema = realmSchema.a("FeedEntry");
        ag feedInteractionsSchema = realmSchema.a("FeedInteractions");

        // Link each feed entry to its interactions
        if (feedEntrySchema != null && feedInteractionsSchema != null)
            feedEntrySchema.a("interactions", feedInteractionsSchema);
    }

    private void addRequisitionLinks(aj realmSchema) {
        ag requisitionSchema = realmSchema.a("Requisition");
        if (requisitionSchema == null)
            return;

        requisitionSchema.a("idFeedEntry", Integer.class, new i[0])
                .a("idAttendant", Integer.class, new i[0]);
    }

    private void addPendingInteractionRequest(aj realmSchema) {
        realmSchema
                .b("PendingInteractionRequest")
                .a("idFeed", Integer.class, new i[0])
                .a("interactionType", String.class, new i[0])
                .a("idUser", Integer.class, new i[0])
                .a("idStudent", String.class, new i[0])
                .a("complementaryData", String.class, new i[0])
                .a("active", Boolean.class, new i[0])
                .a("lastUpdateDate", Date.class, new i[0])
                .a("context", String.class, new i[0])
                .a("token", String.class, new i[0])
                .a("lastUpdateDateConverted", String.class, new i[0])
                .a("userSessionToken", String.class, new i[0]);
    }

    /**
     * Migrate all feed interactions added fields
     */
    public void migrate(aj realmSchema) {
        addFeedInteractions(realmSchema);
        addRequisitionLinks(realmSchema);
        addPendingInteractionRequest(realmSchema);
    }
}
