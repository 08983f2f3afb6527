/*
 * Request that identifies one message by id, sent as "idMensagem", together with the token passed
 * to BaseRequest.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.message;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class MessageWithId extends BaseRequest {
    @com.google.gson.annotations.Expose
    @SerializedName("idMensagem")
    public Integer messageId;

    public MessageWithId(String token, Integer messageId) {
        super(token);
        this.messageId = messageId;
    }
}
