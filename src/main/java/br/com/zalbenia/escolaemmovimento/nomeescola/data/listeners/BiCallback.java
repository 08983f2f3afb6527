/*
 * Receives a result together with a second value, named index here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface BiCallback<T, C> {

    void onResult(T param, C index);
}
