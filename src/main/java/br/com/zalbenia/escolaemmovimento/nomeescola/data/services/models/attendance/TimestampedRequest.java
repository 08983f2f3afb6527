/*
 * Request body that sends a token together with a timestamp string and a support request id under
 * "idSolicitacao", all fixed at construction. The timestamp is passed on as a string and is not
 * parsed here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimestampedRequest extends BaseRequest {
    @SerializedName("timestamp")
    @Expose
    private final String timestamp;
    @SerializedName("idSolicitacao")
    @Expose
    private final Integer supportRequestId;

    public TimestampedRequest(String token, String timestamp, Integer supportRequestId) {
        super(token);
        this.timestamp = timestamp;
        this.supportRequestId = supportRequestId;
    }
}
