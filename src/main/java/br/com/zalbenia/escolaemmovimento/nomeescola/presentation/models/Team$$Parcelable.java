/*
 * Flattens a Team into an Android Parcel and rebuilds it from one, tracking instances in an
 * IdentityCollection so that an object already written goes out again only as its integer key.
 * writeToParcel and CREATOR each start a fresh collection and hand off to the static write and
 * read. These two must handle the seven strings and the Boolean in the same order, since the
 * Parcel carries no field names.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Team$$Parcelable implements Parcelable, ParcelWrapper<Team> {
    private Team team;

    public Team$$Parcelable(Team team) {
        this.team = team;
    }

    @Override
    public Team getParcel() {
        return team;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(team, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Team team$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identity$$1) {
        // getKey yields -1 for an instance not yet seen in this collection; otherwise only the
        // stored key is written, and the reader resolves it to the object it already built.
        int identity$$0 = identity$$1.getKey(team$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identity$$1.put(team$$2);
            parcel$$2.writeInt(identity$$0);
            // Field order here must match the realmSet$ calls in read one for one; reordering
            // either side shifts every later value.
            parcel$$2.writeString(team$$2.realmGet$userSessionToken());
            parcel$$2.writeString(team$$2.realmGet$grade());
            parcel$$2.writeString(team$$2.realmGet$imageURL());
            parcel$$2.writeString(team$$2.realmGet$name());
            parcel$$2.writeString(team$$2.realmGet$schoolShift());
            parcel$$2.writeString(team$$2.realmGet$id());
            parcel$$2.writeString(team$$2.realmGet$schoolUnit());
            // -1 marks a null Boolean, otherwise a flag followed by the value
            if (team$$2.realmGet$selected() == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(team$$2.realmGet$selected() ? 1 : 0);
            }
        }
    }

    public static Team read(Parcel parcel$$3, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$3.readInt();
        if (identity$$2.containsKey(identity$$3)) {
            // A key that is reserved but not yet filled points back to an object still under
            // construction, which read cannot hand out.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Team) identity$$2.get(identity$$3);
        } else {
            // The empty Team is stored under a reserved key before its fields are read, then
            // stored again under the written key once it is complete.
            int identity$$4 = identity$$2.reserve();
            Team team$$0 = new Team();
            identity$$2.put(identity$$4, team$$0);
            team$$0.realmSet$userSessionToken(parcel$$3.readString());
            team$$0.realmSet$grade(parcel$$3.readString());
            team$$0.realmSet$imageURL(parcel$$3.readString());
            team$$0.realmSet$name(parcel$$3.readString());
            team$$0.realmSet$schoolShift(parcel$$3.readString());
            team$$0.realmSet$id(parcel$$3.readString());
            team$$0.realmSet$schoolUnit(parcel$$3.readString());
            // Reads the flag first: -1 gives null, otherwise a second int follows in which 1 means
            // true and 0 false, mirroring write.
            team$$0.realmSet$selected(parcel$$3.readInt() < 0 ? null : Boolean.valueOf(parcel$$3.readInt() == 1));
            identity$$2.put(identity$$3, team$$0);
            return team$$0;
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Team$$Parcelable> CREATOR = new Creator<Team$$Parcelable>() {
        @Override
        public Team$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each unparcel starts a fresh IdentityCollection, so keys refer only to objects
            // within the same Parcel record.
            return new Team$$Parcelable(Team$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Team$$Parcelable[] newArray(int size) {
            return new Team$$Parcelable[size];
        }
    };
}
