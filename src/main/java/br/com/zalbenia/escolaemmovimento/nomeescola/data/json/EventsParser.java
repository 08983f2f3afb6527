/*
 * Splits an OK server response into the three event lists of an EventCollections, one list per
 * array key. "meusEventos" goes to getMyEvents, "eventosAgendasCompartilhadasComigo" to
 * getSharedEvents and "eventos" to getEvents. Each element goes through EventParser.parseEvent and
 * keeps its array order. A non-OK status throws ResourceException before any parsing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsParser extends BaseParser {

    public static EventCollections parseEvents(JSONObject json) throws JSONException, ResourceException {
        if (!isStatusOk(json)) {
            throw toServerException(json);
        }

        EventCollections collections = new EventCollections();

        JSONArray array;

        // An absent, null or empty key is skipped, and its list is left as EventCollections built
        // it. A present non-array value throws.
        if (!isNullOrEmpty(json, "meusEventos")) {
            array = json.getJSONArray("meusEventos");
            for (int i = 0; i < array.length(); i++) {
                Event event = EventParser.parseEvent(array.getJSONObject(i));
                collections.getMyEvents().add(event);
            }
        }

        if (!isNullOrEmpty(json, "eventosAgendasCompartilhadasComigo")) {
            array = json.getJSONArray("eventosAgendasCompartilhadasComigo");
            for (int i = 0; i < array.length(); i++) {
                Event event = EventParser.parseEvent(array.getJSONObject(i));
                collections.getSharedEvents().add(event);
            }
        }

        if (!isNullOrEmpty(json, "eventos")) {
            array = json.getJSONArray("eventos");
            for (int i = 0; i < array.length(); i++) {
                Event event = EventParser.parseEvent(array.getJSONObject(i));
                collections.getEvents().add(event);
            }
        }
        return collections;
    }

}
