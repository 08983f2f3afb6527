package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;
import io.realm.i;

class FileDescriptorOrientationMigration {

    public void migrate(aj realmSchema){
        realmSchema.a("FileDescriptor").a("orientation", String.class, new i[0]);
    }
}
