/*
 * Write-only Gson body holding a token and a timestamp string under the keys token and timestamp,
 * set through setters with no checks.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenTimestamp {
    @Expose
    @SerializedName("token")
    private String token;
    
    @Expose
    @SerializedName("timestamp")
    private String timestamp;
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
