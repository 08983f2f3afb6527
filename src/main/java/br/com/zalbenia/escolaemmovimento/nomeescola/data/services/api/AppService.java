/*
 * Marker interface that adds no members to BaseService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

public interface AppService extends BaseService {
}
