/*
 * Turns a message into a request body for sending a standard message, taking the token from the
 * user and the ids and text from the message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StandardMessageRequest extends BaseRequest {
    @SerializedName("idSolicitacao")
    @Expose
    private final Integer supportRequestId;
    @SerializedName("idAnexo")
    @Expose
    private final Integer attachmentId;
    @SerializedName("idMensagemPadrao")
    @Expose
    private final Integer defaultMessageId;
    @SerializedName("texto")
    @Expose
    private final String text;

    /**
     * Both arguments must be non-null, because getToken and the message getters are called on them
     * directly.
     */
    public StandardMessageRequest(User user, Message message) {
        super(user.getToken());
        this.supportRequestId = message.getPosition();
        this.attachmentId = message.getReplyToId();
        // An order of zero or less means no default message is chosen, so the id is sent as null;
        // for example, order 3 sends 3 and order 0 sends null.
        this.defaultMessageId = (message.getOrder() > 0) ? message.getOrder() : null;
        this.text = message.getText();
    }
}
