/*
 * Adds a String field orientation to FileDescriptor, which must already exist in the schema.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;
import io.realm.FieldAttribute;

class FileDescriptorOrientationMigration {

    public void migrate(RealmSchema realmSchema){
        realmSchema.get("FileDescriptor").addField("orientation", String.class, new FieldAttribute[0]);
    }
}
