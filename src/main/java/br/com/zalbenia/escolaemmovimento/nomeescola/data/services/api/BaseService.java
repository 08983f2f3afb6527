/*
 * Root service contract whose single method, refresh, every extending interface inherits.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

public interface BaseService {
    void refresh();
}
