/*
 * Wraps an EntranceNotification so Android can pass it in a Parcel, writing and reading its fields
 * in one fixed order. Each object is tagged with an integer key from an IdentityCollection.
 * writeToParcel and the CREATOR each start a fresh collection, while the static write and read
 * take one from the caller so it can be shared across nested objects. read must consume values in
 * exactly the order that write produced them, so a change on one side needs the same change on the
 * other.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntranceNotification$$Parcelable
    implements Parcelable, ParcelWrapper<EntranceNotification>
{

    /**
     * The wrapped instance, set by the constructor or rebuilt by the CREATOR, and returned
     * unchanged by getParcel.
     */
    private EntranceNotification entranceNotification;
    public final static Parcelable.Creator<EntranceNotification$$Parcelable>CREATOR = new Creator<EntranceNotification$$Parcelable>() {


        @Override
        public EntranceNotification$$Parcelable createFromParcel(Parcel parcel) {
            // A new, empty identity map for each parcel keeps keys from one parcel out of another.
            return new EntranceNotification$$Parcelable(EntranceNotification$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EntranceNotification$$Parcelable[] newArray(int size) {
            return new EntranceNotification$$Parcelable[size] ;
        }

    }
    ;

    public EntranceNotification$$Parcelable(EntranceNotification notification) {
        entranceNotification = notification;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(entranceNotification, parcel, i, new IdentityCollection());
    }

    public static void write(EntranceNotification notification, Parcel parcel, int i, IdentityCollection identityMap) {
        // A result other than -1 means this same instance was already written with this map, so
        // only its key goes out and the reader resolves it to the instance it already built.
        int identity = identityMap .getKey(notification);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written first so read can register the rebuilt
            // object under it.
            parcel.writeInt(identityMap .put(notification));
            // A nullable Integer is encoded as a flag, then the value: -1 alone for null, or 1
            // followed by the int, so an id of 7 writes 1, 7.
            if (notification .id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification .id.intValue());
            }
            parcel.writeString(notification .message);
            parcel.writeString(notification .notificationType);
            parcel.writeString(notification .receiverType);
            // The date comes last because the reader sets it after the constructor, which does not
            // take it.
            parcel.writeString(notification .date);
        }
    }

    public static EntranceNotification read(Parcel parcel, IdentityCollection identityMap) {
        Integer id = null;
        int identity = parcel.readInt();
        // A key seen before returns the earlier instance, but if it is still only reserved, the
        // object refers back to itself before it is finished, and that cannot be resolved.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((EntranceNotification) identityMap .get(identity));
        }
        // The reservation marks an object under construction so that a loop back to it can be
        // detected.
        int reservation = identityMap .reserve();
        // Any non-negative flag means an int follows, while -1 leaves id null.
        if (parcel .readInt() >= 0) {
            id = Integer .valueOf(parcel.readInt());
        }
        // The three readString calls run left to right, matching the message, notificationType,
        // receiverType order used by write.
        EntranceNotification notification = new EntranceNotification((id), (parcel.readString()), (parcel.readString()), (parcel.readString()));
        identityMap .put(reservation, notification);
        notification .date = parcel.readString();
        // Registering under the key read from the parcel makes later occurrences of that key
        // return this instance.
        identityMap .put(identity, notification);
        return notification;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public EntranceNotification getParcel() {
        return entranceNotification;
    }

}
