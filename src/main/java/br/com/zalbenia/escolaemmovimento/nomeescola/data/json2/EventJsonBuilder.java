/*
 * Turns events into the JSON the server uses, and builds the smaller create, respond and id-only
 * event requests. buildEvent is the shared piece: EventListJsonBuilder, FeedEntryJsonBuilder and
 * PendencyJsonBuilder nest its output. Boolean fields go through toFlag, dates through DateUtils
 * with a seconds-precision local pattern, attachments through FileDescriptorJsonBuilder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.summary.MessageSummary;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventJsonBuilder extends BaseJsonBuilder {

    public static JSONObject buildEvent(Event event) throws Exception {
        // Pattern without zone or milliseconds, so a date goes out as e.g. 2020-03-05T14:30:00.
        final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("idAluno", event.getIdStudent());
        jsonObject.put("idEvento", event.getId());
        jsonObject.put("statusEvento", event.getStatus());
        jsonObject.put("timestamp", DateUtils.formatDate(event.getLastUpdateDate(), dateFormat));
        jsonObject.put("dataInicial", DateUtils.formatDate(event.getInitialDate(), dateFormat));
        jsonObject.put("dataFinal", DateUtils.formatDate(event.getFinalDate(), dateFormat));
        // Flags are sent as "S"/"N"; a null flag becomes "N".
        jsonObject.put("diaTodo", toFlag(event.isAllDay()));
        jsonObject.put("descricao", event.getDescription());
        jsonObject.put("titulo", event.getTitle());
        jsonObject.put("local", event.getPlace());
        jsonObject.put("corEvento", event.getColor());
        jsonObject.put("idTipoEvento", event.getIdEventType());
        jsonObject.put("isConvidado", toFlag(event.isGuest()));
        jsonObject.put("resposta", event.getAnswer());
        jsonObject.put("isEditavel", toFlag(event.canEdit()));
        jsonObject.put("isCriador", toFlag(event.isCreator()));
        jsonObject.put("isInformado", toFlag(event.getIsInformed()));

        // add android event id
        if (event.getAndroidEventID() != null) {
            jsonObject.put("androidEventID", Long.toString(event.getAndroidEventID()));
        }

        // The image URL goes under a different key depending on the direct-download flag, and only
        // one of the two keys is ever written.
        String imagePropertyName = event.isDirectDownload() ? "openImagemUrl" : "imagemUrl";
        jsonObject.put(imagePropertyName, event.getImageUrl());

        List<FileDescriptor> filesList = event.getListFiles();
        // The arquivos key is omitted for a null or empty list, rather than sent as an empty
        // array.
        if (filesList != null && filesList.size() > 0) {
            JSONArray array = new JSONArray();
            for (FileDescriptor fileDescriptor : filesList) {
                array.put(FileDescriptorJsonBuilder.buildFileDescriptor(fileDescriptor));
            }

            jsonObject.put("arquivos", array);
        }

        return jsonObject;
    }

    /**
     * Reuses MessageSummary as a carrier for event form fields: author holds the start date,
     * subtitle the end date, read the all-day flag, body the description, url the event type id,
     * title the title and date the place.
     */
    public static JSONObject buildEventRequest(String userToken, MessageSummary messageSummary) throws Exception {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("token", userToken);
        jsonObject.put("dataInicial", messageSummary.getAuthor());
        jsonObject.put("dataFinal", messageSummary.getSubtitle());
        jsonObject.put("diaTodo", toFlag(messageSummary.getRead()));
        jsonObject.put("descricao", messageSummary.getBody());
        jsonObject.put("idTipoEvento", messageSummary.getUrl());
        jsonObject.put("titulo", messageSummary.getTitle());
        jsonObject.put("local",messageSummary.getDate());
        // org.json's put with a null value removes the key, so convidados never appears in the
        // output.
        jsonObject.put("convidados", null);

        // idEvento is sent only when an id exists, leaving it out when the event has no id yet.
        if (messageSummary.getId() != null) {
            jsonObject.put("idEvento", messageSummary.getId());
        }

        // This second put replaces the diaTodo written earlier; the conditional unboxes getRead(),
        // so a null read flag throws here.
        jsonObject.put("diaTodo", (messageSummary.getRead()) ? "S" : "N");

        return jsonObject;
    }

    /**
     * Same body as buildEventIdRequest plus the resposta text.
     */
    public static JSONObject buildEventResponse(String userToken, String eventId, String response) throws JSONException {
        JSONObject jsonObject = buildEventIdRequest(userToken, eventId);
        jsonObject.put("resposta", response);

        return jsonObject;
    }

    public static JSONObject buildEventIdRequest(String userToken, String eventId) throws JSONException {
        JSONObject jsonObject = tokenJson(userToken);

        // The event id is sent as a string, not a number.
        jsonObject.put("idEvento", eventId);

        return jsonObject;
    }
}
