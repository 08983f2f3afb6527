/*
 * Builds SessionDetails records from a local cursor row or from server JSON, and compares server
 * id lists with local records. parseConversations checks the envelope status, then maps each
 * element of "conversas" through conversationFromJson. The two unmatched... methods compare the
 * server's "permitidas" integer array with getGroupIdCopy of the local records in opposite
 * directions. One returns server ids with no local record, the other local ids missing from the
 * server list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.database.Cursor;

import io.realm.RealmList;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationParser extends BaseParser {

    /**
     * Every named column must exist, or getColumnIndexOrThrow throws. Unlike conversationFromJson,
     * the id comes from "_id", "lastMessage" fills the note value, and no tags are set.
     */
    public static SessionDetails conversationFromCursor(Cursor cursorDAO) throws Exception {
        SessionDetails details = new SessionDetails();
        details.setGroupIdValue(getIntColumn(cursorDAO, "_id"));
        details.setSessionKeyValue(getStringColumn(cursorDAO, "nome"));
        details.setLabelValue(getStringColumn(cursorDAO, "nome_complementar"));
        details.setLabel(getStringColumn(cursorDAO, "criador"));
        details.setCountValue(getIntColumn(cursorDAO, "idCriador"));
        details.setFlagAValue(getBooleanColumn(cursorDAO, "ativo"));
        details.setFlagBValue(getBooleanColumn(cursorDAO, "usuarioPodeInativar"));
        details.setFlagCValue(getBooleanColumn(cursorDAO, "usuarioPodeAprovarMensagens"));
        details.setCacheKeyValue(getStringColumn(cursorDAO, "openFotoRepresentativa"));
        details.setLevelValue(getIntColumn(cursorDAO, "identificador"));
        details.setDepthForType(getIntColumn(cursorDAO, "tipoConversa"));
        details.setPositionValue(getIntColumn(cursorDAO, "totalMensagensNaoLidas"));
        details.setTotalValue(getIntColumn(cursorDAO, "totalMensagensAguardandoAprovacao"));
        details.setDescriptionValue(getStringColumn(cursorDAO, "dataUltimaAtividade"));
        details.setNoteValue(getStringColumn(cursorDAO, "lastMessage"));
        details.setIconUrlValue(getStringColumn(cursorDAO, "dadosComplementares"));
        return details;
    }

    public static RealmList<String> stringsFromJson(JSONArray array) {
        RealmList<String> strings = new RealmList<>();

        // A null array, which getJsonArrayOrNull returns for a missing "turmas", gives an empty
        // list rather than null.
        if (array == null) return strings;

        JSONObject value;
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object or lacks "text" is skipped after its stack trace is
            // printed, so [{"text":"A"}, 5, {"text":"B"}] gives ["A", "B"].
            try {
                value = array.getJSONObject(i);
                strings.add(value.getString("text"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return strings;
    }

    /**
     * Returns the ids in "permitidas" that have no local record with that group id. For example,
     * permitidas [1, 2, 3] and local ids [2] give [1, 3]. A repeated server id appears once per
     * repetition.
     */
    public static Integer[] unmatchedPermittedIds(JSONObject json, List<SessionDetails> daos) throws JSONException, ResourceException {
        List<Integer> unmatchedIds = new ArrayList<>();


        if (!isStatusOk(json)) {
            throw toServerException(json);
        }


        // A missing "permitidas" key throws JSONException even when the status is OK.
        JSONArray array = json.getJSONArray("permitidas");


        for (int i = 0; i < array.length(); i++) {
            boolean matches = false;
            Integer id = array.getInt(i);
            for (SessionDetails local : daos) {
                if (local.getGroupIdCopy().equals(id)) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                unmatchedIds.add(id);
            }
        }

        return unmatchedIds.toArray(new Integer[unmatchedIds.size()]);
    }


    /**
     * Works in the reverse direction from unmatchedPermittedIds and returns local group ids absent
     * from "permitidas". For example, local ids [2, 4] checked against [1, 2, 3] give [4]. Each
     * local record is checked against the full array.
     */
    public static Integer[] unmatchedConversationIds(JSONObject json, List<SessionDetails> daos) throws JSONException, ResourceException {
        List<Integer> unmatchedIds = new ArrayList<>();
        if (!isStatusOk(json)) {
            throw toServerException(json);
        }


        JSONArray array = json.getJSONArray("permitidas");
        for (SessionDetails local : daos) {
            boolean matches = false;
            for (int i = 0; i < array.length(); i++) {
                Integer id = array.getInt(i);
                if (local.getGroupIdCopy().equals(id)) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                unmatchedIds.add(local.getGroupIdCopy());
            }
        }

        return unmatchedIds.toArray(new Integer[unmatchedIds.size()]);
    }


    /**
     * Absent fields become "", 0 or false. A missing "turmas" gives an empty tag list after a
     * logged error. "lastMessage" is not read here.
     */
    public static SessionDetails conversationFromJson(JSONObject jsonDAO) throws JSONException, ParseException {
        SessionDetails dao = new SessionDetails();
        dao.setGroupIdValue(getIntOrZero(jsonDAO, "id"));
        dao.setSessionKeyValue(getStringOrEmpty(jsonDAO, "nome"));
        dao.setLabelValue(getStringOrEmpty(jsonDAO, "nome_complementar"));
        dao.setLabel(getStringOrEmpty(jsonDAO, "criador"));
        dao.setCountValue(getIntOrZero(jsonDAO, "idCriador"));
        dao.setFlagAValue(isTrueField(jsonDAO, "ativo"));
        dao.setFlagBValue(isTrueField(jsonDAO, "usuarioPodeInativar"));
        dao.setFlagCValue(isTrueField(jsonDAO, "usuarioPodeAprovarMensagens"));
        dao.setCacheKeyValue(getStringOrEmpty(jsonDAO, "openFotoRepresentativa"));
        dao.setLevelValue(getIntOrZero(jsonDAO, "identificador"));
        dao.setDepthForType(getIntOrZero(jsonDAO, "tipoConversa"));
        dao.setPositionValue(getIntOrZero(jsonDAO, "totalMensagensNaoLidas"));
        dao.setTotalValue(getIntOrZero(jsonDAO, "totalMensagensAguardandoAprovacao"));
        dao.setDescriptionValue(getStringOrEmpty(jsonDAO, "dataUltimaAtividade"));
        dao.setIconUrlValue(getStringOrEmpty(jsonDAO, "dadosComplementares"));
        dao.setTagsValue(stringsFromJson(getJsonArrayOrNull("turmas", jsonDAO)));
        return dao;
    }


    /**
     * A missing or empty "timestamp" gives "". Null is returned only when reading the field
     * throws.
     */
    public static String getTimestamp(JSONObject json) {
        String timestamp = null;

        try {
            timestamp = getStringOrEmpty(json, "timestamp");
        } catch (JSONException e) {
        }

        return timestamp;
    }


    public static List<SessionDetails> parseConversations(JSONObject jsonDAOs) throws JSONException, ParseException, ResourceException {
        if (!isStatusOk(jsonDAOs)) {
            throw toServerException(jsonDAOs);
        }

        List<SessionDetails> DAOs = new ArrayList<>();

        JSONArray jsonDAOArray = jsonDAOs.getJSONArray("conversas");

        int size = jsonDAOArray.length();
        JSONObject jsonDAO;
        // Any element that fails to parse throws out of the loop, so the whole list is lost rather
        // than partly returned.
        for (int i = 0; i < size; i++) {
            jsonDAO = jsonDAOArray.getJSONObject(i);
            DAOs.add(conversationFromJson(jsonDAO));
        }

        return DAOs;
    }
}
