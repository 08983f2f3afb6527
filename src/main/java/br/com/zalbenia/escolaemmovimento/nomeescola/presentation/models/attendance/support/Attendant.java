/*
 * Holds the attendant of a request as stored in Realm and filled by Gson from the JSON keys "id",
 * "nome" and "openFotoUsuario". Request keeps one of these as its attendant.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Attendant extends RealmObject implements SessionKeyHolder {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nome")
    @Expose
    private String name;
    @SerializedName("openFotoUsuario")
    @Expose
    private String photoUrl;


    public String getName() {
        return this.name;
    }

    public void setId(Integer id) {
        // The field is a primitive int, so a null id is stored as -1.
        this.id = (id != null ? id : -1);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The session key is dropped; this model keeps no per-session state.
     */
    @Override
    public void setUserSessionKey(String userSessionKey) {

    }
}
