/*
 * Carries an EntranceUnit through an Android Parcel and uses Parceler's IdentityCollection so each
 * instance is written once and later referred to by its key. writeToParcel and
 * CREATOR.createFromParcel each start with a fresh IdentityCollection and delegate to the static
 * write and read methods. Those two methods must agree on field order: the identity key, then a
 * null marker with the id, then the name.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntranceUnit$$Parcelable
    implements Parcelable, ParcelWrapper<EntranceUnit>
{

    private EntranceUnit entranceUnit;
    public final static Parcelable.Creator<EntranceUnit$$Parcelable> CREATOR = new Creator<EntranceUnit$$Parcelable>() {

        @Override
        public EntranceUnit$$Parcelable createFromParcel(Parcel parcel) {
            return new EntranceUnit$$Parcelable(EntranceUnit$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EntranceUnit$$Parcelable[] newArray(int size) {
            return new EntranceUnit$$Parcelable[size];
        }

    };

    public EntranceUnit$$Parcelable(EntranceUnit unit) {
        entranceUnit = unit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(entranceUnit, parcel, i, new IdentityCollection());
    }

    public static void write(EntranceUnit unit, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey returns -1 for an instance this collection has not recorded yet. Any other value
        // means the instance was already written, so only its key goes out.
        int identity = identityMap.getKey(unit);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(unit));
            // id is a boxed Integer, so a marker int goes first: -1 for null, or 1 followed by the
            // value. read only checks whether the marker is negative.
            if (unit.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(unit.id.intValue());
            }
            parcel.writeString(unit.name);
        }
    }

    public static EntranceUnit read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance already built during this read. A key that is still
        // only reserved means that object is under construction, so reading stops with
        // ParcelerRuntimeException instead of looping.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((EntranceUnit) identityMap.get(identity));
        }
        // The reservation is made before any field is read, so a reference back to this object
        // while its fields are read hits isReserved. The second put, under the stream's identity,
        // lets later references resolve to this instance.
        int reservation = identityMap.reserve();
        EntranceUnit unit = new EntranceUnit();
        identityMap.put(reservation, unit);
        // The first readInt is the marker. A second int is consumed as the id only when the marker
        // is not negative, matching the one or two ints that write emits.
        unit.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        unit.name = parcel.readString();
        identityMap.put(identity, unit);
        return unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EntranceUnit getParcel() {
        return entranceUnit;
    }

}
