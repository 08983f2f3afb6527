/*
 * Persists an account's profile, login details and the app and server settings tied to it as a
 * Realm object, is filled from JSON by Gson through the @SerializedName keys on its @Expose
 * fields, and is marked for Parceler so User$$Parcelable can carry it. Every public getter and
 * setter goes through a realmGet$/realmSet$ pair from the Realm proxy interface, and here those
 * pairs only read and write the fields. Several getters soften the raw values: baseUrl, email,
 * token and username come back as "" when AppUtils.isNullOrEmpty flags them, and the three Boolean
 * flags come back false when null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_UserRealmProxyInterface;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class User extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_UserRealmProxyInterface {

    public static final int USER_MIGRATION_ID = -100;

    /**
     * The JSON id may arrive under either key; it is stored as a primitive int, so it stays 0
     * until set.
     */
    @Expose
    @SerializedName(value = "id", alternate = {"idUsuario"})
    private int id;

    @Expose
    @SerializedName(value = "nome", alternate = {"nomeCompleto"})
    private String name;
    private String surName;
    private String username;
    /**
     * When built from the add-user form, this holds at least 13 characters.
     */
    private String phoneNumber;
    /**
     * When built from the add-user form through UserFormField, this holds at least 14 characters.
     */
    @Expose
    @SerializedName("telefoneCelular")
    private String cellPhoneNumber;
    @Expose
    @SerializedName("email")
    private String email;
    private String password;
    @Expose
    @SerializedName("urlFoto")
    private String imageURL;
    private String appName;
    private String appVersion;
    private String appIconUrl;
    private String baseScheme;
    private String deviceId;
    private String operationalSystem;
    private String osVersion;
    @Expose
    @SerializedName("token")
    private String token;
    private String baseUrl;
    /**
     * Filled from the form's comment field by UserFormField.buildUser.
     */
    private String comments;
    /**
     * Primitive, so it never holds null; every constructor still sets it false explicitly.
     */
    private boolean status;
    /**
     * These three Boolean flags can be null, and getSelected, isAnonymousLogin and
     * getForceChangePassword report null as false.
     */
    private Boolean isSelected;
    private String baseApi;
    private Boolean isAnonymousLogin;
    private Boolean forceChangePassword;

    /**
     * Leaves every other field at its default, so the strings and Boolean flags start null and id
     * starts at 0.
     */
    public User() {
        setStatus(false);
    }

    /**
     * Parameters land in fields with other names: escolaNome in name, escolaLogin in email,
     * urlFotoEscola in imageURL, timeId in username, timeNome in token and timeIconeResource in
     * id. Anonymous login is set to false.
     */
    public User(String escolaNome, String escolaLogin,
                String urlFotoEscola, String timeId,
                String timeNome, int timeIconeResource, String baseUrl, String appName,
                String appIconUrl, String baseScheme, String baseApi,
                Boolean forceChangePassword) {

        setStatus(false);
        setName(escolaNome);
        setEmail(escolaLogin);
        setImageURL(urlFotoEscola);
        setUsername(timeId);
        setToken(timeNome);
        setId(timeIconeResource);
        setBaseUrl(baseUrl);
        setAppName(appName);
        setAnonymousLogin(false);
        setAppIconUrl(appIconUrl);
        setBaseScheme(baseScheme);
        setBaseApi(baseApi);
        setForceChangePassword(forceChangePassword);

    }

    /**
     * The username fills both email and username; no token is set here.
     */
    public User(String username, String password, String appName, String deviceId,
                String operationalSystem, String osVersion, String appVersion) {
        setStatus(false);
        setEmail(username);
        setUsername(username);
        setPassword(password);
        setAppName(appName);
        setDeviceId(deviceId);
        setOperationalSystem(operationalSystem);
        setOsVersion(osVersion);
        setAppVersion(appVersion);

    }

    /**
     * Builds a new User field by field instead of returning this instance, so the copy can be
     * changed without touching the source.
     */
    public User copy() {
        User copied = new User();
        copied.setStatus(isStatus());
        // Token, email, username and baseUrl are read with realmGet$, so they are copied as
        // stored, null or empty included, and are not turned into "" as their public getters
        // would.
        copied.setToken(realmGet$token());
        copied.setId(getId());
        copied.setName(getName());
        copied.setSurName(getSurName());
        copied.setPhoneNumber(getPhoneNumber());
        copied.setCellPhoneNumber(getCellPhoneNumber());
        copied.setEmail(realmGet$email());
        copied.setPassword(getPassword());
        copied.setImageURL(getImageURL());
        copied.setAppName(getAppName());
        copied.setAppVersion(getAppVersion());
        copied.setDeviceId(getDeviceId());
        copied.setOperationalSystem(getOperationalSystem());
        copied.setOsVersion(getOsVersion());
        copied.setUsername(realmGet$username());
        copied.setComments(getComments());
        copied.setBaseUrl(realmGet$baseUrl());
        copied.setAppIconUrl(getAppIconUrl());
        copied.setBaseScheme(getBaseScheme());
        copied.setBaseApi(getBaseApi());
        // isSelected, isAnonymousLogin and forceChangePassword are not copied, so the copy holds
        // null for them and their getters report false.
        return copied;
    }


    public String getAppIconUrl() {
        return realmGet$appIconUrl();
    }

    public void setAppIconUrl(String appIconUrl) {
        realmSet$appIconUrl(appIconUrl);
    }

    public String getAppName() {
        return realmGet$appName();
    }

    public void setAppName(String appName) {
        realmSet$appName(appName);
    }

    public String getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public String getBaseApi() {
        return realmGet$baseApi();
    }

    public void setBaseApi(String baseApi) {
        realmSet$baseApi(baseApi);
    }

    public String getBaseScheme() {
        return realmGet$baseScheme();
    }

    public void setBaseScheme(String baseScheme) {
        realmSet$baseScheme(baseScheme);
    }

    public String getBaseUrl() {
        // A value flagged by AppUtils.isNullOrEmpty comes back as ""; getEmail, getToken and
        // getUsername follow the same rule, and the stored field is left unchanged.
        if (AppUtils.isNullOrEmpty(realmGet$baseUrl())) return "";
        return realmGet$baseUrl();
    }

    public void setBaseUrl(String baseUrl) {
        realmSet$baseUrl(baseUrl);
    }

    public String getCellPhoneNumber() {
        return realmGet$cellPhoneNumber();
    }

    public void setCellPhoneNumber(String cellPhoneNumber) {
        realmSet$cellPhoneNumber(cellPhoneNumber);
    }

    public String getComments() {
        return realmGet$comments();
    }

    public void setComments(String comments) {
        realmSet$comments(comments);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public String getEmail() {
        if (AppUtils.isNullOrEmpty(realmGet$email())) return "";
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Splits on single spaces and keeps the first piece, so "first last" gives "first", while a
     * name starting with a space gives ""; a null or empty name gives null.
     */
    public String getFirstName() {
        if (!TextUtils.isEmpty(getName())) {
            return getName().split(" ")[0];
        }
        return null;
    }

    public Boolean getForceChangePassword() {
        return realmGet$forceChangePassword() != null ? realmGet$forceChangePassword() : false;
    }

    public void setForceChangePassword(Boolean arg) {
        realmSet$forceChangePassword(arg);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getImageURL() {
        return realmGet$imageURL();
    }

    public void setImageURL(String imageURL) {
        realmSet$imageURL(imageURL);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getOperationalSystem() {
        return realmGet$operationalSystem();
    }

    public void setOperationalSystem(String operationalSystem) {
        realmSet$operationalSystem(operationalSystem);
    }

    public String getOsVersion() {
        return realmGet$osVersion();
    }

    public void setOsVersion(String osVersion) {
        realmSet$osVersion(osVersion);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public Boolean getSelected() {
        if (realmGet$isSelected() == null) return false;
        return realmGet$isSelected();
    }

    public void setSelected(Boolean selected) {
        realmSet$isSelected(selected);
    }

    public String getSurName() {
        return realmGet$surName();
    }

    public void setSurName(String surName) {
        realmSet$surName(surName);
    }

    public String getToken() {
        if (AppUtils.isNullOrEmpty(realmGet$token())) return "";
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    /**
     * Joins the id and the base URL with an underscore: id 12 with base URL "x" gives "12_x", and
     * an empty base URL gives "12_".
     */
    public String getUserInternalKey() {
        return String.format(Locale.getDefault(), "%d_%s", getId(), getBaseUrl());
    }

    @Override
    public void setUserSessionKey(String key) {

    }

    /**
     * Returns the raw token, so unlike getToken it can be null.
     */
    public String getUserSessionKey() {
        return realmGet$token();
    }

    public String getUsername() {
        if (AppUtils.isNullOrEmpty(realmGet$username())) return "";
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * Declared as Boolean but never returns null, since a null flag becomes false.
     */
    public Boolean isAnonymousLogin() {
        if (realmGet$isAnonymousLogin() == null) return false;
        return realmGet$isAnonymousLogin();
    }

    public void setAnonymousLogin(Boolean anonymousLogin) {
        realmSet$isAnonymousLogin(anonymousLogin);
    }

    /**
     * True only when AppUtils.isNullOrEmpty does not flag the token; status and the anonymous flag
     * play no part.
     */
    public boolean isAuthenticated() {
        return !AppUtils.isNullOrEmpty(realmGet$token());
    }

    public boolean isStatus() {
        return realmGet$status();
    }

    public void setStatus(boolean status) {
        realmSet$status(status);
    }

    // Getters and Setters //

    @Override
    public String realmGet$appIconUrl() {
        return appIconUrl;
    }

    /**
     * Like every realmSet$ here, this only assigns the field, so values are kept as given, null
     * and empty included.
     */
    @Override
    public void realmSet$appIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    @Override
    public String realmGet$appName() {
        return appName;
    }

    @Override
    public void realmSet$appName(String appName) {
        this.appName = appName;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String realmGet$baseApi() {
        return baseApi;
    }

    @Override
    public void realmSet$baseApi(String baseApi) {
        this.baseApi = baseApi;
    }

    @Override
    public String realmGet$baseScheme() {
        return baseScheme;
    }

    @Override
    public void realmSet$baseScheme(String baseScheme) {
        this.baseScheme = baseScheme;
    }

    @Override
    public String realmGet$baseUrl() {
        return baseUrl;
    }

    @Override
    public void realmSet$baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String realmGet$cellPhoneNumber() {
        return cellPhoneNumber;
    }

    @Override
    public void realmSet$cellPhoneNumber(String cellPhoneNumber) {
        this.cellPhoneNumber = cellPhoneNumber;
    }

    @Override
    public String realmGet$comments() {
        return comments;
    }

    @Override
    public void realmSet$comments(String comments) {
        this.comments = comments;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public Boolean realmGet$forceChangePassword() {
        return forceChangePassword;
    }

    @Override
    public void realmSet$forceChangePassword(Boolean forceChangePassword) {
        this.forceChangePassword = forceChangePassword;
    }

    /**
     * id and status are the primitive accessor pairs, so they can never hold null; when unset they
     * read 0 and false.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Raw flag, null when never set, for example after copy; isAnonymousLogin hides that null.
     */
    @Override
    public Boolean realmGet$isAnonymousLogin() {
        return isAnonymousLogin;
    }

    @Override
    public void realmSet$isAnonymousLogin(Boolean isAnonymousLogin) {
        this.isAnonymousLogin = isAnonymousLogin;
    }

    @Override
    public Boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public void realmSet$isSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$operationalSystem() {
        return operationalSystem;
    }

    @Override
    public void realmSet$operationalSystem(String operationalSystem) {
        this.operationalSystem = operationalSystem;
    }

    @Override
    public String realmGet$osVersion() {
        return osVersion;
    }

    @Override
    public void realmSet$osVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(boolean status) {
        this.status = status;
    }

    @Override
    public String realmGet$surName() {
        return surName;
    }

    @Override
    public void realmSet$surName(String surName) {
        this.surName = surName;
    }

    /**
     * This raw token read backs getUserSessionKey, isAuthenticated and copy.
     */
    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }


}
