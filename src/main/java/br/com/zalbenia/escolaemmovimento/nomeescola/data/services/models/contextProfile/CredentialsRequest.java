/*
 * Request body that carries a login and a password, serialized under the keys "Login" and "Senha".
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class CredentialsRequest extends BaseRequest {
    @com.google.gson.annotations.Expose
    @SerializedName("Login")
    private String login;
    @com.google.gson.annotations.Expose
    @SerializedName("Senha")
    private String password;

    public CredentialsRequest(String login, String password) {
        // Passes null to the BaseRequest constructor, which takes a user token in the other
        // requests here.
        super(null);
        this.login = login;
        this.password = password;
    }
}
