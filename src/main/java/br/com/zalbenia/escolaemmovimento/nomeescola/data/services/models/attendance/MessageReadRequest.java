/*
 * Request body that combines a token, a timestamp string, one message id under "idMensagem" and a
 * list of ids under "ids"; all four are set once by the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MessageReadRequest extends BaseRequest {
    @SerializedName("timestamp")
    @Expose
    private final String timestamp;
    @SerializedName("idMensagem")
    @Expose
    private final Integer messageId;
    @SerializedName("ids")
    @Expose
    private final List<Integer> ids;

    /**
     * The ids list is stored by reference, so changes made to it before serialization appear in
     * the body that is sent.
     */
    public MessageReadRequest(String token, String timestamp, Integer messageId, List<Integer> ids) {
        super(token);
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.ids = ids;
    }
}
