/*
 * Converts a support Request to JSON in two ways. toJson lets the shared Gson serialize the object
 * with its own field mapping. toRequestJson builds an org.json object by hand using the server's
 * key names and routes boolean getters through toFlag from BaseJsonBuilder. The hand-built form
 * nests the channel, team, client, requester and attendant sub-objects only when each is present,
 * and channels are delegated to DeliverChannelSerializer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.serializers.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Attendant;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Requester;

import org.json.JSONObject;

public class AttendanceSerializer extends BaseJsonBuilder {

    public static String toJson(Request request) {
        return GsonProvider.getGson().toJson(request);
    }

    public static JSONObject toRequestJson(Request request) throws Exception {
        // A null request gives null, not an empty object.
        if (request == null) return null;

        JSONObject obj = new JSONObject();
        // org.json put removes the key when the value is null, so null object getters leave their
        // keys out of the output.
        obj.put("id", request.getId());
        obj.put("descricao", request.getDescription());
        obj.put("status", request.getStatusText());
        obj.put("dataUltimaAlteracao", request.getLastUpdateDate());
        obj.put("dataCriacao", request.getCreationDate());
        obj.put("usuarioSolicitante", toFlag(request.getRequesterUser()));
        obj.put("usuarioPodeAtender", toFlag(request.getAttendantCanAttend()));
        obj.put("podeSerCanceladaPeloSolicitante", toFlag(request.getCancelableByRequester()));
        obj.put("permiteComentariosPeloSolicitante", toFlag(request.getCommentsAllowed()));
        obj.put("existemRespostasPadroes", toFlag(request.getHasDefaultAnswers()));
        obj.put("usarSomenteRespostasPadroes", toFlag(request.getOnlyDefaultAnswers()));
        obj.put("arquivado", toFlag(request.isAttendantFlag()));
        obj.put("souAtendente", toFlag(request.getAttendantIsMe()));
        obj.put("urlAnexo", request.getAttachmentUrl());
        obj.put("idMensagem", request.getMessageId());
        obj.put("idAtendente", request.getAttendantId());
        obj.put("idMensagem", request.getMessageId());
        if (request.getChannel() != null) {
            obj.put("canal", DeliverChannelSerializer.toChannelJson(request.getChannel()));
        }

        // Only the team's id, name, unit, shift and grade are written under "turma".
        Team team = request.getTeam();

        if (team != null) {
            JSONObject teamObj = new JSONObject();
            teamObj.put("id", team.getId());
            teamObj.put("nome", team.getName());
            teamObj.put("unidade", team.getSchoolUnit());
            teamObj.put("turno", team.getSchoolShift());
            teamObj.put("serie", team.getGrade());
            obj.put("turma", teamObj);
        }


        // Only the client's name and photo URL are written here. The id, gender and team that
        // RequestClientParser reads are not included.
        ReqClient client = request.getClient();
        if (client != null) {
            JSONObject clientObj = new JSONObject();
            clientObj.put("nome", client.getName());
            clientObj.put("openUrlFoto", client.getImageUrl());
            obj.put("cliente", clientObj);
        }

        // The requester and the attendant both use the "openFotoUsuario" key for their photo URL.
        Requester requester = request.getRequester();
        if (requester != null) {
            JSONObject requesterObj = new JSONObject();
            requesterObj.put("nome", requester.getName());
            requesterObj.put("openFotoUsuario", requester.getPhotoUrl());
            obj.put("solicitante", requesterObj);
        }

        Attendant attendant = request.getAttendant();
        if (attendant != null) {
            JSONObject attendantObj = new JSONObject();
            attendantObj.put("nome", attendant.getName());
            attendantObj.put("openFotoUsuario", attendant.getPhotoUrl());
            obj.put("atendente", attendantObj);
        }
        return obj;
    }
}
