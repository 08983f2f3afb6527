/*
 * Receives an exception from an operation that reports its failures this way.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface ExceptionCallback {

    void onExceptionResponse(Exception exception);
}
