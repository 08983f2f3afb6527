/*
 * Login request body. The caller supplies the device id, base URL, login, password, new password
 * and context, and the constructor fills the device and app fields itself. Every instance
 * therefore reports the OS as "ANDROID", the running Android release, a fixed app version and
 * name, and a non-anonymous login. Gson writes each field under its @SerializedName key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @com.google.gson.annotations.Expose
    @SerializedName("login")
    private String login;
    @com.google.gson.annotations.Expose
    @SerializedName("customBaseURL")
    private String customBaseUrl;
    @com.google.gson.annotations.Expose
    @SerializedName("senha")
    private String password;
    @com.google.gson.annotations.Expose
    @SerializedName("novaSenha")
    private String newPassword;
    @com.google.gson.annotations.Expose
    @SerializedName("contexto")
    private String context;
    @com.google.gson.annotations.Expose
    @SerializedName("idDispositivo")
    private String deviceId;
    @com.google.gson.annotations.Expose
    @SerializedName("so")
    private String operatingSystem;
    @com.google.gson.annotations.Expose
    @SerializedName("versaoSO")
    private String osVersion;
    @com.google.gson.annotations.Expose
    @SerializedName("versaoApp")
    private final String appVersion;
    @com.google.gson.annotations.Expose
    @SerializedName("nomeApp")
    private String appName;
    @com.google.gson.annotations.Expose
    @SerializedName("isLoginAnonimo")
    private Boolean anonymousLogin;


    public LoginRequest(String deviceId, String customBaseUrl, String login, String password, String newPassword, String context) {
        this.login = login;
        this.customBaseUrl = customBaseUrl;
        this.password = password;
        this.newPassword = newPassword;
        this.context = context;
        this.deviceId = deviceId;
        this.operatingSystem = "ANDROID";
        // Build.VERSION.RELEASE is the user-visible Android version string of the device, read
        // when the request is constructed.
        this.osVersion = Build.VERSION.RELEASE;
        // appVersion is final and is set only here, so changing the reported version means editing
        // this literal.
        this.appVersion = "9.7.5";
        this.appName = "ACADEMICO_RESPONSAVEL_ALUNO";
        this.anonymousLogin = false;

    }

    /**
     * customBaseUrl is the only field that has a getter.
     */
    public String getCustomBaseUrl() {
        return customBaseUrl;
    }
}
