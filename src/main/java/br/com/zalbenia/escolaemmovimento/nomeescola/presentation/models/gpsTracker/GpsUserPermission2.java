/*
 * Builds a request body on top of BaseRequest, whose constructor receives the message, and adds an
 * authorization reference, start and end dates, a nested GpsUserInfo and a type. Each of these
 * fields starts null until its setter is called, and Gson then serializes it under the key shown.
 * The Date fields are written in whatever date format the Gson instance is configured with.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class GpsUserPermission2 extends BaseRequest {

    public GpsUserPermission2(String message) {
        super(message);
    }

    @SerializedName("referencia")
    @Expose
    private String reference;

    @SerializedName("dataInicioAutorizacao")
    @Expose
    private Date startDate;

    @SerializedName("dataFimAutorizacao")
    @Expose
    private Date endDate;

    @SerializedName("usuario")
    @Expose
    private GpsUserInfo user;

    @SerializedName("tipo")
    @Expose
    private String type;

    public final void setUser(GpsUserInfo user) {
        this.user = user;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Companion has no members; the null argument only selects its public constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }
}
