/*
 * Holds the app configuration that the server returns as JSON. Gson maps it through the
 * @SerializedName keys onto fields, and the rest of the app reads them through getters. Most
 * getters return the stored value as is. getClients, getEventTypes and getTranslations replace a
 * null with an empty object, and getClients also puts an all-clients entry at the front.
 * isVersionOutdated and isBelowMinimumVersion compare the installed version string with the
 * server's latest and minimum versions through one shared dotted-number comparison.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppConfig extends BaseResponse{

    @Expose
    @SerializedName("exibicaoMenuPrincipal") private String mainMenuDisplay;

    @Expose
    @SerializedName("banner") private String banner;

    @Expose
    @SerializedName("corFundoGrade") private String gridBackgroundColor;

    /**
     * Latest version the server advertises; isVersionOutdated compares the installed version
     * against it.
     */
    @Expose
    @SerializedName("versaoAppAndroid") private String appVersion;

    /**
     * Oldest version the server still accepts; isBelowMinimumVersion compares the installed
     * version against it.
     */
    @Expose
    @SerializedName("versaoAppAndroidMinima") private String minAppVersion;

    @Expose
    @SerializedName("nomeAplicacao") private String appName;

    @Expose
    @SerializedName("corPrimaria") private String primaryColor;

    @Expose
    @SerializedName("corSecundaria") private String secondaryColor;

    @Expose
    @SerializedName("urlImagemEntradaApp") private String entryImageUrl;

    @Expose
    @SerializedName("corFundoImagemEntradaApp") private String entryImageBackgroundColor;

    @Expose
    @SerializedName("corBarraNotificacao") private String notificationBarColor;

    @Expose
    @SerializedName("urlImagemLogo") private String logoUrl;

    @Expose
    @SerializedName("urlImagemCabecalho") private String headerImageUrl;

    @Expose
    @SerializedName("urlMigracaoAppAndroid") private String migrationUrl;

    @Expose
    @SerializedName("necessariaAprovacaoAlteracaoFoto") private Boolean photoChangeApprovalRequired;

    @Expose
    @SerializedName("precisaLimparCache") private Boolean needsCacheClear;

    @Expose
    @SerializedName("permissoes") private UserPermissions permissions = new UserPermissions();

    @Expose
    @SerializedName("menus") private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * Read through getClients, which can insert an entry into this same list.
     */
    @Expose
    @SerializedName("clientes") private List<Client> clients = new ArrayList<>();

    @Expose
    @SerializedName("calendarios") private List<EventType> eventTypes = new ArrayList<>();

    @Expose
    @SerializedName("identidadeEstudantil") private IdCardInfo studentIdCardInfo = null;

    @Expose
    @SerializedName("urlRecuperacaoSenha") private String passwordRecoveryUrl = null;

    @Expose
    @SerializedName("addUserPermissions") private LoginPermissions loginPermissions;

    @Expose
    @SerializedName("usuario") private User user = null;

    @Expose
    @SerializedName("termos") private Translations translations;

    public String getMainMenuDisplay() {
        return mainMenuDisplay;
    }

    public UserPermissions getPermissions() {
        return permissions;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public List<Client> getClients() {
        if (this.clients == null)
            this.clients = new ArrayList<>();

        if (clients.size() > 0 && !clients.get(0).getId().contentEquals("0"))
            clients.add(0,new Client("0","Todos"));

        return this.clients;
    }

    /**
     * Swaps a null list for an empty one that it also stores, so callers can iterate without a
     * null check.
     */
    public List<EventType> getEventTypes() {
        if (this.eventTypes == null)
            this.eventTypes = new ArrayList<>();

        return this.eventTypes;
    }

    public LoginPermissions getLoginPermissions() { return this.loginPermissions; }

    public String getBanner() {
        return banner;
    }

    public String getGridBackgroundColor() {
        return gridBackgroundColor;
    }

    public User getUser() {
        return user;
    }


    /**
     * True when the server's latest version is higher than versionName. If AppUtils.isNullOrEmpty
     * flags either string, the answer is false, so a missing server value never marks the app as
     * outdated.
     */
    public Boolean isVersionOutdated(String versionName){
        String actualVersion = versionName;
        String versionFromServer = getAppVersion();

        if(AppUtils.isNullOrEmpty(versionFromServer) || AppUtils.isNullOrEmpty(actualVersion))
            return false;

        return isVersionGreater(actualVersion, versionFromServer);
    }

    /**
     * Same comparison against the minimum version, so true means the installed versionName is
     * older than the oldest version the server allows.
     */
    public Boolean isBelowMinimumVersion(String versionName) {
        String actualVersion = versionName;
        String versionFromServer = getMinAppVersion();

        if (AppUtils.isNullOrEmpty(versionFromServer) || AppUtils.isNullOrEmpty(actualVersion))
            return false;

        return isVersionGreater(actualVersion, versionFromServer);
    }

    /**
     * Removes spaces, then compares dotted numeric versions part by part, and returns true only
     * when the server's version is strictly higher. The loop runs over the server's parts, and a
     * part missing from the installed version counts as 0. Server 2.10 vs installed 2.9 gives 10 >
     * 9, so true; server 1.2.1 vs 1.2 gives 1 > 0, so true; server 1.2 vs 1.2.1 ends the loop with
     * all parts equal, so false.
     */
    private boolean isVersionGreater(String actualVersion, String versionFromServer) {
        actualVersion = actualVersion.replace(" ","").trim();
        versionFromServer = versionFromServer.replace(" ","").trim();

        // split takes a regex, so the dot must be escaped; an unescaped "." would match every
        // character.
        String[] serverVersionArray = versionFromServer.split("\\.");
        String[] actualVersionArray = actualVersion.split("\\.");

        try {
            for (int i = 0; i < serverVersionArray.length; i++) {
                Integer serverItem = Integer.parseInt(serverVersionArray[i]);
                Integer actualItem = actualVersionArray.length > i ? Integer.parseInt(actualVersionArray[i]) : 0;

                if (serverItem > actualItem)
                    return true;
                else if (serverItem < actualItem)
                    return false;
            }
        }
        catch (NumberFormatException ex){
            // a non-numeric version part counts as not greater
        }

        return false;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getPrimaryColor() { return primaryColor; }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getEntryImageUrl() {
        return entryImageUrl;
    }

    public String getEntryImageBackgroundColor() {
        return entryImageBackgroundColor;
    }

    public String getNotificationBarColor() { return notificationBarColor; }

    public String getLogoUrl() {
        return logoUrl;
    }

    public IdCardInfo getStudentIdCardInfo() {
        return studentIdCardInfo;
    }

    /**
     * True when the response carried no student id card object.
     */
    public boolean isStudentIdCardMissing() { return getStudentIdCardInfo() == null; }

    public String getPasswordRecoveryUrl() { return passwordRecoveryUrl; }

    public String getMinAppVersion() { return minAppVersion; }

    /**
     * Lazily stores an empty Translations when none came from the server, so callers never get
     * null, though all of its labels are then null.
     */
    public Translations getTranslations() {
        if(translations == null) {
            this.translations = new Translations();
        }

        return translations;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getMigrationUrl() {
        return migrationUrl;
    }

    public void setLoginPermissions(LoginPermissions loginPermissions) {
        this.loginPermissions = loginPermissions;
    }

    /**
     * Replaces the whole list; getMenuItems then returns whatever list was set here, including
     * null.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public Boolean getPhotoChangeApprovalRequired() { return photoChangeApprovalRequired; }

    public Boolean getNeedsCacheClear() { return this.needsCacheClear; }
}
