/*
 * Immutable request body sending a token, a list of entrance ids and a timestamp. It always asks
 * for the ordenacao value PROXIMIDADE.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProximityRequest {
    @Expose
    @SerializedName("token")
    public final String token;
    
    @Expose
    @SerializedName("idsPortarias")
    public final List<Integer> idsPortarias;
    
    @Expose
    @SerializedName("ordenacao")
    public final String ordenacao;
    
    @Expose
    @SerializedName("timestamp")
    public final String timestamp;
    
    public ProximityRequest(String token, List<Integer> idsPortarias, String timestamp) {
        this.token = token;
        this.idsPortarias = idsPortarias;
        // Fixed here rather than taken as a parameter, so every instance serializes the same
        // ordering value.
        this.ordenacao = "PROXIMIDADE";
        this.timestamp = timestamp;
    }
}
