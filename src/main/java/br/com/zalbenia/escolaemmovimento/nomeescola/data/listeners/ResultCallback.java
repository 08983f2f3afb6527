/*
 * Delivers a pair of values on success, or an exception on failure.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface ResultCallback<T, Q> {

    void onResult(T data, Q item);

    void onError(Exception exception);
}
