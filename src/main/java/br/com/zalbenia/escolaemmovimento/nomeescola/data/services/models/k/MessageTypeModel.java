/*
 * Request body that adds a message-type id, serialized by Gson as "idTipoMensagem", to the token
 * carried by BaseRequest.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageTypeModel extends BaseRequest {

    @Expose
    @SerializedName("idTipoMensagem")
    private final Integer messageType;

    /**
     * The id is boxed, so null is accepted, and Gson by default leaves null fields out of the
     * JSON.
     */
    public MessageTypeModel(String token, Integer messageType) {
        super(token);
        this.messageType = messageType;
    }
}
