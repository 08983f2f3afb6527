/*
 * Builds FeedEntry models either from a local database cursor row or from server JSON. Both paths
 * set the same core fields. JSON carries extra ones: approval, audience, attachments and an
 * embedded event. The cursor path reads the stored image URL and the unread flags. Embedded events
 * go through EventParser and attachments through FileDescriptorParser.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.database.Cursor;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing FeedEntry Json
 */
public class FeedEntryParser extends BaseParser {

    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first.
     */
    public static FeedEntry parseFeedEntryFromCursor(Cursor cursor) throws Exception {
        FeedEntry entry = new FeedEntry();
        entry.setId(getIntColumn(cursor, "_id"));
        entry.setIdStudent(getStringColumn(cursor, "idAluno"));
        entry.setTitle(getStringColumn(cursor, "sumario"));
        entry.setDescription(getStringColumn(cursor, "corpoMensagem"));
        entry.setEntryDate(getStringColumn(cursor, "data"));
        entry.setType(getIntColumn(cursor, "tipo"));
        entry.setSender(getStringColumn(cursor, "remetente"));
        entry.setTypeAnswer(getStringColumn(cursor, "possiveisRespostas"));
        entry.setIdEvent(getStringColumn(cursor, "idEvento"));
        entry.setImageUrl(getStringColumn(cursor, "openImagemUrl"));
        entry.setUpdateDate(getStringColumn(cursor, "dataAlteracao"));
        entry.setHasAttach(getBooleanColumn(cursor, "temAnexo"));

        // The unread column gates the isUnread column. When unread is false, the entry counts as
        // read whatever isUnread holds.
        Boolean isUnreadDb = getBooleanColumn(cursor, "unread");
        if (isUnreadDb) {
            entry.setIsUnread(getBooleanColumn(cursor, "isUnread"));
        } else {
            entry.setIsUnread(false);
        }
        return entry;
    }

    public static FeedEntry parseFeedEntry(JSONObject obj) throws JSONException {
        FeedEntry entry = new FeedEntry();
        entry.setId(getIntOrZero(obj, "idMensagem"));
        entry.setIdStudent(getStringOrEmpty(obj, "idAluno"));
        entry.setTitle(getStringOrEmpty(obj, "sumario"));
        entry.setDescription(getStringOrEmpty(obj, "corpoMensagem"));
        entry.setEntryDate(getStringOrEmpty(obj, "data"));
        // Unlike the other keys, tipo is required: JSONObject.getInt throws JSONException when it
        // is missing or not numeric.
        entry.setType(obj.getInt("tipo"));
        entry.setSender(getStringOrEmpty(obj, "remetente"));
        entry.setHasAttach(isTrueField(obj, "temAnexo"));
        entry.setIdEvent(getStringOrEmpty(obj, "idEvento"));
        entry.setUpdateDate(getStringOrEmpty(obj, "dataAlteracao"));

        String entryStatus = getStringOrEmpty(obj, "status");
        // Approval needs a non-empty status other than REPROVADA. An empty status gives false,
        // APROVADA gives true and REPROVADA gives false.
        entry.setApproved(!TextUtils.isEmpty(entryStatus) && !entryStatus.equals("REPROVADA"));
        entry.setSentToAllUsers(isTrueField(obj, "todosUsuarios"));

        String imageUrl = getStringOrEmpty(obj, "openImagemUrl");
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = getStringOrEmpty(obj, "imagemUrl");
        }
        entry.setImageUrl(imageUrl);

        // Answer options come from possiveisRespostas and fall back to tipoResposta when that key
        // is missing or empty.
        boolean isPossibleAnswerEmpty = isNullOrEmpty(obj, "possiveisRespostas");
        String typeAnswer = isPossibleAnswerEmpty ? "tipoResposta" : "possiveisRespostas";
        entry.setTypeAnswer(getStringOrEmpty(obj, typeAnswer));

        if(!BaseParser.isNullOrEmpty(obj, "arquivos")) {
            entry.setListFiles(FileDescriptorParser.parseFileDescriptors(obj.getJSONArray("arquivos")));
        }

        if (!isNullOrEmpty(obj, "evento")) {
            // The embedded event is read in string form and parsed again into a JSONObject before
            // it is mapped.
            JSONObject eventObj = new JSONObject(getStringOrEmpty(obj, "evento"));

            Event event = EventParser.parseEvent(eventObj);

            entry.setEvent(event);
        }

        return entry;
    }
}
