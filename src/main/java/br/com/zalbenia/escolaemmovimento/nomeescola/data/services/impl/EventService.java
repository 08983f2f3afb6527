/*
 * Keeps a per-user list of agenda events in shared preferences as one JSON string, and sends event
 * detail, add, edit and delete requests to a remote agenda API through Volley. The local methods
 * read the whole stored list with loadEvents, change it in memory, rebuild it with
 * EventListJsonBuilder and write it back under the user-keyed events preference, so every save or
 * removal rewrites the entire list. The remote methods build a JSON body with EventJsonBuilder,
 * wrap it in an AuthJsonRequest and queue it on RequestManager under a per-operation tag. Results
 * reach the caller's Listener, and response parse errors and network errors go to the
 * ExceptionCallback.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.EventJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.EventListJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.EventParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.EventsParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The api interface has the same simple name as this class, so the implements clause has to use
 * its fully qualified name.
 */
public class EventService extends BaseService implements br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService {

    /**
     * Context kept for the RequestManager singleton that queues and cancels the remote requests;
     * the local-storage methods use their own context argument instead.
     */
    private Context context;
    private SessionManager dataStore;

    public EventService(Context context) {
        super();
        this.context = context;
        this.dataStore = SessionManager.getInstance(context);
    }

    /**
     * Wrapper over updateLocalEvent that swallows failures: any exception is printed and the
     * caller gets no signal, and a failure before the final write leaves the stored list as it
     * was.
     */
    @Override
    public void saveLocalEvent(Context context, User user, Event event) {
        {
            try {
                updateLocalEvent(context, user, event);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Wrapper over deleteEvent with the same handling: exceptions are printed and never reach the
     * caller.
     */
    @Override
    public void removeLocalEvent(Context context, User user, Event event) {
        try {
            deleteEvent(context, user, event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds a new list with the given event first and the stored events after it, then overwrites
     * the stored JSON with that whole list. No id check is made, so saving an event that is
     * already stored keeps both copies: for example, stored [A, B] plus saving A gives [A, A, B].
     * Read or parse failures from loadEvents propagate before anything is written.
     */
    @Override
    public void updateLocalEvent(Context context, User user, Event event) throws Exception {
        SessionManager dataStore = SessionManager.getInstance(context);
        List<Event> eventsList = new ArrayList<>();
        EventCollections eventCollections;
        JSONObject strjsonevent;

        eventsList.add(event);

        // Keep the previously stored events after the new one
        if (!(loadEvents(context, user) == null || loadEvents(context, user).isEmpty()))
            eventsList.addAll(loadEvents(context, user));

        eventCollections = new EventCollections();
        eventCollections.setEvents(eventsList);
        strjsonevent = EventListJsonBuilder.buildEventLists(eventCollections);

        // The preference file name is derived from the user, so each user's events are kept apart;
        // EVENTS_KEY holds the full serialized list.
        dataStore.putStringPreference(
                dataStore.getUserKeyedPreference(AppConstants.EVENTS_PREFERENCES, user),
                AppConstants.EVENTS_KEY, strjsonevent.toString());
    }

    /**
     * Reads the user's stored JSON and parses it with EventsParser. A missing or empty string
     * gives a new empty list, never null. Malformed JSON throws JSONException and parser failures
     * throw ResourceException, and both are passed on to the caller.
     */
    public List<Event> loadEvents(Context context, User user) throws JSONException, ResourceException {
        SessionManager dataStore = SessionManager.getInstance(context);
        List<Event> events;
        String eventJsonString = dataStore.getStringPreference(
                dataStore.getUserKeyedPreference(AppConstants.EVENTS_PREFERENCES, user),
                AppConstants.EVENTS_KEY);
        EventCollections all;


        events = new ArrayList<>();

        if (!TextUtils.isEmpty(eventJsonString)) {
            JSONObject messageData = new JSONObject(eventJsonString);
            all = EventsParser.parseEvents(messageData);
            events = all.getEvents();
        }

        return events;
    }

    /**
     * Rebuilds the stored list without the given event. It keeps, in their original order, the
     * stored events for which evento.getId() != event.getId() holds, then overwrites storage with
     * the result. The write happens even when nothing matched.
     */
    public void deleteEvent(Context context, User user, Event event) throws Exception {
        SessionManager dataStore = SessionManager.getInstance(context);
        List<Event> events;
        EventCollections all;
        JSONObject jsonevents;

        events = new ArrayList<>();
        List<Event>  allevents = loadEvents(context, user);
        // The size check only skips the loop; an empty store still leads to an empty list being
        // written below.
        if (allevents.size() > 0) {
            for (Event evento : allevents) {
                if (evento.getId() != event.getId()) {
                    events.add(evento);
                }
            }
        }

        all = new EventCollections();
        all.setEvents(events);
        jsonevents = EventListJsonBuilder.buildEventLists(all);

        dataStore.putStringPreference(
                dataStore.getUserKeyedPreference(AppConstants.EVENTS_PREFERENCES, user),
                AppConstants.EVENTS_KEY, jsonevents.toString());

    }

    /**
     * Returns the stored list, which is empty when nothing is stored, or null when the stored JSON
     * cannot be parsed, so callers must handle both an empty list and null.
     */
    @Override
    public List<Event> getEvents(Context context, User user) {
        try {
            return loadEvents(context, user);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ResourceException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cancels every queued or in-flight request tagged REQUEST_EVENT, the tag fetchEvent uses
     * here; add, edit and delete requests carry other tags and are not touched.
     */
    @Override
    public void clearEvents() {
        RequestManager.getInstance(context).cancelAll("REQUEST_EVENT");
    }

    /**
     * Posts the token and event id to the event detail endpoint and gives listener the Event
     * parsed from the response; parse failures and network errors both go to callback.
     */
    @Override
    public void fetchEvent(String token, String eventId, final Listener<Event> listener, final ExceptionCallback callback) {
        JSONObject jsonObject = null;

        try {
            jsonObject = EventJsonBuilder.buildEventIdRequest(token, eventId);
            Log.d("Event Request", jsonObject.toString());
        } catch (JSONException e) {
            callback.onExceptionResponse(e);
        }
        AuthJsonRequest jsonObjectRequest;
        jsonObjectRequest = new AuthJsonRequest(Request.Method.POST,
                "https://portal.example/api/agenda/BuscarDetalhesEvento",
                jsonObject,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            listener.onResponse(EventParser.parseEventResponse(response));
                            Log.d("Event Response", response.toString());
                        } catch (JSONException | ResourceException e) {
                            callback.onExceptionResponse(e);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onExceptionResponse(error);
            }
        });

        // Earlier REQUEST_EVENT requests are cancelled before this one is queued, so only the
        // latest detail fetch stays alive and a slow earlier response cannot reach listener after
        // a newer one. For example, requesting event 5 and then event 7 delivers only event 7.
        clearEvents();
        RequestManager.getInstance(context).addRequest(jsonObjectRequest, "REQUEST_EVENT");
    }

    /**
     * Posts the summary-based request to the add endpoint and gives listener the first event of
     * the parsed response list. A failure while building the body is only printed, and callback is
     * not called for it.
     */
    @Override
    public void addEvent(String token, MessageSummary summary, final Listener<Event> listener, final ExceptionCallback callback) {

        JSONObject jsonObject = null;
        String action = null;


        try {
            jsonObject = EventJsonBuilder.buildEventRequest(token, summary);
            action = "https://portal.example/api/Agenda/AdicionarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        AuthJsonRequest jsonObjectRequest;
        jsonObjectRequest = new AuthJsonRequest(Request.Method.POST,
                action,
                jsonObject,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            listener.onResponse(EventsParser.parseEvents(response).getEvents().get(0));
                        } catch (JSONException | ResourceException e) {
                            callback.onExceptionResponse(e);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onExceptionResponse(error);
            }
        });
        // This uses its own tag rather than REQUEST_EVENT, so clearEvents and fetchEvent do not
        // cancel pending adds.
        RequestManager.getInstance(context).addRequest(jsonObjectRequest, "REQUEST_ADD_EVENT");
    }

    /**
     * Follows the same flow as addEvent against the edit endpoint under the REQUEST_EDIT_EVENT
     * tag, and passes the first parsed event to listener.
     */
    @Override
    public void updateRemoteEvent(String token, MessageSummary summary, final Listener<Event> listener, final ExceptionCallback callback) {
        JSONObject jsonObject = null;
        String action = null;


        try {
            jsonObject = EventJsonBuilder.buildEventRequest(token, summary);
            action = "https://portal.example/api/Agenda/EditarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        AuthJsonRequest jsonObjectRequest;
        jsonObjectRequest = new AuthJsonRequest(Request.Method.POST,
                action,
                jsonObject,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            listener.onResponse(EventsParser.parseEvents(response).getEvents().get(0));
                        } catch (JSONException | ResourceException e) {
                            callback.onExceptionResponse(e);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onExceptionResponse(error);
            }
        });
        RequestManager.getInstance(context).addRequest(jsonObjectRequest, "REQUEST_EDIT_EVENT");
    }

    /**
     * Follows the same flow as addEvent against the delete endpoint. Unlike add and edit, it
     * accepts a response whose event list is empty.
     */
    @Override
    public void deleteRemoteEvent(String token, MessageSummary summary, final Listener<Event> listener, final ExceptionCallback callback) {

        JSONObject jsonObject = null;
        String action = null;


        try {
            jsonObject = EventJsonBuilder.buildEventRequest(token, summary);
            action = "https://portal.example/api/Agenda/ExcluirEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        AuthJsonRequest jsonObjectRequest;
        jsonObjectRequest = new AuthJsonRequest(Request.Method.POST,
                action,
                jsonObject,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            List<Event> deleted = EventsParser.parseEvents(response).getEvents();
                            // An empty parsed list gives listener null rather than indexing
                            // element 0, so callers must accept a null Event after a successful
                            // delete.
                            listener.onResponse(deleted.isEmpty() ? null : deleted.get(0));
                        } catch (JSONException | ResourceException e) {
                            callback.onExceptionResponse(e);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onExceptionResponse(error);
            }
        });
        RequestManager.getInstance(context).addRequest(jsonObjectRequest, "REQUEST_DELETE_EVENT");
    }
}
