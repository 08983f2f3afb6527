/*
 * Extracts the answer text from a server reply after checking its status, throwing the server
 * error instead when the status is not ok.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for parsing Answer Json
 */
public class AnswerParser extends BaseParser {

    public static String parseAnswer(JSONObject json) throws JSONException, ResourceException {
        if(!isStatusOk(json)) {
            throw toServerException(json);
        }

        return getStringOrEmpty(json, "resposta");
    }
}
