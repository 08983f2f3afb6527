/*
 * Creates the FeedInteractions class and links it from FeedEntry through an interactions field. It
 * also adds idFeedEntry and idAttendant to Requisition and creates a PendingInteractionRequest
 * class. Every new field is a boxed, nullable type, no primary key is declared, and no existing
 * rows are filled. FeedEntryFlagsMigration later adds allowMarkMessage to FeedInteractions, so it
 * relies on this class having been created here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

import java.util.Date;

public class FeedInteractionsMigration {

    private void addFeedInteractions(RealmSchema realmSchema) {
        realmSchema
                .create("FeedInteractions")
                .addField("idSupportChannel", Integer.class, new FieldAttribute[0])
                .addField("idAttendantSupportChannel", Integer.class, new FieldAttribute[0])
                .addField("allowLikeMessage", Boolean.class, new FieldAttribute[0])
                .addField("allowAnswerMessage", Boolean.class, new FieldAttribute[0])
                .addField("sentReply", Boolean.class, new FieldAttribute[0])
                .addField("sentComment", Boolean.class, new FieldAttribute[0])
                .addField("sentLike", Boolean.class, new FieldAttribute[0])
                .addField("amountLikes", Integer.class, new FieldAttribute[0])
                .addField("idSupport", Integer.class, new FieldAttribute[0])
                .addField("answerBtnMessage", String.class, new FieldAttribute[0]);

        // Both schemas are looked up after create, so the second lookup finds the class just made.
        // The link is skipped when FeedEntry is absent.
        RealmObjectSchema feedEntrySchema = realmSchema.get("FeedEntry");
        RealmObjectSchema feedInteractionsSchema = realmSchema.get("FeedInteractions");

        // Link each feed entry to its interactions
        if (feedEntrySchema != null && feedInteractionsSchema != null)
            feedEntrySchema.addRealmObjectField("interactions", feedInteractionsSchema);
    }

    /**
     * Requisition is optional here; without it the two id fields are simply not added.
     */
    private void addRequisitionLinks(RealmSchema realmSchema) {
        RealmObjectSchema requisitionSchema = realmSchema.get("Requisition");
        if (requisitionSchema == null)
            return;

        requisitionSchema.addField("idFeedEntry", Integer.class, new FieldAttribute[0])
                .addField("idAttendant", Integer.class, new FieldAttribute[0]);
    }

    /**
     * Created without a presence check and without a primary key, so nothing in the schema stops
     * two rows from holding the same values.
     */
    private void addPendingInteractionRequest(RealmSchema realmSchema) {
        realmSchema
                .create("PendingInteractionRequest")
                .addField("idFeed", Integer.class, new FieldAttribute[0])
                .addField("interactionType", String.class, new FieldAttribute[0])
                .addField("idUser", Integer.class, new FieldAttribute[0])
                .addField("idStudent", String.class, new FieldAttribute[0])
                .addField("complementaryData", String.class, new FieldAttribute[0])
                .addField("active", Boolean.class, new FieldAttribute[0])
                .addField("lastUpdateDate", Date.class, new FieldAttribute[0])
                .addField("context", String.class, new FieldAttribute[0])
                .addField("token", String.class, new FieldAttribute[0])
                .addField("lastUpdateDateConverted", String.class, new FieldAttribute[0])
                .addField("userSessionToken", String.class, new FieldAttribute[0]);
    }

    /**
     * Migrate all feed interactions added fields
     */
    public void migrate(RealmSchema realmSchema) {
        // Order matters only inside addFeedInteractions, where the class is created before it is
        // linked; the three steps each touch different classes.
        addFeedInteractions(realmSchema);
        addRequisitionLinks(realmSchema);
        addPendingInteractionRequest(realmSchema);
    }
}
