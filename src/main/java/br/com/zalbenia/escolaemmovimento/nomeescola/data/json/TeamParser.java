/*
 * Reads team data and message receivers. Receiver lists are deserialized with the shared Gson
 * instance into a ReceiverList. A Team is mapped by hand from an org.json object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.json;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamParser extends BaseParser {

    public static ReceiverList parseReceiverContainer(String response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response, ReceiverList.class);
    }

    /**
     * Gson yields null for null or empty input, so in that case this returns null instead of
     * throwing.
     */
    public static List<Receiver> parseReceivers(String response) {
        Gson gson = GsonProvider.getGson();
        ReceiverList container = gson.fromJson(response, ReceiverList.class);

        return container != null ? container.getRecipients() : null;
    }

    public static Team parseTeam(JSONObject obj) throws JSONException {
        // A null object gives a null Team; otherwise all five fields are read as strings.
        if (obj == null) {
            return null;
        }

        Team team = new Team();
        team.setId(getStringOrEmpty(obj, "id"));
        team.setName(getStringOrEmpty(obj, "nome"));
        team.setSchoolUnit(getStringOrEmpty(obj, "unidade"));
        team.setSchoolShift(getStringOrEmpty(obj, "turno"));
        team.setGrade(getStringOrEmpty(obj, "serie"));

        return team;
    }
}
