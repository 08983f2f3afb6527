package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;

public class TeamSessionTokenMigration {

    private void addUserSessionTokenColumn(aj realm) {
        realm
                .a("Team")
                .a("userSessionToken", String.class)
                .a();
    }

    public void migrate(aj realm) {
        addUserSessionTokenColumn(realm);
    }
}
