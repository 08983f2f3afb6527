/*
 * Holds one notification about an entrance as exposed by the JSON API. Gson maps the keys named in
 * @SerializedName onto the public fields, and @Parcel pairs the class with the wrapper that passes
 * it between Android components. The fields are public and read directly by that wrapper, and the
 * getters and setters only read and assign them, with no checks.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EntranceNotification {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("mensagem")
    @Expose
    public String message;
    @SerializedName("tipo")
    @Expose
    public String notificationType;
    @SerializedName("destinatario")
    @Expose
    public String receiverType;
    @SerializedName("data")
    @Expose
    public String date;

    /**
     * The date is not a constructor argument, so it stays null until setDate or a direct
     * assignment. The parcel reader assigns it right after calling this constructor. The fourth
     * argument is stored as receiverType.
     */
    public EntranceNotification(Integer id, String message,
                                String notificationType, String destinatario) {
        super();
        this.id = id;
        this.message = message;
        this.notificationType = notificationType;
        this.receiverType = destinatario;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setReceiverType(String destinatario) {
        this.receiverType = destinatario;
    }

}
