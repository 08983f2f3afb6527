/*
 * Assembles an event-list response body from an EventCollections, serializing each event with
 * EventJsonBuilder.buildEvent under one of three keys.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventListJsonBuilder extends BaseJsonBuilder {

    public static JSONObject buildEventLists(EventCollections eventCollection) throws Exception {
        JSONObject requestObject = new JSONObject();

        // my events collection
        List<Event> eventsList = eventCollection.getMyEvents();
        JSONArray eventsArray = new JSONArray();
        // Status "0" and a one-space mensagemRetorno are written before any list, so they are
        // present even when all three lists are empty.
        requestObject.put("status", "0");
        requestObject.put("mensagemRetorno", " ");
        // Each key is added only for a non-empty list. Example: two own events, null shared events
        // and an empty events list give only status, mensagemRetorno and a two-element
        // meusEventos.
        if (eventsList != null && eventsList.size() > 0) {
            for (Event event : eventsList) {
                eventsArray.put(EventJsonBuilder.buildEvent(event));
            }

            // put "meusEventos" object in main object
            requestObject.put("meusEventos", eventsArray);
        }

        // shared with me events collection
        eventsList = eventCollection.getSharedEvents();
        // A new array for each list keeps events from one key out of the next.
        eventsArray = new JSONArray();
        if (eventsList != null && eventsList.size() > 0) {
            for (Event event : eventsList) {
                eventsArray.put(EventJsonBuilder.buildEvent(event));
            }

            // put "eventosAgendasCompartilhadasComigo" object in main object
            requestObject.put("eventosAgendasCompartilhadasComigo", eventsArray);
        }

        // events collection
        eventsList = eventCollection.getEvents();
        eventsArray = new JSONArray();
        if (eventsList != null && eventsList.size() > 0) {
            for (Event event : eventsList) {
                eventsArray.put(EventJsonBuilder.buildEvent(event));
            }

            // put "eventos" object in main object
            requestObject.put("eventos", eventsArray);
        }

        return requestObject;
    }
}
