/*
 * Request filter for events, made of start and end dates, a timestamp and the chosen event types.
 * Gson serializes these under Portuguese keys, on top of the token passed to BaseRequest. Only the
 * type ids are sent; the full EventType list is kept locally.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;

import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventFilter extends BaseRequest{
    @com.google.gson.annotations.Expose
    @SerializedName("dataInicio")
    private Date startDate;

    @com.google.gson.annotations.Expose
    @SerializedName("dataFim")
    private Date endDate;

    @com.google.gson.annotations.Expose
    @SerializedName("idsTipoEvento")
    private List<String> eventTypeIds;

    @com.google.gson.annotations.Expose
    @SerializedName("timestamp")
    private Timestamp timestamp;

    private List<EventType> eventTypes;

    public EventFilter(String userToken) {
        super(userToken);
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEventTypes(List<EventType> eventTypes) {
        this.eventTypes = eventTypes;
        updateEventTypeIds(this.eventTypes);
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Because the list is a parameter, calling this method directly can make eventTypeIds differ
     * from eventTypes. Types with ids "3" and "7" yield ["3", "7"]. A null list sets the ids to
     * null, while an empty list yields an empty id list.
     */
    public void updateEventTypeIds(List<EventType> eventTypes){
        if (eventTypes != null) {
            List<String> ids = new ArrayList<>();
            for (EventType eventType : eventTypes)
                ids.add(eventType.getId());
            this.eventTypeIds = ids;
        }
        else
            this.eventTypeIds = null;
    }
}
