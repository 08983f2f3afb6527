/*
 * Response that holds the channel list parsed from the "canais" key; getChannels fills in an empty
 * list when the payload had none.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelsResponse extends BaseResponse {
    @SerializedName("canais")
    @Expose
    private List<DeliverChannel> channels;

    /**
     * Never returns null: a missing or null list becomes a new empty list that is stored, so later
     * calls return that same list and items callers add to it stay there.
     */
    public List<DeliverChannel> getChannels() {
        if (channels == null) channels = new ArrayList<>();
        return channels;
    }

    public void setChannels(List<DeliverChannel> channels) {
        this.channels = channels;
    }
}
