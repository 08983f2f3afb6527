/*
 * Declares a SessionDetails repository that adds storing an array of boxed integer ids.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;

public interface ArrayRepository extends Repository<SessionDetails> {
    void saveIds(Integer[] ids);
}
