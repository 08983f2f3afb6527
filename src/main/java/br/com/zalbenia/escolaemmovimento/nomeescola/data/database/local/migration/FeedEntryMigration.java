/*
 * Upgrades a Realm database schema step by step from the version found on disk to the current one.
 * migrate uses oldVersion as a cursor: each block applies one step and then increments it, so a
 * database at version 3 skips the first three blocks and runs every later step in order. The
 * version 0 step is done here by addFeedEntryFields; every later step is delegated to a separate
 * migration class that receives the same RealmSchema. The blocks run in the order the schema
 * changed, so a new step belongs at the end, keyed to the next version.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class FeedEntryMigration implements RealmMigration {

    // Replaces each flag with a Boolean field of the same name, copying the existing values.
    private void addFeedEntryFields(RealmSchema realm) {
        // RealmSchema.get gives null when the schema has no FeedEntry class; in that case the step
        // changes nothing and returns.
        RealmObjectSchema feedEntrySchema = realm.get("FeedEntry");
        if (feedEntrySchema == null) {
            return;
        }

        // Each flag follows the same four moves: add a temporary field, copy every object's old
        // value into it in transform, remove the old field, and rename the temporary one to the
        // old name. The temporary name lets the old and new columns exist side by side while
        // values are copied. The boxed Boolean.class type makes the new field nullable.
        feedEntrySchema.addField("new_enableDetail", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_enableDetail", obj.get("enableDetail"));
                    }
                })
                .removeField("enableDetail")
                .renameField("new_enableDetail", "enableDetail");

        feedEntrySchema.addField("new_isUnread", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_isUnread", obj.get("isUnread"));
                    }
                })
                .removeField("isUnread")
                .renameField("new_isUnread", "isUnread");

        feedEntrySchema.addField("new_approved", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_approved", obj.get("approved"));
                    }
                })
                .removeField("approved")
                .renameField("new_approved", "approved");

        // sentToAllUsers is the only indexed flag. Its index is removed before the field is
        // dropped and added again after the rename, so the new field ends up indexed as well.
        feedEntrySchema.addField("new_sentToAllUsers", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_sentToAllUsers", obj.get("sentToAllUsers"));
                    }
                })
                .removeIndex("sentToAllUsers")
                .removeField("sentToAllUsers")
                .renameField("new_sentToAllUsers", "sentToAllUsers")
                .addIndex("sentToAllUsers");

        feedEntrySchema.addField("new_directDownload", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_directDownload", obj.get("directDownload"));
                    }
                })
                .removeField("directDownload")
                .renameField("new_directDownload", "directDownload");

        feedEntrySchema.addField("new_hasAttach", Boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(io.realm.DynamicRealmObject obj) {
                        obj.set("new_hasAttach", obj.get("hasAttach"));
                    }
                })
                .removeField("hasAttach")
                .renameField("new_hasAttach", "hasAttach");
    }

    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {
        // All steps share this one schema object, so each step sees the changes made by the steps
        // before it.
        RealmSchema dynamicRealm = realm.getSchema();

        // A database at version 0 is the only case that runs the FeedEntry conversion defined in
        // this class.
        if (oldVersion == 0) {
            addFeedEntryFields(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 1) {
            new ChatMessageKeyMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 2) {
            new RequisitionCommentSenderMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 3) {
            new RequisitionCommentAttachmentMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 4) {
            new RequisitionCommentImageMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 5) {
            new RequisitionAttachmentMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 6) {
            new TeamSessionTokenMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 7) {
            new UserBaseSchemeMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 8) {
            new UserBaseApiMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 9) {
            new RequisitionMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 10) {
            new FeedEntryExpirationMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 11) {
            new RequisitionCommentMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion == 12) {
            new FeedInteractionsMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        // From here on the tests use <= instead of ==, so any lower version enters the block. For
        // example, oldVersion 13 runs this step and becomes 14, then passes the <= 15 test, and so
        // on down the chain.
        if (oldVersion <= 14) {
            new FileDescriptorMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion <= 15) {
            new ConversationMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion <= 16) {
            new UserMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        if (oldVersion <= 17) {
            new FeedEntryFlagsMigration().migrate(dynamicRealm);
            oldVersion++;
        }

        // The last step does not increment oldVersion because no block follows it. A step appended
        // after it needs the increment here.
        if (oldVersion <= 18) {
            new FileDescriptorOrientationMigration().migrate(dynamicRealm);
        }
    }
}
