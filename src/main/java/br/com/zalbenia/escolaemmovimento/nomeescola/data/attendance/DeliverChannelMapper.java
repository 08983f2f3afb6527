/*
 * Builds DeliverChannel objects from server JSON, including the nested list of clients, which
 * RequestClientParser parses one by one. parseChannel is the public entry point and passes no
 * earlier channel, so the channel's display order always comes from its own ordem field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.RequestClientParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliverChannelMapper extends BaseParser{
    /**
     * Always returns a new channel and never fills the one passed in; that argument is read only
     * for its order. A null JSON object gives null, so callers can pass a missing nested object
     * straight in.
     */
    private static DeliverChannel buildChannel(JSONObject jsonObject, DeliverChannel channel) throws JSONException {
        if(jsonObject == null) {
            return null;
        }

        DeliverChannel newChannel = new DeliverChannel();
        newChannel.setId(getIntOrZero(jsonObject, "id"));
        newChannel.setName(getStringOrEmpty(jsonObject, "nome"));
        newChannel.setDescription(getStringOrEmpty(jsonObject, "descricao"));
        newChannel.setInstructions(getStringOrEmpty(jsonObject, "instrucoes"));
        newChannel.setType(getStringOrEmpty(jsonObject, "tipo"));
        newChannel.setAllowSendAttachment(isTrueField(jsonObject, "permiteEnviarAnexo"));
        newChannel.setUrlImage(getStringOrEmpty(jsonObject, "openImagemRepresentativa"));
        newChannel.setAllowReqToAccessStudent(isTrueField(jsonObject, "permitirSolicitacaoParaAcessoAluno"));
        newChannel.setChannelOrder(getIntOrZero(jsonObject, "ordem"));
        // Keeps the given channel's order, otherwise falls back to the parsed one
        newChannel.setOrder(channel != null ? channel.getOrder() : newChannel.getChannelOrder());
        // If the clientes array is missing, the client list stays null rather than becoming an
        // empty list.
        newChannel.setClients(parseClients(getArrayOrNull(jsonObject, "clientes")));

        return newChannel;
    }

    /**
     * A null array gives null and an empty array gives an empty list. Each element must be a JSON
     * object, otherwise getJSONObject throws JSONException.
     */
    public static List<ReqClient> parseClients(JSONArray json) throws JSONException {
        if(json == null) return null;

        List<ReqClient> clients = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            ReqClient client = RequestClientParser.parseRequestClient(jsonObject);
            clients.add(client);
        }

        return clients;
    }


    /**
     * For example, with ordem 3 both the channel order and the order become 3, because no earlier
     * channel is passed.
     */
    public static DeliverChannel parseChannel(JSONObject json) throws JSONException {
        return DeliverChannelMapper.buildChannel(json, null);
    }
}
