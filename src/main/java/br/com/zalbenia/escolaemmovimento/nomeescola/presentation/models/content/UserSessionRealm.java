/*
 * Holds a user's session data as a Realm row: an ownership flag, id, full name and photo URL,
 * which Gson maps from the JSON keys souProprietario, id, nomeCompleto and openFotoUrl. sessionKey
 * carries no Gson annotations and is assigned through the SessionKeyHolder method, so the row can
 * be matched to its session.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class UserSessionRealm extends RealmObject
    implements SessionKeyHolder {

    /**
     * Boxed Boolean, so a missing souProprietario key leaves it null rather than false, and
     * getOwner can then return null.
     */
    @Expose
    @SerializedName("souProprietario")
    private Boolean owner;

    @Expose
    @SerializedName("id")
    private Integer userId;

    @Expose
    @SerializedName("nomeCompleto")
    private String fullName;

    @Expose
    @SerializedName("openFotoUrl")
    private String openPhotoUrl;

    private String sessionKey;

    /**
     * Realm needs a public no-argument constructor to build instances from stored rows.
     */
    public UserSessionRealm(){

    }

    public Integer getUserId() {
        return userId;
    }

    public void setOwner(Boolean owner) {

        this.owner = owner;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Boolean getOwner() {
        return owner;
    }

    public void setOpenPhotoUrl(String openPhotoUrl) {
        this.openPhotoUrl = openPhotoUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getOpenPhotoUrl() {
        return openPhotoUrl;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Forwards to setSessionKey; both setters write the same field.
     */
    @Override public void setUserSessionKey(String userSessionKey) {
        setSessionKey(userSessionKey);
    }
}
