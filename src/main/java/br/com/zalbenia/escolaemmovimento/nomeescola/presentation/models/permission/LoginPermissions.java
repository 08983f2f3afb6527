/*
 * Holds the login options a server returns, mapped from JSON by Gson under the keys in the
 * SerializedName annotations and passed between Android components through
 * LoginPermissions$$Parcelable. Many getters substitute a default for null values, and some also
 * store that default back into the field. Because of this, what a caller or the parcel writer sees
 * can differ from the raw JSON: missing flags read as false and missing text as "" where a getter
 * handles it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.OpenIdProviders;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LoginPermissions extends BaseResponse {

    @com.google.gson.annotations.Expose
    @SerializedName(value = "loginPorTelefone")
    private Boolean allowSmsLogin;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "urlsAPI")
    public List<ServerURLS> apiUrls;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "cadastroExternoHabilitado")
    private Boolean canAddUser;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "idiomaCliente")
    private String clientIdiom;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "linkPoliticaPrivacidade")
    public String privacyPolicyLink;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "provedores")
    public List<OpenIdProviders> providersList;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "acessoAnonimoHabilitado")
    private Boolean showAnonymousLogin;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "mensagemCadastroDesabilitado")
    private String messageDisable;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "urlRecuperacaoSenha")
    private String addUserUrl;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "somenteLoginAnonimo")
    private Boolean useOnlyAnonymousLogin;

    /**
     * No-argument constructor that Gson can use before filling fields from JSON.
     */
    public LoginPermissions() {}

    /**
     * Used by the parcel reader, it sets allowSmsLogin to true and useOnlyAnonymousLogin to false
     * as starting values, which the reader then replaces with the parceled ones.
     */
    public LoginPermissions(Boolean canAddUser, String messageDisable, String clientIdiom) {
        this.canAddUser = canAddUser;
        this.messageDisable = messageDisable;
        this.clientIdiom = clientIdiom;
        this.addUserUrl = null;
        this.allowSmsLogin = true;
        this.useOnlyAnonymousLogin = false;
    }

    public List<OpenIdProviders> getProvidersList() {
        return providersList;
    }

    public void setProvidersList(List<OpenIdProviders> providersList) {
        this.providersList = providersList;
    }

    /**
     * Replaces null with false and keeps it, so after the first call the field is no longer null
     * until a setter stores null again.
     */
    public Boolean getCanAddUser() {
        if (canAddUser == null)
            canAddUser = false;

        return canAddUser;
    }

    public String getMessageDisable() {
        // Null and empty both give "", so callers never get null from this getter.
        if (AppUtils.isNullOrEmpty(this.messageDisable)) {
            return "";
        }

        return this.messageDisable;
    }

    public String getClientIdiom() {
        // Example: "PT-BR" returns "pt-br", while null or empty returns "".
        if (AppUtils.isNotEmpty(clientIdiom)) {
            return clientIdiom.toLowerCase();
        } else {
            return "";
        }
    }

    public void setClientIdiom(String clientIdiom) {
        this.clientIdiom = clientIdiom;
    }

    public String getAddUserUrl() {
        return addUserUrl;
    }

    /**
     * Unlike the neighbouring flag getters, this one leaves the field null and only returns false.
     */
    public Boolean getAllowSmsLogin() {
        return allowSmsLogin != null ? allowSmsLogin : false;
    }

    public Boolean getShowAnonymousLogin() {
        if (showAnonymousLogin == null) {
            showAnonymousLogin = false;
        }

        return showAnonymousLogin;
    }

    /**
     * Same result and same side effect as getShowAnonymousLogin.
     */
    public Boolean showAnonymousLogin() {
        if (showAnonymousLogin == null) {
            showAnonymousLogin = false;
        }

        return showAnonymousLogin;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public List<ServerURLS> getApiUrls() {
        return apiUrls;
    }

    public void setAllowSmsLogin(Boolean allowSmsLogin) {
        this.allowSmsLogin = allowSmsLogin;
    }

    public void setApiUrls(List<ServerURLS> apiUrls) {
        this.apiUrls = apiUrls;
    }

    public void setCanAddUser(Boolean canAddUser) {
        this.canAddUser = canAddUser;
    }

    public void setMessageDisable(String messageDisable) {
        this.messageDisable = messageDisable;
    }

    public void setPrivacyPolicyLink(String privacyPolicyLink) {
        this.privacyPolicyLink = privacyPolicyLink;
    }

    public void setAddUserUrl(String addUserUrl) {
        this.addUserUrl = addUserUrl;
    }

    public void setShowAnonymousLogin(Boolean showAnonymousLogin) {
        this.showAnonymousLogin = showAnonymousLogin;
    }

    /**
     * Stores false into a null field before returning it, so the parcel writer never sees null
     * here.
     */
    public Boolean getUseOnlyAnonymousLogin() {
        if (this.useOnlyAnonymousLogin == null) {
            this.useOnlyAnonymousLogin = false;
        }

        return this.useOnlyAnonymousLogin;
    }

    public void setUseOnlyAnonymousLogin(Boolean useOnlyAnonymousLogin) {
        this.useOnlyAnonymousLogin = useOnlyAnonymousLogin;
    }
}
