/*
 * Response model carrying entrances under portarias, plus two notice lists under avisos and
 * avisosPendentes. The portarias and avisos getters replace a missing list with a stored empty
 * one. The pending list is returned as deserialized.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntranceNotices extends BaseResponse {
    
    @Expose
    @SerializedName("portarias")
    public List<Entrance> portarias;
    
    @Expose
    @SerializedName("avisos")
    private List<GpsNotification> avisos;
    
    @Expose
    @SerializedName("avisosPendentes")
    private List<GpsNotification> avisosPendentes;
    
    /**
     * A null portarias becomes a stored empty list, so later calls and callers share that
     * instance.
     */
    public List<Entrance> getPortarias() {
        if (portarias == null) {
            portarias = new ArrayList<>();
        }
        return portarias;
    }
    
    /**
     * Has no fallback, unlike the other two getters; it returns null when the response had no
     * avisosPendentes key.
     */
    public List<GpsNotification> getAvisosPendentes() {
        return avisosPendentes;
    }
    
    /**
     * Lazily replaces a null avisos with an empty list and keeps it.
     */
    public List<GpsNotification> getAvisos() {
        if (avisos == null) {
            avisos = new ArrayList<>();
        }
        return avisos;
    }
}
