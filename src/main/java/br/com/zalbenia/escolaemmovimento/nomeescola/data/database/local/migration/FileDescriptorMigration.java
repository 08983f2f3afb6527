package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.ag;
import io.realm.aj;
import io.realm.i;

public class FileDescriptorMigration {

    private void addFileDescriptor(aj realmSchema) {
        if (realmSchema.c("FileDescriptor"))
            return;

        realmSchema
                .b("FileDescriptor")
                .a("id", Integer.class, new i[0])
                .a("type", Integer.class, new i[0])
                .a("idDocument", Integer.class, new i[0])
                .a("fileType", String.class, new i[0])
                .a("fileExtension", String.class, new i[0])
                .a("fileName", String.class, new i[0])
                .a("urlIconImage", String.class, new i[0])
                .a("fontAwesomeIcon", String.class, new i[0])
                .a("urlThumbnail", String.class, new i[0])
                .a("videoSource", String.class, new i[0])
                .a("duration", String.class, new i[0])
                .a("description", String.class, new i[0])
                .a("fileUrl", String.class, new i[0]);
    }

    private void addFeedEntryDescriptorFields(aj realmSchema) {
        ag feedEntrySchema = realmSchema.a("FeedEntry");
        ag fileDescriptorSchema = realmSchema.a("FileDescriptor");

        if (feedEntrySchema == null || fileDescriptorSchema == null)
            return;

        if (!feedEntrySchema.e("htmlDescription"))
            feedEntrySchema.a("htmlDescription", String.class, new i[0]);

        if (!feedEntrySchema.e("useHtml"))
            feedEntrySchema.a("useHtml", Boolean.class, new i[0]);

        if (!feedEntrySchema.e("videoDescriptor"))
            feedEntrySchema.a("videoDescriptor", fileDescriptorSchema);
    }

    /**
     * Migrate all file descriptor added fields
     */
    public void migrate(aj realmSchema) {
        addFileDescriptor(realmSchema);
        addFeedEntryDescriptorFields(realmSchema);
    }
}
