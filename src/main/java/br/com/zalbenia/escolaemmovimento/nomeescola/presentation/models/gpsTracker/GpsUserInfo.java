/*
 * Collects a user's id, name, document number, email and phone for Gson to serialize under the
 * Portuguese JSON keys. Values go in only through the setters because there are no getters; Gson
 * reads the private fields directly.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GpsUserInfo {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("nomeCompleto")
    @Expose
    private String name;

    @SerializedName("numeroDocumento")
    @Expose
    private String docNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("telefoneCelular")
    @Expose
    private String phone;

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

}
