/*
 * Writes a DeliverChannel as an org.json object under the server's key names. The attachment
 * permission goes through toFlag, and the client list is built by StudentJsonBuilder.buildClients.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.StudentJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;

import org.json.JSONObject;

public class DeliverChannelSerializer extends BaseJsonBuilder {

    public static JSONObject toChannelJson(DeliverChannel channel) throws Exception {
        JSONObject obj = new JSONObject();
        // A null channel gives an empty object, not null. AttendanceSerializer calls this only for
        // a non-null channel.
        if (channel != null) {
            obj.put("id", channel.getId());
            obj.put("nome", channel.getName());
            obj.put("descricao", channel.getDescription());
            obj.put("instrucoes", channel.getInstructions());
            obj.put("tipo", channel.getType());
            obj.put("permiteEnviarAnexo", toFlag(channel.allowSendAttachment()));
            obj.put("openImagemRepresentativa", channel.getUrlImage());
            obj.put("clientes", StudentJsonBuilder.buildClients(channel.getClients()));
        }
        return obj;
    }
}
