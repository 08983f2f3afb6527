/*
 * Holds a GPS tracking permission from the API: an id, a reference, a type string, and the student
 * and user it concerns, plus two string constants also returned by static getters. Fields are
 * public and assigned directly by the parcel wrapper, and toUser turns the nested user into the
 * app's User model.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GpsUserPermission {

    public final static String TEMPORARY = "TEMPORARIO";
    public final static String PERMANENT = "PERMANENTE";

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("referencia")
    @Expose
    public String reference;

    @SerializedName("cliente")
    @Expose
    public GpsUserPermissionStudent student;

    @SerializedName("tipo")
    @Expose
    public String type;

    @SerializedName("usuario")
    @Expose
    public GpsUserPermissionUser user;

    public static String getPERMANENT() {
        return PERMANENT;
    }

    public static String getTEMPORARY() {
        return TEMPORARY;
    }

    public Integer getId() {
        return id;
    }

    public String getReference() {
        return reference;
    }

    public GpsUserPermissionStudent getStudent() {
        return student;
    }

    public String getType() {
        return type;
    }

    public GpsUserPermissionUser getUser() {
        return user;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStudent(GpsUserPermissionStudent student) {
        this.student = student;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(GpsUserPermissionUser user) {
        this.user = user;
    }

    /**
     * Builds a new User from the nested user's id, name, shortName and docNumber fields, with
     * shortName going to the surname; a null user field makes the first access throw
     * NullPointerException.
     */
    public User toUser() {
        User user = new User();
        user.setId(this.user.id);
        user.setName(this.user.name);
        user.setSurName(this.user.shortName);
        user.setName(this.user.docNumber);
        return user;
    }
}
