/*
 * Flattens a Receiver into an Android Parcel and rebuilds it, as the Parcelable wrapper that
 * Parceler uses for this model. CREATOR and writeToParcel each start a fresh IdentityCollection
 * and hand off to the static read and write, which another wrapper can call with a shared
 * collection. Every record begins with an identity int. An instance already handled in the same
 * pass is written as that int alone, and read returns the same object for it. Since a Parcel
 * carries no field names, read must consume values in the order write produced them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Receiver$$Parcelable implements Parcelable, ParcelWrapper<Receiver> {
    private Receiver wrappedReceiver;
    public static final Creator<Receiver$$Parcelable> CREATOR = new Creator<Receiver$$Parcelable>() {
        public Receiver$$Parcelable createFromParcel(Parcel parcel) {
            return new Receiver$$Parcelable(Receiver$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Receiver$$Parcelable[] newArray(int size) {
            return new Receiver$$Parcelable[size];
        }
    };

    public Receiver$$Parcelable(Receiver wrappedReceiver) {
        this.wrappedReceiver = wrappedReceiver;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedReceiver, parcel, flags, new IdentityCollection());
    }

    /**
     * A receiver already written in this pass costs one int, its identity. Otherwise put assigns a
     * new identity, which comes before the four strings and the selected flag.
     */
    public static void write(Receiver receiver, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(receiver);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(receiver));
            parcel.writeString(receiver.id);
            parcel.writeString(receiver.name);
            parcel.writeString(receiver.typeRecipient);
            parcel.writeString(receiver.image);
            // The nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 for true
            // or 0 for false.
            if (receiver.selected == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(receiver.selected?1:0);
            }
        }
    }

    public static Receiver read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        Receiver receiver;
        // A known identity means the instance was already rebuilt. An identity that is still
        // reserved belongs to an object under construction, and the loop exception reports it.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            receiver = (Receiver)identityMap.get(identity);
        } else {
            // The three strings come back by position as id, name and type for the three-argument
            // constructor, whatever the local names say. The image string is read after that.
            int key = identityMap.reserve();
            String name = parcel.readString();
            String typeId = parcel.readString();
            String imageId = parcel.readString();
            receiver = new Receiver(name, typeId, imageId);
            identityMap.put(key, receiver);
            receiver.image = parcel.readString();
            // This mirrors write: a negative marker means null, otherwise the next int is 1 for
            // true.
            boolean isNull = parcel.readInt() < 0;
            receiver.selected = isNull?null:Boolean.valueOf(parcel.readInt() == 1);
            identityMap.put(identity, receiver);
        }

        return receiver;
    }

    public int describeContents() {
        return 0;
    }

    public Receiver getParcel() {
        return this.wrappedReceiver;
    }
}
