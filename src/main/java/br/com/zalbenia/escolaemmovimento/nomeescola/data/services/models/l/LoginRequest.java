/*
 * Builds the JSON body for authentication calls, with Gson mapping each field to a Portuguese key.
 * One constructor sends only a token and a context and leaves every other field null. The other
 * fills in credentials and device data, strips the scheme from the context, cleans the phone
 * number and stamps fixed OS, app version and app name values. createAnonymous reuses that second
 * constructor with fixed credentials. Every field except newPassword is final, so newPassword is
 * the only value that can change after construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l;

import android.os.Build;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @Expose
    @SerializedName("token")
    private final String token;

    @Expose
    @SerializedName("contexto")
    private final String context;

    @Expose
    @SerializedName("telefone")
    private final String phone;

    @Expose
    @SerializedName("login")
    private final String login;

    @Expose
    @SerializedName("senha")
    private final String password;

    @Expose
    @SerializedName("idDispositivo")
    private final String deviceId;

    @Expose
    @SerializedName("so")
    private final String os;

    @Expose
    @SerializedName("versaoSO")
    private final String osVersion;

    @Expose
    @SerializedName("versaoApp")
    private final String appVersion;

    @Expose
    @SerializedName("nomeApp")
    private final String appName;

    @Expose
    @SerializedName("pais")
    private final String country;

    @Expose
    @SerializedName("codigo")
    private final String code;

    @Expose
    @SerializedName("customBaseURL")
    private final String customBaseUrl;

    @Expose
    @SerializedName("isLoginAnonimo")
    private final Boolean anonymousLogin;

    /**
     * Public and not final, so callers assign it directly after construction; it is null until
     * set.
     */
    @Expose
    @SerializedName("novaSenha")
    public String newPassword;

    /**
     * Builds a request that carries only a token and a context.
     */
    public LoginRequest(final String token, final String context) {
        this.token = token;
        this.context = context;

        phone = null;
        login = null;
        password = null;
        deviceId = null;
        os = null;
        osVersion = null;
        appVersion = null;
        appName = null;
        country = null;
        code = null;
        customBaseUrl = null;
        // Set to false rather than null, so this form still sends an explicit false flag.
        anonymousLogin = false;
    }

    public LoginRequest(String context, String phone, String login, final String password,
                        final String deviceId, String country, String code, String customBaseUrl,
                        boolean anonymousLogin) {
        this.context = AppUtils.isNullOrEmpty(context) ? null : context.replace("https://", "")
                .replace("http://", "");
        this.phone = formatPhone(phone);
        this.login = login;
        this.password = password;
        this.deviceId = deviceId;
        this.os = "ANDROID";
        // Read from the running device at construction time.
        this.osVersion = Build.VERSION.RELEASE;
        this.appVersion = "9.7.5";
        this.appName = "ACADEMICO_RESPONSAVEL_ALUNO";
        this.country = this.identity(country);
        this.code = code;
        this.customBaseUrl = customBaseUrl;
        this.anonymousLogin = anonymousLogin;

        // The token is final, so this form has to assign it explicitly, and here it is null.
        token = null;
    }

    public static LoginRequest createAnonymous(final String deviceId, final String context) {
        // Uses the same fixed string as login and password, sends no phone, country, code or
        // custom URL, and sets the anonymous flag.
        return new LoginRequest(context, null, "_$Anonimous$", "_$Anonimous$",
                deviceId, null, null, null, true);
    }

    private String identity(String value) {
        return value;
    }

    /**
     * Removes parentheses and dashes and then trims the ends: "(11) 9999-0000" becomes "11
     * 99990000", so inner spaces remain. Null or empty input is returned unchanged.
     */
    private String formatPhone(String phone) {
        if (AppUtils.isNullOrEmpty(phone)) return phone;
        return phone.replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .trim();
    }

    public String getPassword() {
        return password;
    }

    public String getCustomBaseUrl() {
        return customBaseUrl;
    }
}
