package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;

public class UserBaseApiMigration {

    private void addBaseApiColumn(aj realm) {
        realm
                .a("User")
                .a("baseApi", String.class);
    }

    public void migrate(aj realm) {
        addBaseApiColumn(realm);
    }
}
