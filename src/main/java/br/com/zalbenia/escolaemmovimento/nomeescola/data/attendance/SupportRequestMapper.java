/*
 * Maps support requests from two sources: a local database cursor row and a server JSON object,
 * plus a Gson path for whole JSON strings. The cursor path reads flat, prefixed columns for the
 * channel, requester, attendant and client from one row. The JSON path reads nested objects and
 * hands the channel and client to DeliverChannelMapper and RequestClientParser. Both paths fill
 * nearly the same fields, but only the JSON path sets the message id and the team, and only the
 * cursor path sets the requester flag from naoVisualizado.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.attendance;

import android.database.Cursor;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.RequestClientParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Attendant;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Requester;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportRequestMapper extends BaseParser {

    /**
     * Every nested reader reads the same current row, so the cursor must stay on that row for the
     * whole call. The channel, requester, attendant and client objects are always created, even
     * when their id columns hold 0, while the JSON path leaves missing ones null.
     */
    public static Request readSupportRequest(Cursor cursor) throws Exception {
        Request request = new Request();
        request.setId(getIntColumn(cursor, "_id"));
        request.setDescription(getStringColumn(cursor, "descricao"));
        request.setStatus(getStringColumn(cursor, "status"));
        request.setCreationDate(getStringColumn(cursor, "dataCriacao"));
        request.setLastUpdateDate(getStringColumn(cursor, "dataUltimaAlteracao"));
        request.setRequesterUser(getBooleanColumn(cursor, "usuarioSolicitante"));
        request.setAttendantCanAttend(getBooleanColumn(cursor, "usuarioPodeAtender"));
        request.setCancelableByRequester(getBooleanColumn(cursor, "podeSerCanceladaPeloSolicitante"));
        request.setCommentsAllowed(getBooleanColumn(cursor, "permiteComentariosPeloSolicitante"));
        request.setHasDefaultAnswers(getBooleanColumn(cursor, "existemRespostasPadroes"));
        request.setOnlyDefaultAnswers(getBooleanColumn(cursor, "usarSomenteRespostasPadroes"));
        request.setAttendantIsMe(getBooleanColumn(cursor, "souAtendente"));
        request.setRequesterFlag(getBooleanColumn(cursor, "naoVisualizado"));
        request.setAttachmentUrl(getStringColumn(cursor, "urlAnexo"));
        request.setChannel(readChannel(cursor));
        request.setRequester(readRequester(cursor));
        request.setAttendant(readAttendant(cursor));
        request.setClient(readClient(cursor));
        // The arquivado column sets the attendant flag, the same mapping the JSON path uses.
        request.setAttendantFlag(getBooleanColumn(cursor, "arquivado"));

        return request;
    }

    /**
     * Relies on Gson's mapping onto the Request class, not the key-by-key mapping in
     * parseSupportRequestJson, so the Request class decides which keys are read.
     */
    public static Request parseSupportRequest(String json) {
        return GsonProvider.getGson().fromJson(json, Request.class);
    }

    /**
     * Reads only five channel columns. Instructions, the attachment permission, order and clients
     * keep their default values, unlike a channel parsed from JSON.
     */
    public static DeliverChannel readChannel(Cursor cursor) throws Exception {
        DeliverChannel channel = new DeliverChannel();
        channel.setId(getIntColumn(cursor, "idChannel"));
        channel.setName(getStringColumn(cursor, "channelName"));
        channel.setDescription(getStringColumn(cursor, "channelDescription"));
        channel.setUrlImage(getStringColumn(cursor, "channelUrl"));
        channel.setType(getStringColumn(cursor, "channelType"));

        return channel;
    }

    public static Requester readRequester(Cursor cursor) throws Exception {
        Requester requester = new Requester();
        requester.setId(getIntColumn(cursor, "requesterId"));
        requester.setName(getStringColumn(cursor, "requesterName"));
        requester.setPhotoUrl(getStringColumn(cursor, "requesterAvatar"));

        return requester;
    }

    /**
     * Same as readRequester except for the attendant column prefix; both map to an id, a name and
     * a photo URL.
     */
    public static Attendant readAttendant(Cursor cursor) throws Exception {
        Attendant attendant = new Attendant();
        attendant.setId(getIntColumn(cursor, "attendantId"));
        attendant.setName(getStringColumn(cursor, "attendantName"));
        attendant.setPhotoUrl(getStringColumn(cursor, "attendantAvatar"));

        return attendant;
    }

    /**
     * Returns null when the turma object is missing. The id is read as a string, unlike the
     * integer ids of the other nested objects.
     */
    public static Team parseTeam(JSONObject json) throws JSONException {
        Team team = new Team();
        if(json == null)
            return null;
        team.setId(getStringOrEmpty(json, "id"));
        team.setName(getStringOrEmpty(json, "nome"));
        team.setSchoolUnit(getStringOrEmpty(json, "unidade"));
        team.setGrade(getStringOrEmpty(json, "serie"));
        team.setSchoolShift(getStringOrEmpty(json, "turno"));

        return team;
    }

    public static ReqClient readClient(Cursor cursor) throws Exception {
        ReqClient client = new ReqClient();
        // The cursor holds the client id as an integer, but ReqClient stores a string, so the
        // value is converted; for example, a clientId of 42 becomes "42".
        client.setId(Integer.toString(getIntColumn(cursor, "clientId")));
        client.setName(getStringColumn(cursor, "clientName"));
        client.setImageUrl(getStringColumn(cursor, "clientAvatar"));
        return client;
    }

    public static Request parseSupportRequestJson(JSONObject json) throws JSONException {
        Request req = new Request();

        req.setId(getIntOrZero(json, "id"));
        req.setDescription(getStringOrEmpty(json, "descricao"));
        req.setStatus(getStringOrEmpty(json, "status"));
        req.setCreationDate(getStringOrEmpty(json, "dataCriacao"));
        req.setLastUpdateDate(getStringOrEmpty(json, "dataUltimaAlteracao"));
        req.setRequesterUser(isTrueField(json, "usuarioSolicitante"));
        req.setAttendantCanAttend(isTrueField(json, "usuarioPodeAtender"));
        req.setCancelableByRequester(isTrueField(json, "podeSerCanceladaPeloSolicitante"));
        req.setCommentsAllowed(isTrueField(json, "permiteComentariosPeloSolicitante"));
        req.setHasDefaultAnswers(isTrueField(json, "existemRespostasPadroes"));
        req.setOnlyDefaultAnswers(isTrueField(json, "usarSomenteRespostasPadroes"));
        req.setAttendantIsMe(isTrueField(json, "souAtendente"));
        req.setAttachmentUrl(getStringOrEmpty(json, "urlAnexo"));
        // Only this JSON path sets the message id; the cursor path leaves it unset.
        req.setMessageId(getIntOrZero(json, "idMensagem"));

        // parseRequester, parseAttendant, parseTeam and parseChannel each return null for null
        // input, so a missing nested object leaves that field null.
        JSONObject sol = getJsonObjectOrNull(json, "solicitante");
        req.setRequester(SupportRequestMapper.parseRequester(sol));

        JSONObject att = getJsonObjectOrNull(json, "atendente");
        req.setAttendant(SupportRequestMapper.parseAttendant(att));

        JSONObject cliJson = getJsonObjectOrNull(json, "cliente");
        req.setClient(RequestClientParser.parseRequestClient(cliJson));

        JSONObject turJson = getJsonObjectOrNull(json, "turma");
        req.setTeam(SupportRequestMapper.parseTeam(turJson));

        JSONObject cJson = getJsonObjectOrNull(json, "canal");
        // Because this goes through parseChannel, the channel's order equals its own ordem value.
        DeliverChannel channel = DeliverChannelMapper.parseChannel(cJson);
        req.setChannel(channel);

        req.setAttendantFlag(isTrueField(json, "arquivado"));

        return req;
    }

    /**
     * Reads the user's photo from openFotoUsuario, the same key that parseAttendant uses.
     */
    public static Requester parseRequester(JSONObject json) throws JSONException {
        if(json == null){
            return null;
        }

        Requester req = new Requester();

        req.setId(getIntOrZero(json, "id"));
        req.setName(getStringOrEmpty(json, "nome"));
        req.setPhotoUrl(getStringOrEmpty(json, "openFotoUsuario"));

        return req;
    }

    public static Attendant parseAttendant(JSONObject json) throws JSONException {
        if(json == null){
            return null;
        }

        Attendant att = new Attendant();
        att.setId(getIntOrZero(json , "id"));
        att.setName(getStringOrEmpty(json, "nome"));
        att.setPhotoUrl(getStringOrEmpty(json, "openFotoUsuario"));

        return att;
    }

}
