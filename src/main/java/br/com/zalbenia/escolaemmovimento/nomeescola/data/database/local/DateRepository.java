/*
 * Declares an InteractionRecord repository with callback-reported sync and removal keyed by a
 * Date, plus a synchronous query that returns all records as a plain List.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionRecord;

import java.util.Date;
import java.util.List;

public interface DateRepository extends Repository<InteractionRecord> {
    void syncDate(Date date, RepositoryCallback callback);
    void removeDate(Date date, RepositoryCallback callback);
    List<InteractionRecord> queryAllDates();
}
