/*
 * Response model holding one list of GpsNotification under avisos, exposed through a getter that
 * never returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NoticeList extends BaseResponse {
    
    @SerializedName("avisos")
    @Expose
    private List<GpsNotification> avisos;
    
    /**
     * When Gson left the field null, creates an empty list, stores it and returns it. Repeated
     * calls then return the same list.
     */
    public List<GpsNotification> getAvisos() {
        if (avisos == null) {
            avisos = new ArrayList<>();
        }
        return avisos;
    }
}
