/*
 * Response model whose conteudo array is read into a list of GpsNotification.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationContent extends BaseResponse {
    @SerializedName("conteudo")
    @Expose
    private List<GpsNotification> conteudo;
    
    /**
     * Returns the deserialized list directly. It is null when the response had no conteudo, since
     * no default is set.
     */
    public List<GpsNotification> getConteudo() {
        return conteudo;
    }
}
