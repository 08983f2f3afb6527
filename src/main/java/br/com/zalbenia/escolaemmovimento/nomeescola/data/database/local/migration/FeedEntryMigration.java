package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ab;
import io.realm.ag;
import io.realm.aj;

public class FeedEntryMigration implements ab {

    // Replaces each flag with a Boolean field of the same name, copying the existing values.
    private void addFeedEntryFields(aj realm) {
        ag feedEntrySchema = realm.a("FeedEntry");
        if (feedEntrySchema == null) {
            return;
        }

        feedEntrySchema.a("new_enableDetail", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_enableDetail", obj.a("enableDetail"));
                    }
                })
                .a("enableDetail")
                .a("new_enableDetail", "enableDetail");

        feedEntrySchema.a("new_isUnread", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_isUnread", obj.a("isUnread"));
                    }
                })
                .a("isUnread")
                .a("new_isUnread", "isUnread");

        feedEntrySchema.a("new_approved", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_approved", obj.a("approved"));
                    }
                })
                .a("approved")
                .a("new_approved", "approved");

        feedEntrySchema.a("new_sentToAllUsers", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_sentToAllUsers", obj.a("sentToAllUsers"));
                    }
                })
                .c("sentToAllUsers")
                .a("sentToAllUsers")
                .a("new_sentToAllUsers", "sentToAllUsers")
                .b("sentToAllUsers");

        feedEntrySchema.a("new_directDownload", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_directDownload", obj.a("directDownload"));
                    }
                })
                .a("directDownload")
                .a("new_directDownload", "directDownload");

        feedEntrySchema.a("new_hasAttach", Boolean.class)
                .a(new ag.c_2() {
                    @Override
                    public void a(io.realm.h obj) {
                        obj.a("new_hasAttach", obj.a("hasAttach"));
                    }
                })
                .a("hasAttach")
                .a("new_hasAttach", "hasAttach");
    }

    @Override
    public void a(io.realm.g_2 realm, long oldVersion, long newVersion) {
        aj dynamicRealm = realm.l();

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

        if (oldVersion <= 18) {
            new FileDescriptorOrientationMigration().migrate(dynamicRealm);
        }
    }
}
