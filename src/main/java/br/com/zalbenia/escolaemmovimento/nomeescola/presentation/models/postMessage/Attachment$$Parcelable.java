/*
 * Moves an Attachment through an Android Parcel. The static write emits an identity key and then
 * id, type, description, uri, name and size, and the static read consumes them in that same order.
 * read builds the object only after all values are in hand, through Attachment's six-argument
 * constructor. IdentityCollection lets an instance met twice in one write be sent as just its key.
 * CREATOR and writeToParcel each begin with an empty collection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Attachment$$Parcelable implements Parcelable, ParcelWrapper<Attachment> {
    private Attachment wrappedAttachment;
    public static final Creator<Attachment$$Parcelable> CREATOR = new Creator<Attachment$$Parcelable>() {
        public Attachment$$Parcelable createFromParcel(Parcel parcel) {
            return new Attachment$$Parcelable(Attachment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size];
        }
    };

    public Attachment$$Parcelable(Attachment wrappedAttachment) {
        this.wrappedAttachment = wrappedAttachment;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedAttachment, parcel, flags, new IdentityCollection());
    }

    public static void write(Attachment attachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(attachment);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(attachment));
            parcel.writeInt(attachment.id);
            parcel.writeString(attachment.type);
            parcel.writeString(attachment.description);
            // The Uri is written as a nested Parcelable with the same flags, and read restores it
            // with this class's class loader. Parcel.writeParcelable accepts null, in which case
            // readParcelable gives back null.
            parcel.writeParcelable(attachment.uri, flags);
            parcel.writeString(attachment.name);
            parcel.writeLong(attachment.size);
        }
    }

    public static Attachment read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        Attachment attachment;
        if (identityMap.containsKey(identity)) {
            // A reserved key means this attachment is still being built higher up in the same
            // read, so reading stops with ParcelerRuntimeException instead of recursing.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            attachment = (Attachment)identityMap.get(identity);
        } else {
            // The key is reserved before the fields are read. The instance can only be registered
            // once the constructor has run, so both puts come at the end.
            int key = identityMap.reserve();
            int id = parcel.readInt();
            String type = parcel.readString();
            String description = parcel.readString();
            Uri uri = parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader());
            String name = parcel.readString();
            long size = parcel.readLong();
            attachment = new Attachment(id, type, description, uri, name, size);
            identityMap.put(key, attachment);
            identityMap.put(identity, attachment);
        }

        return attachment;
    }

    public int describeContents() {
        return 0;
    }

    public Attachment getParcel() {
        return this.wrappedAttachment;
    }
}
