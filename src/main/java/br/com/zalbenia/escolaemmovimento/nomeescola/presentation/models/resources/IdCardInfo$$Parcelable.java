/*
 * Writes the six strings of an IdCardInfo into a Parcel and reads them back through its setters,
 * as the Parcelable wrapper that Parceler uses for this model. CREATOR and writeToParcel each open
 * a fresh IdentityCollection. The static read and write take a collection as a parameter so that a
 * containing wrapper can share one. Every record starts with an identity int. An instance already
 * handled in the same pass is written as that int only and read back as the same object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdCardInfo$$Parcelable implements Parcelable, ParcelWrapper<IdCardInfo> {
    private IdCardInfo wrappedIdCardInfo;
    public static final Creator<IdCardInfo$$Parcelable> CREATOR = new Creator<IdCardInfo$$Parcelable>() {
        public IdCardInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new IdCardInfo$$Parcelable(IdCardInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public IdCardInfo$$Parcelable[] newArray(int size) {
            return new IdCardInfo$$Parcelable[size];
        }
    };

    public IdCardInfo$$Parcelable(IdCardInfo wrappedIdCardInfo) {
        this.wrappedIdCardInfo = wrappedIdCardInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.wrappedIdCardInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Fields are written in this order: reader type, orientation, background color, background
     * logo URL, text color, logo URL. read must consume them in exactly this order, or values
     * shift into the wrong fields.
     */
    public static void write(IdCardInfo idCardInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(idCardInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(idCardInfo));
            parcel.writeString(idCardInfo.getReaderType());
            parcel.writeString(idCardInfo.getOrientationType());
            parcel.writeString(idCardInfo.getBackgroundColor());
            parcel.writeString(idCardInfo.getUrlBackgroundLogo());
            parcel.writeString(idCardInfo.getTextColor());
            parcel.writeString(idCardInfo.getUrlLogo());
        }
    }

    public static IdCardInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        IdCardInfo idCardInfo;
        // An identity that is still reserved belongs to an object still being built, so the loop
        // exception stops the read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            idCardInfo = (IdCardInfo) identityMap.get(identity);
        } else {
            // The empty instance fills the reserved key before its fields are read. Once filled,
            // it is also stored under the identity taken from the stream.
            int key = identityMap.reserve();
            idCardInfo = new IdCardInfo();
            identityMap.put(key, idCardInfo);
            idCardInfo.setReaderType(parcel.readString());
            idCardInfo.setOrientationType(parcel.readString());
            idCardInfo.setBackgroundColor(parcel.readString());
            idCardInfo.setUrlBackgroundLogo(parcel.readString());
            idCardInfo.setTextColor(parcel.readString());
            idCardInfo.setUrlLogo(parcel.readString());
            identityMap.put(identity, idCardInfo);
        }

        return idCardInfo;
    }

    public int describeContents() {
        return 0;
    }

    public IdCardInfo getParcel() {
        return this.wrappedIdCardInfo;
    }
}
