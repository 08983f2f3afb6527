/*
 * Holds the person who opened a request: id, name and photo URL, stored in Realm and filled by
 * Gson. Request.buildNotification copies these into the Author of the Message it builds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Requester extends RealmObject implements SessionKeyHolder {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("nome")
    @Expose
    private String name;

    @SerializedName("openFotoUsuario")
    @Expose
    private String photoUrl;

    public int getId() {
        return this.id;
    }

    public void setId(Integer id) {
        // The field is a primitive int, so a null id becomes -1.
        this.id = (id != null ? id : -1);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        // Title-cased on read through AppUtils.toTitleCase; the stored name is unchanged.
        return AppUtils.toTitleCase(this.name);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * The session key is discarded.
     */
    @Override
    public void setUserSessionKey(String userSessionKey) {

    }
}
