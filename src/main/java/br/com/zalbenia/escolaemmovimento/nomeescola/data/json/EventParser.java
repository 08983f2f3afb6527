/*
 * Builds Event models from server JSON, either directly from an org.json object or through Gson,
 * which hands each element to deserialize. parseEventResponse checks the reply status before
 * unwrapping the nested evento object. parseEvent fills every field from fixed keys and passes
 * attachment arrays to FileDescriptorParser. All three timestamps share one date-time pattern with
 * no zone part.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing Event Json
 */
public class EventParser extends BaseParser implements JsonDeserializer<Event>{

    /**
     * Maps one event object field by field and checks no status, so callers pass the inner event
     * object rather than a whole reply.
     */
    public static Event parseEvent(JSONObject obj) throws JSONException {
        Event event = new Event();
        event.setIdStudent(getStringOrEmpty(obj, "idAluno"));
        event.setId(getIntOrZero(obj, "idEvento"));
        event.setStatus(getStringOrEmpty(obj, "statusEvento"));
        event.setLastUpdateDate(getDate(obj, "timestamp", "yyyy-MM-dd'T'HH:mm:ss"));
        event.setInitialDate(getDate(obj, "dataInicial", "yyyy-MM-dd'T'HH:mm:ss"));
        event.setFinalDate(getDate(obj, "dataFinal", "yyyy-MM-dd'T'HH:mm:ss"));
        event.setAllDay(isTruthy(getStringOrEmpty(obj, "diaTodo")));
        event.setDescription(getStringOrEmpty(obj, "descricao"));
        event.setTitle(getStringOrEmpty(obj, "titulo"));
        event.setPlace(getStringOrEmpty(obj, "local"));
        event.setColor(getStringOrEmpty(obj, "corEvento"));
        event.setIdEventType(getStringOrEmpty(obj, "idTipoEvento"));
        event.setIsGuest(isTrueField(obj, "isConvidado"));
        event.setIsInformed(isTrueField(obj, "isInformado"));
        event.setAnswer(getStringOrEmpty(obj, "resposta"));
        event.setCanEdit(isTrueField(obj, "isEditavel"));
        event.setIsCreator(isTrueField(obj, "isCriador"));

        long androidEventId = 0L;
        try {
            androidEventId = Long.parseLong(getStringOrEmpty(obj, "androidEventID"));
        } catch (NumberFormatException e) {
            // missing or non-numeric values keep 0
        }
        event.setAndroidEventID(androidEventId);

        // When imagemUrl is absent or empty, the open URL is used and marked for direct download.
        // For example, an empty imagemUrl with openImagemUrl set gives that URL with
        // directDownload true.
        if(isNullOrEmpty(obj, "imagemUrl")) {
            event.setImageUrl(getStringOrEmpty(obj, "openImagemUrl"));
            event.setDirectDownload(true);
        } else {
            event.setImageUrl(getStringOrEmpty(obj, "imagemUrl"));
            event.setDirectDownload(false);
        }

        // The file list is set only when arquivos has content; otherwise the Event keeps whatever
        // list it was constructed with.
        if(!BaseParser.isNullOrEmpty(obj, "arquivos")) {
            event.setListFiles(FileDescriptorParser.parseFileDescriptors(obj.getJSONArray("arquivos")));
        }

        return event;
    }

    public static Event parseEventResponse(JSONObject json) throws JSONException, ResourceException {
        if(!isStatusOk(json)) {
            throw toServerException(json);
        }

        return parseEvent(json.getJSONObject("evento"));
    }

    @Override
    public Event deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String data;
        Event event;

        // Gson's tree is turned back into text and re-read with org.json so that one parseEvent
        // mapping serves both paths. A JSONException yields a blank Event instead of failing the
        // whole Gson parse.
        try {
            data = json.getAsJsonObject().toString();
            JSONObject eventJson = new JSONObject(data);
            event = parseEvent(eventJson);
        } catch (JSONException e) {
            event = new Event();
        }

        return event;
    }
}
