/*
 * Declares agenda access. A Retrofit endpoint posts an EventFilter and emits EventCollections, and
 * sendAgendaRequest delivers that result through a Callback. The other methods count, save and
 * read agenda data for a User and Context over a startDay to endDay range.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.EventFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;

import io.reactivex.Observable;

import org.json.JSONException;

public interface AgendaService extends BaseService {
    interface AgendaRetrofitApi {
        /**
         * The path starts with "/", so Retrofit resolves it from the host root of the base URL and
         * drops any path the base URL carries.
         */
        @retrofit2.http.POST(value = "/api/Agenda/RecuperarAgenda")
        Observable<EventCollections> fetchAgenda(@retrofit2.http.Body EventFilter eventFilter);
    }

    void sendAgendaRequest(EventFilter eventFilter, Callback<EventCollections> ecCallback);
    Integer fetchAgendaCount(Context context, User user);
    /**
     * Declared as throwing Exception, so callers must catch every checked failure.
     */
    void saveAgenda(Context context, User user, EventCollections eventCollections, int startDay, int endDay) throws Exception;
    EventCollections fetchAgenda(Context context, User user, int startDay, int endDay) throws JSONException, ResourceException;
}
