/*
 * Reports an asynchronous outcome as either an exception or a typed result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface Callback<T> {

    void onError(Exception e);

    void onSuccess(T result);
}
