/*
 * Serializes feed entries (messages) into server JSON, plus the id-only and response requests for
 * a message. buildFeedEntry nests attachments via FileDescriptorJsonBuilder and a linked event via
 * EventJsonBuilder, and PendencyJsonBuilder uses it for non-event pendencies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedEntryJsonBuilder extends BaseJsonBuilder {

    public static JSONObject buildFeedEntry(FeedEntry feedEntry) throws Exception {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("idMensagem", feedEntry.getId());
        jsonObject.put("idAluno", feedEntry.getIdStudent());
        jsonObject.put("sumario", feedEntry.getTitle());
        jsonObject.put("corpoMensagem", feedEntry.getDescription());
        // The entry date is put as returned by the getter, without the DateUtils formatting that
        // events get.
        jsonObject.put("data", feedEntry.getEntryDate());
        jsonObject.put("tipo", feedEntry.getType());
        jsonObject.put("remetente", feedEntry.getSender());
        jsonObject.put("possiveisRespostas", feedEntry.getTypeAnswer());
        jsonObject.put("temAnexo", feedEntry.getHasAttach());
        jsonObject.put("idEvento", feedEntry.getIdEvent());
        // The image always goes under openImagemUrl; there is no direct-download switch here as
        // there is for events.
        jsonObject.put("openImagemUrl", feedEntry.getImageUrl());

        List<FileDescriptor> filesList = feedEntry.getListFiles();
        // Attachments are written only when there is at least one; otherwise arquivos is absent.
        if (filesList != null && filesList.size() > 0) {
            JSONArray array = new JSONArray();
            for (FileDescriptor fileDescriptor : filesList) {
                array.put(FileDescriptorJsonBuilder.buildFileDescriptor(fileDescriptor));
            }

            jsonObject.put("arquivos", array);
        }

        // A linked event is nested in full under evento and skipped when there is none.
        if (feedEntry.getEvent() != null) {
            jsonObject.put("evento", EventJsonBuilder.buildEvent(feedEntry.getEvent()));
        }

        return jsonObject;
    }

    public static JSONObject buildMessageIdRequest(String userToken, int messageId) throws JSONException {
        JSONObject jsonObject = tokenJson(userToken);
        // messageId is a primitive int, so idMensagem is always present.
        jsonObject.put("idMensagem", messageId);

        return jsonObject;
    }

    /**
     * Same fields as buildMessageIdRequest plus resposta, built directly from tokenJson.
     */
    public static JSONObject buildMessageResponse(String userToken, int messageId, String response) throws JSONException {
        JSONObject jsonObject = tokenJson(userToken);

        jsonObject.put("idMensagem", messageId);
        jsonObject.put("resposta", response);

        return jsonObject;
    }
}
