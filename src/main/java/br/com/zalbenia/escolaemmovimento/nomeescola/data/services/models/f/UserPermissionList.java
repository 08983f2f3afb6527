/*
 * Response model reading a conteudo array into a list of GpsUserPermission.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionList extends BaseResponse {
    @SerializedName("conteudo")
    @Expose
    private List<GpsUserPermission> conteudo;
    
    /**
     * Never returns null. A missing or null conteudo is replaced by an empty list that is stored
     * and returned again on later calls.
     */
    public List<GpsUserPermission> getConteudo() {
        if (conteudo == null) {
            conteudo = new ArrayList<GpsUserPermission>();
        }
        return conteudo;
    }
}
