/*
 * Stores a group (numeric id, display name and open URL) as a Realm row that Gson can also fill
 * from the JSON keys id, nome and openUrl. The session key has no Gson annotations and is filled
 * in through the SessionKeyHolder method instead, which ties the stored row to a user session.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.content;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GroupRealm extends RealmObject
    implements SessionKeyHolder {

    @SerializedName("id")
    @Expose
    private Integer groupId;

    @SerializedName("nome")
    @Expose
    private String name;

    @SerializedName("openUrl")
    @Expose
    private String openUrl;

    private String sessionKey;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public GroupRealm(){

    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Only forwards to setSessionKey, so both setters write the same field.
     */
    @Override public void setUserSessionKey(String userSessionKey) {
        setSessionKey(userSessionKey);
    }
}
