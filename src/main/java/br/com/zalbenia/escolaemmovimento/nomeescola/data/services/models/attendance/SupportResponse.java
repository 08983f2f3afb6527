/*
 * Response that may carry a single support request under "solicitacao", a list of them under
 * "solicitacoes", a timestamp string, and a list of allowed ids under "permitidas".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupportResponse extends BaseResponse {
    @SerializedName("solicitacao")
    @Expose
    private Request support;
    @SerializedName("solicitacoes")
    @Expose
    private List<Request> supports;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("permitidas")
    @Expose
    private List<Integer> allowedIds;

    public Request getSupport() {
        return support;
    }

    /**
     * Returns null when "solicitacoes" is absent; only getAllowedIds substitutes an empty list.
     */
    public List<Request> getSupports() {
        return supports;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<Integer> getAllowedIds() {
        // A missing "permitidas" is replaced once by a stored empty list, so a caller checking
        // membership never gets null.
        if (allowedIds == null) allowedIds = new ArrayList<>();
        return allowedIds;
    }
}
