/*
 * Carries a client id, gatehouse id and float distance that Gson maps to and from the JSON keys
 * idCliente, idPortaria and distancia. Both constructors set the public fields directly, and
 * getDistance returns the stored float unchanged.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GpsDistance {

    @SerializedName("idCliente")
    @Expose
    public String clientId;

    @SerializedName("idPortaria")
    @Expose
    public int gatehouseId;

    @SerializedName("distancia")
    @Expose
    public float distance;

    public GpsDistance() {}

    public GpsDistance(String clientId, int gatehouseId, float distance) {
        this.clientId = clientId;
        this.gatehouseId = gatehouseId;
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
