/*
 * Request body that pairs the token passed to the base request with a channel id under "idCanal".
 * Unlike ChannelRef, the id is private and can only be set by the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChannelRequest extends BaseRequest {
    @SerializedName("idCanal")
    @Expose
    private final Integer channelId;

    public ChannelRequest(String token, Integer channelId) {
        super(token);
        this.channelId = channelId;
    }
}
