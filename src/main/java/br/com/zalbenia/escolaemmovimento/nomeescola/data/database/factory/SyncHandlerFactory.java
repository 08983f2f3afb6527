/*
 * Maps a sync entity name to a new local repository instance, returning the raw Repository type so
 * one caller can handle any element type; a name that matches no case yields null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository;

public class SyncHandlerFactory {

    // Returns null for entity types that have no local handler.
    public static Repository createHandler(String entity) {

        // A switch on a String throws NullPointerException when entity is null, so callers must
        // pass a non-null name; matching is exact and case-sensitive.
        switch (entity) {
            case "CHAT":
                return new ConversationRealmDataSource();
            case "ATENDIMENTO":
                return new SupportRepository();
            case "DOCUMENTO":
                return new DocumentRealmDataSource();
            // Both document entity names map to the same data source class, with a fresh instance
            // on each call.
            case "PASTA_DOCUMENTO":
                return new DocumentRealmDataSource();
            default:
                return null;
        }
    }

}
