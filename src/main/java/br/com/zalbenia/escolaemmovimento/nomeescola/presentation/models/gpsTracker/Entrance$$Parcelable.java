/*
 * Flattens an Entrance into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that each object is written once and later repeats are replaced by its
 * integer key. write and read walk the fields in one fixed order. They hand the nested clients,
 * unit and notification lists to those types' own wrapper classes and pass the same identity map
 * along, so the Entrance to EntranceClient back-reference ends in a key instead of recursing. Each
 * wrapper instance holds one Entrance, and both writeToParcel and CREATOR start a fresh identity
 * map for each top-level parcel.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Entrance$$Parcelable
    implements Parcelable, ParcelWrapper<Entrance>
{

    /**
     * Android uses this to rebuild wrappers from a parcel. Each createFromParcel starts with an
     * empty identity map, so keys only resolve within the parcel being read.
     */
    public static final android.os.Parcelable.Creator<Entrance$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Entrance$$Parcelable>() {

        @Override
        public Entrance$$Parcelable createFromParcel(Parcel parcel1)
        {
            return new Entrance$$Parcelable(Entrance$$Parcelable.read(parcel1, new IdentityCollection()));
        }

        @Override
        public Entrance$$Parcelable[] newArray(int i)
        {
            return new Entrance$$Parcelable[i];
        }

    };
    private Entrance entrance$$0;

    public Entrance$$Parcelable(Entrance entrance)
    {
        entrance$$0 = entrance;
    }

    /**
     * Values must be consumed in exactly the order write produced them. A field added to one
     * method needs the same position in the other, or every later value is shifted and read as the
     * wrong field.
     */
    public static Entrance read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key means this object was already met in this parcel: a stored instance is
        // returned and shared, while a key that is only reserved has no instance yet and cannot be
        // resolved.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Entrance)identityMap.get(identity);
            }
        }
        // The empty Entrance is stored under the reservation before any nested object is read, so
        // a client whose entrance points back here finds this same instance by key rather than
        // starting a second read.
        int reservation = identityMap.reserve();
        Entrance entrance = new Entrance();
        identityMap.put(reservation, entrance);
        // A negative size stands for a null list
        int clientCount = parcel.readInt();
        ArrayList<EntranceClient> clients;
        if (clientCount < 0)
        {
            clients = null;
        } else
        {
            // For example, a count of 2 runs two client reads, and a count of 0 yields an empty
            // list, which is not null.
            clients = new ArrayList<>(clientCount);
            for (int l = 0; l < clientCount; l++)
            {
                clients.add(EntranceClient$$Parcelable.read(parcel, identityMap));
            }
        }
        entrance.clients = clients;
        entrance.address = parcel.readString();
        // Nullable values are preceded by a marker that is negative for null
        entrance.canUserNotifyEntrance = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        entrance.latitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        // Dates pass through Java serialization, and the cast expects the stored object to be a
        // Date or null.
        entrance.openingTime = (Date)parcel.readSerializable();
        entrance.type = parcel.readString();
        entrance.canUserSeeEntrance = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        entrance.canUserManageEntrance = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        // Primitive booleans carry no null marker. They are one int, where 1 means true and any
        // other value false.
        entrance.multipleModals = parcel.readInt() == 1;
        entrance.finalTime = (Date)parcel.readSerializable();
        entrance.initialTime = (Date)parcel.readSerializable();
        entrance.name = parcel.readString();
        // The unit is read through its own wrapper with the shared map, so a unit that appeared
        // earlier in the parcel comes back as the same instance.
        entrance.entranceUnit = EntranceUnit$$Parcelable.read(parcel, identityMap);
        int gpsNotificationCount = parcel.readInt();
        ArrayList<GpsNotification> gpsNotifications;
        if (gpsNotificationCount < 0)
        {
            gpsNotifications = null;
        } else
        {
            gpsNotifications = new ArrayList<>(gpsNotificationCount);
            for (int l = 0; l < gpsNotificationCount; l++)
            {
                gpsNotifications.add(GpsNotification$$Parcelable.read(parcel, identityMap));
            }
        }
        entrance.gpsNotifications = gpsNotifications;
        entrance.useInternalCall = parcel.readInt() == 1;
        entrance.isSelected = parcel.readInt() == 1;
        int entranceNotificationCount = parcel.readInt();
        ArrayList<EntranceNotification> entranceNotifications;
        if (entranceNotificationCount < 0)
        {
            entranceNotifications = null;
        } else
        {
            entranceNotifications = new ArrayList<>(entranceNotificationCount);
            for (int l = 0; l < entranceNotificationCount; l++)
            {
                entranceNotifications.add(EntranceNotification$$Parcelable.read(parcel, identityMap));
            }
        }
        entrance.entranceNotifications = entranceNotifications;
        entrance.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        entrance.virtualRadiusFence = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        entrance.longitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        // The finished instance is stored again under the key read at the start, so later
        // references carrying that key return it.
        identityMap.put(identity, entrance);
        return entrance;
    }

    /**
     * getKey yields -1 when this object has not yet been written in this pass. Otherwise only its
     * key is written, and read will hand back the earlier instance.
     */
    public static void write(Entrance entrance, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(entrance);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // Registering the Entrance before its fields is what ends the cycle: when a client then
        // writes its entrance, getKey finds this Entrance and writes just the key.
        parcel.writeInt(identityMap.put(entrance));
        if (entrance.clients == null)
        {
            // A null list becomes -1. Otherwise the size comes first and then each element, so an
            // empty list writes a single 0.
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(entrance.clients.size());
            for (EntranceClient entranceclient : entrance.clients)
            {
                EntranceClient$$Parcelable.write(entranceclient, parcel, i, identityMap);
            }
        }
        parcel.writeString(entrance.address);
        if (entrance.canUserNotifyEntrance == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // A present value writes marker 1 and then 1 or 0, for example true becomes 1, 1.
            parcel.writeInt(1);
            parcel.writeInt(entrance.canUserNotifyEntrance.booleanValue() ? 1 : 0);
        }
        if (entrance.latitude == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeDouble(entrance.latitude);
        }
        parcel.writeSerializable(entrance.openingTime);
        parcel.writeString(entrance.type);
        if (entrance.canUserSeeEntrance == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(entrance.canUserSeeEntrance.booleanValue() ? 1 : 0);
        }
        if (entrance.canUserManageEntrance == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(entrance.canUserManageEntrance.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(entrance.multipleModals ? 1 : 0);
        parcel.writeSerializable(entrance.finalTime);
        parcel.writeSerializable(entrance.initialTime);
        parcel.writeString(entrance.name);
        // The unit is written with the same identity map, so a unit shared by several entrances is
        // written in full only once.
        EntranceUnit$$Parcelable.write(entrance.entranceUnit, parcel, i, identityMap);
        if (entrance.gpsNotifications == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(entrance.gpsNotifications.size());
            for (GpsNotification gpsnotification : entrance.gpsNotifications)
            {
                GpsNotification$$Parcelable.write(gpsnotification, parcel, i, identityMap);
            }
        }
        parcel.writeInt(entrance.useInternalCall ? 1 : 0);
        parcel.writeInt(entrance.isSelected ? 1 : 0);
        if (entrance.entranceNotifications == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(entrance.entranceNotifications.size());
            for (EntranceNotification entrancenotification : entrance.entranceNotifications)
            {
                EntranceNotification$$Parcelable.write(entrancenotification, parcel, i, identityMap);
            }
        }
        if (entrance.id == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // For example, id 42 is written as 1 followed by 42.
            parcel.writeInt(1);
            parcel.writeInt(entrance.id);
        }
        if (entrance.virtualRadiusFence == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(entrance.virtualRadiusFence);
        }
        if (entrance.longitude == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeDouble(entrance.longitude);
        }
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public Entrance getParcel()
    {
        return entrance$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new identity map is created for each call, so sharing by key only spans this one
        // top-level write. The flags i pass unchanged to the nested writers.
        write(entrance$$0, parcel, i, new IdentityCollection());
    }
}
