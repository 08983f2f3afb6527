/*
 * Gson response model holding three lists of events, read from the keys meusEventos,
 * eventosAgendasCompartilhadasComigo and eventos, alongside whatever BaseResponse adds. Its
 * getters never return null: each replaces a missing list with an empty one and stores it back
 * into the field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventCollections extends BaseResponse {
    @Expose
    @SerializedName("meusEventos")
    private List<Event> myEvents;

    @Expose
    @SerializedName("eventosAgendasCompartilhadasComigo")
    private List<Event> sharedEvents;

    @Expose
    @SerializedName("eventos")
    private List<Event> events;

    /**
     * Used when Gson fills the fields by reflection. The lists stay null until a getter or the
     * other constructor sets them.
     */
    public EventCollections() {
    }

    /**
     * Copies each given list into a new ArrayList, so later changes to the caller's lists don't
     * reach this object, and turns null into an empty list.
     */
    public EventCollections(List<Event> myEvents, List<Event> sharedEvents, List<Event> events) {
        this.myEvents = myEvents != null ? new ArrayList<>(myEvents) : new ArrayList<>();
        this.sharedEvents = sharedEvents != null ? new ArrayList<>(sharedEvents) : new ArrayList<>();
        this.events = events != null ? new ArrayList<>(events) : new ArrayList<>();
    }

    /**
     * Returns the field itself, not a copy, so adding to the returned list changes this object.
     */
    public List<Event> getMyEvents() {
        if (myEvents == null) {
            myEvents = new ArrayList<>();
        }
        return myEvents;
    }

    /**
     * Stores the reference as given, null included. getEvents swaps a null for an empty list on
     * its next call.
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Event> getSharedEvents() {
        if (sharedEvents == null) {
            sharedEvents = new ArrayList<>();
        }
        return sharedEvents;
    }

    public List<Event> getEvents() {
        if (events == null){
            events = new ArrayList<>();
        }
        return events;
    }
}
