/*
 * Response model listing the integer ids of closed notices under avisosEncerrados.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClosedNoticesList extends BaseResponse {
    @SerializedName("avisosEncerrados")
    @Expose
    public List<Integer> avisosEncerrados;
    
    /**
     * Returns a stored empty list when the key was absent or null, so callers can loop over it
     * without a null check. The list is kept for later calls.
     */
    public List<Integer> getAvisosEncerrados() {
        if (avisosEncerrados == null) {
            avisosEncerrados = new ArrayList<>();
        }
        return avisosEncerrados;
    }
}
