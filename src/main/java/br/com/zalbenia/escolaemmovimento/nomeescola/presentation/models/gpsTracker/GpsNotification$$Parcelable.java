/*
 * Writes a GpsNotification into a Parcel and rebuilds it, field by field, in one fixed order that
 * read must mirror exactly. Nested objects, meaning each authorized Client, the client and user
 * EntranceClient and the Entrance, go through their own wrappers' static write and read with the
 * same IdentityCollection, so all keys come from one sequence. Values are taken through
 * GpsNotification's getters, so the defaults those getters apply are what end up in the parcel.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GpsNotification$$Parcelable
        implements Parcelable, ParcelWrapper<GpsNotification> {

    /**
     * The wrapped instance, set by the constructor or rebuilt by the CREATOR, and returned by
     * getParcel.
     */
    private GpsNotification gpsNotification;
    public final static Parcelable.Creator<GpsNotification$$Parcelable> CREATOR = new Parcelable.Creator<GpsNotification$$Parcelable>() {


        @Override
        public GpsNotification$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with an empty identity map.
            return new GpsNotification$$Parcelable(GpsNotification$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GpsNotification$$Parcelable[] newArray(int size) {
            return new GpsNotification$$Parcelable[size];
        }

    };

    public GpsNotification$$Parcelable(GpsNotification notification) {
        gpsNotification = notification;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(gpsNotification, parcel, i, new IdentityCollection());
    }

    public static void write(GpsNotification notification, Parcel parcel, int i, IdentityCollection identityMap) {
        // -1 means this instance has not been written with this map yet; otherwise only its key is
        // written.
        int identity = identityMap.getKey(notification);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written first so read can register the rebuilt object under it.
            parcel.writeInt(identityMap.put(notification));
            // Nullable Integer pattern: -1 alone for null, or 1 followed by the value.
            if (notification.getIdClient() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getIdClient().intValue());
            }
            // getDistance turns a null distance into 0 and stores it, so a missing distance is
            // written as 1, 0 rather than -1.
            if (notification.getDistance() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getDistance().intValue());
            }
            // getHasSentNotification boxes a primitive boolean, so this takes the non-null branch
            // and writes 1 followed by 1 or 0.
            if (notification.getHasSentNotification() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getHasSentNotification().booleanValue() ? 1 : 0);
            }
            if (notification.getOwnUser() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getOwnUser().booleanValue() ? 1 : 0);
            }
            // A list is written as its size followed by each element, or -1 for a null list; two
            // users write 2 and then two Client records, and read uses that size to allocate and
            // loop.
            if (notification.getAuthorizedUsers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(notification.getAuthorizedUsers().size());
                for (Client client : notification.getAuthorizedUsers()) {
                    Client$$Parcelable.write(client, parcel, i, identityMap);
                }
            }
            if (notification.getIdEntrance() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getIdEntrance().intValue());
            }
            // writeString accepts null, and readString returns it as null.
            parcel.writeString(notification.getCriationDate());
            // A primitive boolean is written as 1 or 0 with no null flag.
            parcel.writeInt(notification.isUseInternalCall() ? 1 : 0);
            // The client record sits between useInternalCall and id, and read expects it at
            // exactly this position.
            EntranceClient$$Parcelable.write(notification.getClient(), parcel, i, identityMap);
            if (notification.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getId().intValue());
            }
            Entrance$$Parcelable.write(notification.getEntrance(), parcel, i, identityMap);
            EntranceClient$$Parcelable.write(notification.getUser(), parcel, i, identityMap);
            // getReleased turns null into false first, so a missing value is written as 1, 0.
            if (notification.getReleased() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(notification.getReleased().booleanValue() ? 1 : 0);
            }
            // getModal substitutes TRACKER_TYPE_BY_CAR for null or empty, and getStatus
            // substitutes "" for null or empty, so read gets those values back instead of null.
            parcel.writeString(notification.getModal());
            parcel.writeString(notification.getStatus());
            parcel.writeString(notification.getAproximateArrivalTime());
        }
    }

    public static GpsNotification read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<Client> authorizedUsers;
        Boolean ownUser;
        Integer distance;
        Integer idClient;
        // A key already in the map returns the earlier instance, and a key that is still only
        // reserved means an instance loop, which throws.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GpsNotification) identityMap.get(identity));
        }
        // The empty instance is stored under a reserved slot before any field or nested object is
        // read.
        int reservation = identityMap.reserve();
        GpsNotification notification = new GpsNotification();
        identityMap.put(reservation, notification);
        // A negative flag means null; otherwise the next int is the value, boxed to Integer.
        if (parcel.readInt() < 0) {
            idClient = null;
        } else {
            idClient = parcel.readInt();
        }
        notification.setIdClient(idClient);
        if (parcel.readInt() < 0) {
            distance = null;
        } else {
            distance = parcel.readInt();
        }
        notification.setDistance(distance);
        // The flag is read first, and the value only when the flag is non-negative, pairing with
        // the write side's 1-then-value.
        int hasSentNotificationFlag = parcel.readInt();
        Boolean hasSentNotification;
        if (hasSentNotificationFlag < 0) {
            hasSentNotification = null;
        } else {
            hasSentNotification = Boolean.valueOf(parcel.readInt() == 1);
        }
        notification.setHasSentNotification(hasSentNotification);
        if (parcel.readInt() < 0) {
            ownUser = null;
        } else {
            ownUser = Boolean.valueOf(parcel.readInt() == 1);
        }
        notification.setOwnUser(ownUser);
        // A size of -1 gives a null list; otherwise the list is allocated at that capacity and
        // filled by reading exactly that many Clients.
        int authorizedUsersSize = parcel.readInt();
        if (authorizedUsersSize < 0) {
            authorizedUsers = null;
        } else {
            authorizedUsers = new ArrayList<>(authorizedUsersSize);
            for (int index = 0; index < authorizedUsersSize; index++) {
                authorizedUsers.add(Client$$Parcelable.read(parcel, identityMap));
            }
        }
        notification.setAuthorizedUsers(authorizedUsers);
        // In these ternaries the flag read is evaluated first, so the second readInt only runs
        // when a value follows.
        notification.setIdEntrance(parcel.readInt() < 0 ? null : parcel.readInt());
        notification.setCriationDate(parcel.readString());
        // Any stored value other than 1 reads as false.
        notification.setUseInternalCall(parcel.readInt() == 1);
        notification.setClient(EntranceClient$$Parcelable.read(parcel, identityMap));
        notification.setId(parcel.readInt() < 0 ? null : parcel.readInt());
        notification.setEntrance(Entrance$$Parcelable.read(parcel, identityMap));
        notification.setUser(EntranceClient$$Parcelable.read(parcel, identityMap));
        notification.setReleased(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        notification.setModal(parcel.readString());
        notification.setStatus(parcel.readString());
        notification.setAproximateArrivalTime(parcel.readString());
        // Registering under the parcel key after all fields are set lets later occurrences of that
        // key reuse this instance.
        identityMap.put(identity, notification);
        return notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GpsNotification getParcel() {
        return gpsNotification;
    }

}
