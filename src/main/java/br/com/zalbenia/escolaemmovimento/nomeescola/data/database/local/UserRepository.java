/*
 * Declares a User repository with callback-reported sync and removal, plus a synchronous accessor
 * for the current user.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public interface UserRepository extends Repository<User> {
    void syncUser(RepositoryCallback callback);
    void removeUser(RepositoryCallback callback);
    User currentUser();
}
