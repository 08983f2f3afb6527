/*
 * Contract for objects that accept a session key string; User implements it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

public interface SessionKeyHolder {
    void setUserSessionKey(String key);
}
