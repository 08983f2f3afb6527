/*
 * Creates a FileDescriptor class and adds htmlDescription, useHtml and a videoDescriptor link to
 * FileDescriptor on FeedEntry. Each step first checks whether its class or field already exists.
 * Running migrate on a schema that already has some of these parts therefore adds only what is
 * absent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.FieldAttribute;

public class FileDescriptorMigration {

    private void addFileDescriptor(RealmSchema realmSchema) {
        // An existing FileDescriptor is kept as it is, even if it lacks some of the fields listed
        // below.
        if (realmSchema.contains("FileDescriptor"))
            return;

        realmSchema
                .create("FileDescriptor")
                .addField("id", Integer.class, new FieldAttribute[0])
                .addField("type", Integer.class, new FieldAttribute[0])
                .addField("idDocument", Integer.class, new FieldAttribute[0])
                .addField("fileType", String.class, new FieldAttribute[0])
                .addField("fileExtension", String.class, new FieldAttribute[0])
                .addField("fileName", String.class, new FieldAttribute[0])
                .addField("urlIconImage", String.class, new FieldAttribute[0])
                .addField("fontAwesomeIcon", String.class, new FieldAttribute[0])
                .addField("urlThumbnail", String.class, new FieldAttribute[0])
                .addField("videoSource", String.class, new FieldAttribute[0])
                .addField("duration", String.class, new FieldAttribute[0])
                .addField("description", String.class, new FieldAttribute[0])
                .addField("fileUrl", String.class, new FieldAttribute[0]);
    }

    private void addFeedEntryDescriptorFields(RealmSchema realmSchema) {
        RealmObjectSchema feedEntrySchema = realmSchema.get("FeedEntry");
        RealmObjectSchema fileDescriptorSchema = realmSchema.get("FileDescriptor");

        // Both classes are needed for the link; when either one is missing, the two plain fields
        // are skipped as well.
        if (feedEntrySchema == null || fileDescriptorSchema == null)
            return;

        if (!feedEntrySchema.hasField("htmlDescription"))
            feedEntrySchema.addField("htmlDescription", String.class, new FieldAttribute[0]);

        if (!feedEntrySchema.hasField("useHtml"))
            feedEntrySchema.addField("useHtml", Boolean.class, new FieldAttribute[0]);

        if (!feedEntrySchema.hasField("videoDescriptor"))
            feedEntrySchema.addRealmObjectField("videoDescriptor", fileDescriptorSchema);
    }

    /**
     * Migrate all file descriptor added fields
     */
    public void migrate(RealmSchema realmSchema) {
        // Creation must come first so the lookup of FileDescriptor in the second step finds it for
        // the link.
        addFileDescriptor(realmSchema);
        addFeedEntryDescriptorFields(realmSchema);
    }
}
