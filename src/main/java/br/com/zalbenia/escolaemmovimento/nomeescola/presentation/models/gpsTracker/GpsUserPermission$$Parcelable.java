/*
 * Parcels a GpsUserPermission by writing its key, then reference, the nested student, a flagged
 * id, type and the nested user, and reads them back in the same order. The student and user go
 * through their own wrappers with the shared IdentityCollection, so their keys belong to the same
 * sequence as this object's key. The empty GpsUserPermission is registered under a reserved key
 * before any field is read, and under its parcel key once all fields are set.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GpsUserPermission$$Parcelable
    implements Parcelable, ParcelWrapper<GpsUserPermission>
{

    private GpsUserPermission gpsUserPermission;
    public final static Parcelable.Creator<GpsUserPermission$$Parcelable>CREATOR = new Creator<GpsUserPermission$$Parcelable>() {


        @Override
        public GpsUserPermission$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with an empty identity map.
            return new GpsUserPermission$$Parcelable(GpsUserPermission$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GpsUserPermission$$Parcelable[] newArray(int size) {
            return new GpsUserPermission$$Parcelable[size] ;
        }

    }
    ;

    public GpsUserPermission$$Parcelable(GpsUserPermission permission) {
        gpsUserPermission = permission;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(gpsUserPermission, parcel, i, new IdentityCollection());
    }

    public static void write(GpsUserPermission permission, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap .getKey(permission);
        // An instance already written with this map is sent as its key alone.
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap .put(permission));
            parcel.writeString(permission .reference);
            GpsUserPermissionStudent$$Parcelable.write(permission .student, parcel, i, identityMap);
            // -1 alone for a null id; otherwise 1 followed by the value.
            if (permission .id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(permission .id.intValue());
            }
            parcel.writeString(permission .type);
            GpsUserPermissionUser$$Parcelable.write(permission .user, parcel, i, identityMap);
        }
    }

    public static GpsUserPermission read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before returns the earlier instance, and a key that is still only reserved
        // signals an instance loop and throws.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GpsUserPermission) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        GpsUserPermission permission = new GpsUserPermission();
        identityMap .put(reservation, permission);
        permission.reference = parcel.readString();
        permission.student = GpsUserPermissionStudent$$Parcelable.read(parcel, identityMap);
        // The flag is read first, and the second readInt only runs when a value follows.
        permission.id = parcel.readInt() < 0 ? null : parcel.readInt();
        permission.type = parcel.readString();
        permission.user = GpsUserPermissionUser$$Parcelable.read(parcel, identityMap);
        // Later occurrences of the same key resolve to this instance.
        identityMap .put(identity, permission);
        return permission;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public GpsUserPermission getParcel() {
        return gpsUserPermission;
    }

}
