/*
 * Builds a message request body from a user and a support request: the user supplies the token,
 * and the request supplies the description, ids, channel and client. Every field is read once in
 * the constructor, so the body reflects the request's state at that moment. Nested objects that
 * may be absent are checked first, so a missing channel, client or team gives null ids instead of
 * an exception.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MessageRequest extends BaseRequest {
    @SerializedName("descricao")
    @Expose
    private final String description;
    @SerializedName("idArquivoAnexado")
    @Expose
    private final Integer attachmentId;
    @SerializedName("idMensagem")
    @Expose
    private final Integer messageId;
    @SerializedName("idAtendente")
    @Expose
    private final Integer attendantId;
    @SerializedName("idCanal")
    @Expose
    private final Integer channelId;
    @SerializedName("idCliente")
    @Expose
    private final String clientId;
    @SerializedName("idEquipe")
    @Expose
    private final String teamId;

    /**
     * The user and request must be non-null, because getToken and the request getters are called
     * on them directly.
     */
    public MessageRequest(User user, Request request) {
        super(user.getToken());
        this.description = request.getDescription();
        this.attachmentId = request.getUnreadCount();
        this.messageId = request.getMessageId();
        this.attendantId = request.getAttendantId();
        DeliverChannel channel = request.getChannel();
        // A request with no channel sends a null channel id.
        this.channelId = channel != null ? channel.getId() : null;
        // Without a client, both the client id and the team id are null; with a client but no
        // team, only the team id is null.
        if (request.getClient() != null) {
            this.clientId = request.getClient().getId();
            this.teamId = request.getClient().getTeam() != null ? request.getClient().getTeam().getId() : null;
        } else {
            this.clientId = null;
            this.teamId = null;
        }
    }
}
