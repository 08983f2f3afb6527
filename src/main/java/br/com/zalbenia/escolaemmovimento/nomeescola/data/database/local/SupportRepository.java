/*
 * Declares a Request repository that adds lookup by id plus key string, filtering of a supplied
 * collection by type, query text and status, a Long count, and callback-reported sync of a list of
 * ids under a key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface SupportRepository extends Repository<Request> {
    Request findSupportByKey(int id, String key);
    OrderedRealmCollection<Request> filterSupport(String type, String query, boolean statusUpdate, int status, OrderedRealmCollection<Request> items);
    Long countSupport(int statusTitle, String id, boolean owner);
    void syncSupportByIds(List<Integer> ids, String key, RepositoryCallback callback);
}
