/*
 * Write-only Gson body pairing an Integer id with a token string under the keys id and token. It
 * is filled through its two setters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenBody {
    @SerializedName("id")
    @Expose
    private Integer id;
    
    @SerializedName("token")
    @Expose
    private String token;
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
}
