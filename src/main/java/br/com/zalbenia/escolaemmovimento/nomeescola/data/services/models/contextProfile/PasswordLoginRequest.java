/*
 * Login request that adds a context string, sent as contexto, to the inherited token.
 * customBaseUrl (JSON customBaseURL) has no setter or constructor argument, so only reflection
 * such as Gson's can fill it; otherwise it stays null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordLoginRequest extends BaseRequest {
    @Expose
    @SerializedName("contexto")
    private String context;
    @Expose
    @SerializedName("customBaseURL")
    private String customBaseUrl;

    public PasswordLoginRequest(String token, String context) {
        super(token);
        this.context = context;
    }

    public String getCustomBaseUrl() {
        return customBaseUrl;
    }
}
