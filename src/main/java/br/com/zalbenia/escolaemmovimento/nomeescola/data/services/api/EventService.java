/*
 * Declares event handling in two groups. Remote calls take a userId string and report through a
 * Volley Listener, with failures going to an ExceptionCallback. Local calls take a Context and a
 * User and work on Event objects. The interface does not extend BaseService, so it has no refresh.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.android.volley.Response.Listener;

import java.util.List;

public interface EventService {
    void fetchEvent(String eventId, String userId, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    /**
     * Adding, updating and deleting remotely all send a MessageSummary rather than an Event, and
     * each answers with an Event.
     */
    void addEvent(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void saveLocalEvent(Context context, User user, Event event);
    /**
     * The only local method declared to throw, so callers must handle a checked Exception here.
     */
    void updateLocalEvent(Context context, User user, Event event) throws Exception;
    void updateRemoteEvent(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void removeLocalEvent(Context context, User user, Event event);
    void deleteRemoteEvent(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    /**
     * Takes no Context or User, unlike the other local methods.
     */
    void clearEvents();
    List<Event> getEvents(Context context, User user);
}
