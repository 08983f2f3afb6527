/*
 * Holds the signed-in user's profile, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the two Integer ids with writeValue and the six
 * strings with writeString. The Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence, so the two lists must stay in step. userId and login travel through JSON and
 * parcels but have no getter here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GpsLoggedUser implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("idUsuario")
    @Expose
    private Integer userId;

    @SerializedName("nomeCompleto")
    @Expose
    private String name;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("telefoneCelular")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("numeroDocumento")
    @Expose
    private String docNumber;

    @SerializedName("urlFoto")
    @Expose
    private String photoUrl;


    public GpsLoggedUser() {
    }

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel exactly; swapping two
     * lines would, for example, put the phone string into name.
     */
    public GpsLoggedUser(Parcel parcel) {
        this();

        // readValue returns the boxed value that was written, or null for a null id; the
        // instanceof check turns any non-Integer result into null instead of failing the cast.
        Object idValue = parcel.readValue(int.class.getClassLoader());
        this.id = idValue instanceof Integer ? (Integer) idValue : null;
        Object userIdValue = parcel.readValue(int.class.getClassLoader());
        this.userId = userIdValue instanceof Integer ? (Integer) userIdValue : null;
        this.name = parcel.readString();
        this.login = parcel.readString();
        this.phone = parcel.readString();
        this.email = parcel.readString();
        this.docNumber = parcel.readString();
        this.photoUrl = parcel.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Android finds this static field by name to rebuild instances; the null argument only selects
     * the public constructor and is otherwise ignored.
     */
    public static final Creator CREATOR = new Creator(null);

    public static final class Creator implements Parcelable.Creator {
        private Creator() {}

        public Creator(Object defaultConstructorMarker) {
            this();
        }

        @Override
        public GpsLoggedUser createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public GpsLoggedUser[] newArray(int size) {
            return newArrayOfSize(size);
        }

        /**
         * The Kotlin null check rejects a null parcel with an exception before the constructor
         * runs.
         */
        public GpsLoggedUser parseParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new GpsLoggedUser(parcel);
        }

        public GpsLoggedUser[] newArrayOfSize(int size) {
            return new GpsLoggedUser[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeValue(this.id);
        parcel.writeValue(this.userId);
        parcel.writeString(this.name);
        parcel.writeString(this.login);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        parcel.writeString(this.docNumber);
        parcel.writeString(this.photoUrl);
    }

}
