/*
 * Models a message author, mapped by Gson from "id", "nome" and "openFotoUsuario" and stored by
 * Realm with the id as primary key. Public getters and setters go through the realmGet$/realmSet$
 * accessors, so a Realm proxy can take over field access. The session key is not part of the JSON
 * and is set only locally, through setUserSessionKey.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SessionKeyHolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_AuthorRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Author extends RealmObject implements SessionKeyHolder, br_com_zalbenia_escolaemmovimento_nomeescola_presentation_models_attendance_message_AuthorRealmProxyInterface {

    /**
     * The id is boxed because it is the Realm primary key; getId unboxes it, so the id must be set
     * before getId is called.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("nome")
    private String name;

    @Expose
    @SerializedName("openFotoUsuario")
    private String photoUrl;

    /**
     * Holds the key passed to setUserSessionKey; only realmGet$sessionKey reads it back.
     */
    private String sessionKey;

    public Author() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the stored Integer auto-unboxed to int.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$sessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$sessionKey() {
        return sessionKey;
    }

    @Override
    public void setUserSessionKey(String userSessionKey) {
        realmSet$sessionKey(userSessionKey);
    }
}
