/*
 * Request body carrying a message type code and the date of the last message seen, with accessors
 * for the token inherited from BaseRequest.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PostMessageStatus extends BaseRequest {

    @Expose
    @SerializedName("tipo")
    private final int type;
    @Expose
    @SerializedName("dataUltimaMensagem")
    private final String lastMessageDate;

    public PostMessageStatus(final String token, final int type, final String lastMessageDate) {
        super(token);
        this.type = type;
        this.lastMessageDate = lastMessageDate;
    }

    public int getType() {
        return type;
    }

    /**
     * These overrides read and write the inherited token field directly, so the token can be
     * replaced after construction.
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }
}
