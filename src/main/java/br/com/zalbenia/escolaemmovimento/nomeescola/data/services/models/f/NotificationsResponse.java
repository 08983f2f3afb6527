/*
 * Response model with notificacoes (EntranceNotification), avisos (GpsNotification) and a
 * timestamp string. Both lists start empty through field initializers, which Gson keeps when a key
 * is absent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationsResponse extends BaseResponse {

    /**
     * Has no getter; readers use the public field, which a JSON null can set to null.
     */
    @SerializedName("notificacoes")
    @Expose
    public List<EntranceNotification> notificacoes = new ArrayList<>();

    @SerializedName("avisos")
    @Expose
    public List<GpsNotification> avisos = new ArrayList<>();
    
    @SerializedName("timestamp")
    @Expose
    public String timestamp;
    
    /**
     * Recreates and stores an empty list if the field was set to null, either by a JSON null or by
     * setAvisos(null).
     */
    public List<GpsNotification> getAvisos() {
        if (avisos == null) {
            avisos = new ArrayList<>();
        }
        return avisos;
    }
    
    /**
     * Accepts null; getAvisos then supplies an empty list on the next read.
     */
    public void setAvisos(List<GpsNotification> avisos) {
        this.avisos = avisos;
    }
    
    public String getTimestamp() {
        return timestamp;
    }

}
