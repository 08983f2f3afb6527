/*
 * Builds SessionKey message records from a local cursor row or from server JSON. parseMessages
 * checks the envelope status and maps every element of the required "mensagens" array through
 * messageFromJson. Both mappings feed the same setters from mostly the same keys, so a stored row
 * and a server message line up field by field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import android.database.Cursor;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser extends BaseParser {

    /**
     * Each named column must exist. The message id is read from "_id", where the JSON path reads
     * "idMensagem". There is no "dataEnvio" column, so the email value is not set here.
     */
    public static SessionKey messageFromCursor(Cursor cursorDAO) throws Exception {
        SessionKey dao = new SessionKey();
        dao.setNameValue(getStringColumn(cursorDAO, "corpo"));
        dao.setRoleValue(getStringColumn(cursorDAO, "data"));
        dao.setAdminValue(getBooleanColumn(cursorDAO, "enviadaPeloUsuarioAutenticado"));
        dao.setSchoolIdValue(getIntColumn(cursorDAO, "idConversa"));
        dao.setUserIdValue(getIntColumn(cursorDAO, "_id"));
        dao.setYearIdValue(getIntColumn(cursorDAO, "idUsuarioRemetente"));
        dao.setPhoneValue(getStringColumn(cursorDAO, "nomeRemetente"));
        dao.setAddressValue(getStringColumn(cursorDAO, "openUrlFoto"));
        dao.setLevelValue(getIntColumn(cursorDAO, "status"));
        dao.setTokenValue(getStringColumn(cursorDAO, "statusMensagemString"));
        dao.setActiveValue(getBooleanColumn(cursorDAO, "mensagemSistema"));
        return dao;
    }

    /**
     * Missing fields become "", 0 or false. Flags go through BaseParser.isTruthy, so "N" and "0"
     * are false.
     */
    public static SessionKey messageFromJson(JSONObject jsonDAO) throws JSONException {
        SessionKey dao = new SessionKey();
        dao.setNameValue(getStringOrEmpty(jsonDAO, "corpo"));
        dao.setAdminValue(isTrueField(jsonDAO, "enviadaPeloUsuarioAutenticado"));
        dao.setSchoolIdValue(getIntOrZero(jsonDAO, "idConversa"));
        dao.setUserIdValue(getIntOrZero(jsonDAO, "idMensagem"));
        dao.setYearIdValue(getIntOrZero(jsonDAO, "idUsuarioRemetente"));
        dao.setPhoneValue(getStringOrEmpty(jsonDAO, "nomeRemetente"));
        dao.setAddressValue(getStringOrEmpty(jsonDAO, "openUrlFoto"));
        dao.setLevelValue(getIntOrZero(jsonDAO, "status"));
        dao.setTokenValue(getStringOrEmpty(jsonDAO, "statusMensagemString"));
        dao.setActiveValue(isTrueField(jsonDAO, "mensagemSistema"));
        dao.setRoleValue(getStringOrEmpty(jsonDAO, "data"));
        dao.setEmailValue(getStringOrEmpty(jsonDAO, "dataEnvio"));
        return dao;
    }

    public static List<SessionKey> parseMessages(JSONObject jsonDAO) throws JSONException, ParseException, ResourceException {
        if (!isStatusOk(jsonDAO)) {
            throw toServerException(jsonDAO);
        }
        List<SessionKey> DAOs = new ArrayList<>();
        // A missing "mensagens" key throws JSONException, and an empty array gives an empty list.
        JSONArray jsonDAOs = jsonDAO.getJSONArray("mensagens");
        int size = jsonDAOs.length();
        for (int i = 0; i < size; i++)
            DAOs.add(messageFromJson(jsonDAOs.getJSONObject(i)));
        return DAOs;
    }
}
