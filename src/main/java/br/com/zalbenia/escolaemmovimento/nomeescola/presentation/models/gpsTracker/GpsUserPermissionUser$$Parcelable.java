/*
 * Serializes a GpsUserPermissionUser into an Android Parcel and restores it, with an
 * IdentityCollection keeping one instance per object within a single write or read pass. The
 * layout is an identity key, then docNumber, imageUrl, name, a flag plus id, and shortName. read
 * must take the fields in that same sequence, or strings land in the wrong fields. Each
 * createFromParcel and writeToParcel call uses a new IdentityCollection, so identity sharing never
 * crosses calls.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GpsUserPermissionUser$$Parcelable
    implements Parcelable, ParcelWrapper<GpsUserPermissionUser>
{

    private GpsUserPermissionUser user$$0;

    public static final android.os.Parcelable.Creator<GpsUserPermissionUser$$Parcelable> CREATOR = new android.os.Parcelable.Creator<GpsUserPermissionUser$$Parcelable>() {


        public GpsUserPermissionUser$$Parcelable createFromParcel(Parcel parcel$$7)
        {
            return new GpsUserPermissionUser$$Parcelable(GpsUserPermissionUser$$Parcelable.read(parcel$$7, new IdentityCollection()));
        }

        public GpsUserPermissionUser$$Parcelable[] newArray(int size)
        {
            return new GpsUserPermissionUser$$Parcelable[size];
        }

    }
    ;

    public GpsUserPermissionUser$$Parcelable(GpsUserPermissionUser user$$4)
    {
        user$$0 = user$$4;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(user$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GpsUserPermissionUser user$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0)
    {
        // getKey yields -1 for an unseen object; a repeat is written as its existing key alone,
        // and read resolves that key to the first instance.
        int identity$$0 = identitySet$$0.getKey(user$$1);
        if (identity$$0 != -1)
        {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // The key from put goes before the fields so the reader knows which identity they build.
        parcel$$1.writeInt(identitySet$$0.put(user$$1));
        parcel$$1.writeString(user$$1.docNumber);
        parcel$$1.writeString(user$$1.imageUrl);
        parcel$$1.writeString(user$$1.name);
        // A nullable id uses a flag: null gives -1 alone, while an id of 42 gives 1 followed by
        // 42.
        if (user$$1.id == null)
        {
            parcel$$1.writeInt(-1);
        } else
        {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(user$$1.id.intValue());
        }
        parcel$$1.writeString(user$$1.shortName);
    }

    public static GpsUserPermissionUser read(Parcel parcel$$2, IdentityCollection identitySet$$1)
    {
        int identity$$1 = parcel$$2.readInt();
        if (identitySet$$1.containsKey(identity$$1))
        {
            // A key that is still reserved means its object is mid-construction higher in the
            // read, which can only loop, so reading stops with an exception.
            if (identitySet$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (GpsUserPermissionUser)identitySet$$1.get(identity$$1);
            }
        } else
        {
            // The reserved slot marks this object as being built until its fields have been read.
            int reservation$$0 = identitySet$$1.reserve();
            GpsUserPermissionUser user$$2 = new GpsUserPermissionUser();
            identitySet$$1.put(reservation$$0, user$$2);
            user$$2.docNumber = parcel$$2.readString();
            user$$2.imageUrl = parcel$$2.readString();
            user$$2.name = parcel$$2.readString();
            // Mirrors the write flag: below zero the id is null and nothing more is read for it.
            if (parcel$$2.readInt() < 0)
            {
                user$$2.id = null;
            } else
            {
                user$$2.id = Integer.valueOf(parcel$$2.readInt());
            }
            user$$2.shortName = parcel$$2.readString();
            // Records the completed object under the parcel's key for any later back-reference.
            identitySet$$1.put(identity$$1, user$$2);
            return user$$2;
        }
    }

    public GpsUserPermissionUser getParcel()
    {
        return user$$0;
    }


}
