/*
 * Gson request base holding the token, serialized under the JSON name token; @Expose matters when
 * Gson is set to skip fields without it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @Expose
    @SerializedName("token")
    public String token;

    public BaseRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
