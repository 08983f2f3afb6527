/*
 * Serializes class (team) data, either as a JSONObject for nesting in client JSON or as a Gson
 * string for a receiver list.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamJsonBuilder extends BaseJsonBuilder {

    /**
     * Passing ReceiverList.class makes Gson serialize by that declared type.
     */
    public static String serializeEntity(ReceiverList receiverList) {
        return GsonProvider.getGson().toJson(receiverList, ReceiverList.class);
    }

    /**
     * Returns null for a null team, so callers must handle a null result;
     * StudentJsonBuilder.buildClient checks for a team first.
     */
    public static JSONObject buildTeam(Team team) throws JSONException {
        if (team == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nome", team.getName());
        jsonObject.put("id", team.getId());
        jsonObject.put("serie", team.getGrade());
        jsonObject.put("imagemUrl", team.getImageURL());

        return jsonObject;
    }
}
