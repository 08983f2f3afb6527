/*
 * Immutable request body reporting a token, a list of GpsNotification and a position made of
 * latitude, longitude and a Float confianca. It also sends the timestamp of the last notification
 * under timestampUltimaNotificacao.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProximityUpdate {
    @Expose
    @SerializedName("token")
    public final String token;
    
    @Expose
    @SerializedName("avisos")
    public final List<GpsNotification> avisos;
    
    @Expose
    @SerializedName("latitude")
    public final Double latitude;
    
    @Expose
    @SerializedName("longitude")
    public final Double longitude;
    
    @Expose
    @SerializedName("confianca")
    public final Float confianca;
    
    @Expose
    @SerializedName("timestampUltimaNotificacao")
    public final String timestampUltimaNotificacao;
    
    /**
     * Every value is assigned once and the fields are final. The avisos list is stored as the
     * reference passed in, so the caller's later edits to it still reach the serialized body.
     */
    public ProximityUpdate(String token, List<GpsNotification> avisos, Double latitude, Double longitude, Float confianca, String timestampUltimaNotificacao) {
        this.token = token;
        this.avisos = avisos;
        this.latitude = latitude;
        this.longitude = longitude;
        this.confianca = confianca;
        this.timestampUltimaNotificacao = timestampUltimaNotificacao;
    }
}
