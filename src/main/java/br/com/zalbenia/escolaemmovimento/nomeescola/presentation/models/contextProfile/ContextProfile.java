/*
 * Describes the school context and its user as returned by the server. Gson maps the JSON keys
 * onto the @Expose fields, while the anonymous-login flag, base API and base scheme are set
 * locally through setters. The object moves between screens through Parceler (@Parcel) and is
 * turned into a User by asUser. Some getters normalise missing values: appName and url become
 * empty strings, and forceChangePassword reads false when unset.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ContextProfile {

    @Expose @SerializedName("nomeCompleto") private String userName;
    @Expose @SerializedName("email") private String userEmail;
    @Expose @SerializedName("urlPublicaFoto") private String userAvatar;
    @Expose @SerializedName("login") private String userLogin;
    /**
     * Primitive int, so a missing id key leaves it at 0.
     */
    @Expose @SerializedName("id") private int userId;
    @Expose @SerializedName("token") private String userToken;
    @Expose @SerializedName("nomeAplicacao") private String appName;
    @Expose @SerializedName("contexto") private String url;
    @Expose @SerializedName("urlLogoContexto") private String urlLogoContext;
    @Expose @SerializedName("urlIconeContexto") private String urlIconContext;
    @Expose @SerializedName("urlRecuperacaoSenha") private String urlRetrievePassword;
    /**
     * Boxed Booleans, so an absent key stays null. getValidPassword passes null through, while
     * getForceChangePassword maps it to false.
     */
    @Expose @SerializedName("senhaValidada") private Boolean isValidPassword;
    @Expose @SerializedName("exigirTrocaSenha") private Boolean forceChangePassword;

    @Expose @SerializedName("telefoneCelular") private String userPhoneNumber;

    private boolean isAnonymousLogin;
    private String baseApi;
    private String baseScheme;

    public static final String ALLOW_CHOOSE_BASE_URL_PASS = "PASSWORD_PLACEHOLDER";
    public static final String ALLOW_CHOOSE_BASE_URL_USER = "USERNAME_PLACEHOLDER";

    /**
     * Parceler and Gson both rely on a no-argument constructor to create instances.
     */
    public ContextProfile(){
    }

    /**
     * Starts a profile that knows only its context from a URL; every other field keeps its
     * default.
     */
    public ContextProfile(String contextInUrl){

        url = contextInUrl;
    }

    /**
     * Copies identity, context and base URL fields into a new User; the anonymous flag is set
     * after construction. The raw forceChangePassword field is passed, not the getter, so the User
     * can receive null here.
     */
    public User asUser(){

        User user = new User(userName, userEmail, userAvatar, userLogin, userToken, userId, url, appName,
            urlIconContext, baseScheme, baseApi, forceChangePassword );

        user.setAnonymousLogin(isAnonymousLogin);

        return user;
    }

    /**
     * A null or empty appName is stored back as "", so this getter never returns null.
     */
    public String getAppName() {

        if (AppUtils.isNullOrEmpty(appName)){
            appName = "";
        }

        return appName;
    }

    public String getBaseApi() {

        return baseApi;
    }

    public String getBaseScheme() {

        return baseScheme;
    }

    /**
     * Returns false for an unset value instead of null, so callers can unbox the result without a
     * null check.
     */
    public Boolean getForceChangePassword() {
        if (forceChangePassword == null)
            return false;

        return forceChangePassword;
    }

    /**
     * As in getAppName, a null or empty url is replaced by "" and kept in the field.
     */
    public String getUrl() {

        if (AppUtils.isNullOrEmpty(url)){
            url = "";
        }

        return url;
    }

    public String getUrlIconContext() {
        return urlIconContext;
    }

    public String getUrlLogoContext() {
        return urlLogoContext;
    }

    public String getUrlRetrievePassword() { return urlRetrievePassword; }

    public String getUserAvatar() {

        return userAvatar;
    }

    public int getUserId() {

        return userId;
    }

    public String getUserLogin() {

        return userLogin;
    }

    public String getUserName() {

        return userName;
    }

    public String getUserToken() {

        return userToken;
    }

    public Boolean getValidPassword() {

        return isValidPassword;
    }

    public boolean isAnonymousLogin() {

        return isAnonymousLogin;
    }

    public void setAnonymousLogin(boolean anonymousLogin) {

        isAnonymousLogin = anonymousLogin;
    }

    public void setAppName(String appName) {

        this.appName = appName;
    }

    public void setBaseApi(String baseApi) {

        this.baseApi = baseApi;
    }

    public void setBaseScheme(String baseSchemes) {

        this.baseScheme = baseSchemes;
    }

    public void setForceChangePassword(Boolean forceChangePassword) {
        this.forceChangePassword = forceChangePassword;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setUrlIconContext(String urlIconContext) {

        this.urlIconContext = urlIconContext;
    }

    public void setUrlLogoContext(String urlLogoContext) {

        this.urlLogoContext = urlLogoContext;
    }

    public void setUrlRetrievePassword(String urlRetrievePassword) {

        this.urlRetrievePassword = urlRetrievePassword;
    }

    public void setUserAvatar(String userAvatar) {

        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {

        this.userId = userId;
    }

    public void setUserLogin(String userLogin) {

        this.userLogin = userLogin;
    }

    public void setUserName(String userName) {

        this.userName = userName;
    }

    public void setUserToken(String userToken) {

        this.userToken = userToken;
    }

    public void setValidPassword(Boolean validPassword) {

        isValidPassword = validPassword;
    }

}
