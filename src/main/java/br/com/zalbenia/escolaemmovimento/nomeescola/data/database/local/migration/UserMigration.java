package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;
import io.realm.i;

class UserMigration {

    private void addUserForceChangePassword(aj realmSchema) {
        realmSchema
                .a("User")
                .a("forceChangePassword", Boolean.class, new i[0]);
    }

    public void migrate(aj realmSchema){
        addUserForceChangePassword(realmSchema);
    }
}
