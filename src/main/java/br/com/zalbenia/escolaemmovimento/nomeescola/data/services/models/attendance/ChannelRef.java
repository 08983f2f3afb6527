/*
 * Request body that carries a token plus an optional channel id, sent under "idCanal". The public
 * final field lets callers read the id back after construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelRef extends BaseRequest {
    @SerializedName("idCanal")
    @Expose
    public final Integer channelId;

    /**
     * Leaves the channel id null when no channel is chosen.
     */
    public ChannelRef(String token) {
        super(token);
        channelId = null;
    }

    public ChannelRef(String token, Integer channelId) {
        super(token);
        this.channelId = channelId;
    }
}
