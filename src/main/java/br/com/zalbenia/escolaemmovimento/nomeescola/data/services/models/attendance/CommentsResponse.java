/*
 * Response that carries the comment messages under "comentarios" and a server timestamp kept as a
 * plain string; both getters return the parsed values unchanged.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse extends BaseResponse {
    @SerializedName("comentarios")
    @Expose
    private List<Message> comments;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    /**
     * Unlike ChannelsResponse, this returns null when "comentarios" is absent, so callers must
     * check before iterating.
     */
    public List<Message> getComments() {
        return comments;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
