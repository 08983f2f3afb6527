/*
 * Marker interface that adds nothing beyond BaseService's refresh.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

public interface SimpleService extends BaseService {
}
