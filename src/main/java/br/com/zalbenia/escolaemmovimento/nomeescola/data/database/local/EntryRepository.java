/*
 * Declares a SessionKey repository scoped by integer user id: a Realm collection query, plus sync
 * and removal that report through a callback, with one sync variant that also takes a user key
 * string.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

import io.realm.OrderedRealmCollection;

public interface EntryRepository extends Repository<SessionKey> {

    OrderedRealmCollection<SessionKey> queryByUser(int userId);

    void syncByUser(int userId, RepositoryCallback callback);

    void syncByUserKey(int userId, String userKey, RepositoryCallback callback);

    void removeByUser(int userId, RepositoryCallback callback);
}
