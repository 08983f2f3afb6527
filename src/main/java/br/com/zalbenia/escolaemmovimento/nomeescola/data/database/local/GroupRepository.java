/*
 * Declares a Folder repository keyed by integer user id, with a collection query,
 * callback-reported sync, and bulk saves of a list with or without a user key string.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content.Folder;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface GroupRepository extends Repository<Folder> {

    OrderedRealmCollection<Folder> queryGroupByUser(int userId);

    void syncGroupByUser(int userId, RepositoryCallback callback);

    void saveAllGroups(List<Folder> folders, RepositoryCallback callback);

    void saveAllGroupsByKey(List<Folder> folders, String userKey, RepositoryCallback callback);
}
