/*
 * Adds a nullable Boolean forceChangePassword to User, expecting User to exist; existing users get
 * no value written.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.RealmSchema;
import io.realm.FieldAttribute;

class UserMigration {

    private void addUserForceChangePassword(RealmSchema realmSchema) {
        realmSchema
                .get("User")
                .addField("forceChangePassword", Boolean.class, new FieldAttribute[0]);
    }

    public void migrate(RealmSchema realmSchema){
        addUserForceChangePassword(realmSchema);
    }
}
