/*
 * Request body that answers a support request with a status and, optionally, a message's text,
 * default message id and attachment id. One constructor derives the fields from the user, request
 * and message objects, and the other takes them as raw values. withAttachmentId builds on the raw
 * constructor to make a copy with a different attachment, leaving this instance unchanged.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SupportAnswerRequest extends BaseRequest {
    @SerializedName("idSolicitacao")
    @Expose
    private final Integer supportRequestId;
    @SerializedName("status")
    @Expose
    private final String status;
    @SerializedName("texto")
    @Expose
    private final String text;
    @SerializedName("idMensagemPadrao")
    @Expose
    private final Integer defaultMessageId;
    @SerializedName("idAnexo")
    @Expose
    private final Integer attachmentId;

    /**
     * A null message sends only the request id and the status, with the text, default message id
     * and attachment id all null; user and request must be non-null.
     */
    public SupportAnswerRequest(User user, Request request, Message message, String status) {
        super(user.getToken());
        this.supportRequestId = request.getId();
        this.status = status;
        if (message == null) {
            this.text = null;
            this.defaultMessageId = null;
            this.attachmentId = null;
        } else {
            this.attachmentId = message.getReplyToId();
            this.text = message.getText();
            // An order of 0 or below sends no default message id, so order 2 sends 2 and order -1
            // sends null.
            this.defaultMessageId = (message.getOrder() > 0) ? message.getOrder() : null;
        }
    }

    public SupportAnswerRequest(String token, Integer supportRequestId, String status, String text, Integer defaultMessageId, Integer attachmentId) {
        super(token);
        this.supportRequestId = supportRequestId;
        this.status = status;
        this.text = text;
        this.defaultMessageId = defaultMessageId;
        this.attachmentId = attachmentId;
    }

    // Returns a copy of this request carrying the given attachment id.
    public SupportAnswerRequest withAttachmentId(Integer attachmentId) {
        // The token read here is inherited from the base request, so the copy keeps the same token
        // and all other fields.
        return new SupportAnswerRequest(token, supportRequestId, status, text, defaultMessageId, attachmentId);
    }
}
