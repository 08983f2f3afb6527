/*
 * Copies a GpsUserPermissionStudent into an Android Parcel and back. It tracks objects in an
 * IdentityCollection, so an object seen twice in the same pass is written once and read back as
 * the same instance. write emits an identity key, then imageUrl, name, a null flag with the id,
 * and shortName; read consumes that exact sequence, so the two must change together.
 * createFromParcel and writeToParcel each start a fresh IdentityCollection, so sharing holds only
 * within one call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GpsUserPermissionStudent$$Parcelable
    implements Parcelable, ParcelWrapper<GpsUserPermissionStudent>
{

    private GpsUserPermissionStudent student$$0;

    public static final android.os.Parcelable.Creator<GpsUserPermissionStudent$$Parcelable> CREATOR = new android.os.Parcelable.Creator<GpsUserPermissionStudent$$Parcelable>() {


        public GpsUserPermissionStudent$$Parcelable createFromParcel(Parcel parcel$$7)
        {
            return new GpsUserPermissionStudent$$Parcelable(GpsUserPermissionStudent$$Parcelable.read(parcel$$7, new IdentityCollection()));
        }

        public GpsUserPermissionStudent$$Parcelable[] newArray(int size)
        {
            return new GpsUserPermissionStudent$$Parcelable[size];
        }

    }
    ;

    public GpsUserPermissionStudent$$Parcelable(GpsUserPermissionStudent student$$4)
    {
        student$$0 = student$$4;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(student$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GpsUserPermissionStudent student$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0)
    {
        // A key other than -1 means this object was already written in this pass, so only its key
        // goes out.
        int identity$$0 = identitySet$$0.getKey(student$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // put assigns the new key, which is written ahead of the fields so read can register the
        // object under it.
        parcel$$1.writeInt(identitySet$$0.put(student$$1));
        parcel$$1.writeString(student$$1.imageUrl);
        parcel$$1.writeString(student$$1.name);
        // A null id writes only -1; an id of 7 writes 1 and then 7.
        if (student$$1.id == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(student$$1.id.intValue());
        }
        parcel$$1.writeString(student$$1.shortName);
    }

    public static GpsUserPermissionStudent read(Parcel parcel$$2, IdentityCollection identitySet$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identitySet$$1.containsKey(identity$$1))
        {
            // A reserved key belongs to an object whose slot was reserved further up the read and
            // is not yet finished; returning it would expose a half-built instance.
            if (identitySet$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (GpsUserPermissionStudent)identitySet$$1.get(identity$$1);
            }
        } else
        {
            int reservation$$0 = identitySet$$1.reserve();
            GpsUserPermissionStudent student$$2 = new GpsUserPermissionStudent();
            identitySet$$1.put(reservation$$0, student$$2);
            student$$2.imageUrl = parcel$$2.readString();
            student$$2.name = parcel$$2.readString();
            // A negative flag means null, and no id int follows it.
            if (parcel$$2.readInt() < 0)
            {
                student$$2.id = null;
            } else
            {
                student$$2.id = Integer.valueOf(parcel$$2.readInt());
            }
            student$$2.shortName = parcel$$2.readString();
            // Registers the finished object under the key read from the parcel, so later
            // back-references to that key resolve to it.
            identitySet$$1.put(identity$$1, student$$2);
            return student$$2;
        }
    }

    public GpsUserPermissionStudent getParcel()
    {
        return student$$0;
    }


}
