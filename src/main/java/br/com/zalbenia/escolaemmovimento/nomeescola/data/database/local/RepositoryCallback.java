/*
 * Completion listener for repository operations: one method signals success, the other receives
 * the failure's Throwable.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

public interface RepositoryCallback {
    void onSuccess();
    void onError(Throwable error);
}
