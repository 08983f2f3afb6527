package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

import io.realm.aj;

public class UserBaseSchemeMigration {

    private void addBaseSchemeColumn(aj realm) {
        realm
                .a("User")
                .a("baseScheme", String.class);
    }

    public void migrate(aj realm) {
        addBaseSchemeColumn(realm);
    }
}
