/*
 * Reads a ReqClient from a server JSON object. String fields default to "", and the nested "turma"
 * object is handed to TeamParser.parseTeam. A null input returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestClientParser extends BaseParser {

    public static ReqClient parseRequestClient(JSONObject json) throws JSONException {
        if (json == null) return null;

        ReqClient client = new ReqClient();
        client.setId(getStringOrEmpty(json, "id"));
        client.setName(getStringOrEmpty(json, "nome"));
        client.setImageUrl(getStringOrEmpty(json, "openUrlFoto"));
        client.setGender(getStringOrEmpty(json, "sexo"));
        // getJsonObjectOrNull gives null for an absent or empty "turma", and that null is passed
        // on to parseTeam.
        Team team = TeamParser.parseTeam(getJsonObjectOrNull(json, "turma"));
        client.setTeam(team);

        return client;
    }


}
