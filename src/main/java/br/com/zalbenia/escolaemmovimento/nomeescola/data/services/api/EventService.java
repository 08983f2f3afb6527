package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.android.volley.Response.Listener;

import java.util.List;

public interface EventService {
    void fetchEventById(String eventId, String userId, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void fetchEventByMessage(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void saveEvent(Context context, User user, Event event);
    void updateEvent(Context context, User user, Event event) throws Exception;
    void updateEventByMessage(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void removeEvent(Context context, User user, Event event);
    void removeEventByMessage(String userId, MessageSummary messageSummary, Listener<Event> eventResponse, ExceptionCallback exceptionCallback);
    void clearEvents();
    List<Event> loadEvents(Context context, User user);
}
