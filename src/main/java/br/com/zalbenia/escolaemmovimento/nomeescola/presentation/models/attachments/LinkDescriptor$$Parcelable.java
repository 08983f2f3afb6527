/*
 * Parceler wrapper for LinkDescriptor that writes the url, then the description, then the client.
 * The client is handed to Client$$Parcelable with the same identity map, so a Client shared with
 * other objects in the parcel is written once. On read, the values are collected into locals first
 * and passed to the three-argument constructor, because the object is built only after all its
 * parts are known.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkDescriptor$$Parcelable implements Parcelable, ParcelWrapper<LinkDescriptor> {
    private LinkDescriptor linkDescriptor;
    public static final Parcelable.Creator<LinkDescriptor$$Parcelable> CREATOR = new Creator<LinkDescriptor$$Parcelable>() {
        public LinkDescriptor$$Parcelable createFromParcel(Parcel parcel) {
            return new LinkDescriptor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LinkDescriptor$$Parcelable[] newArray(int size) {
            return new LinkDescriptor$$Parcelable[size];
        }
    };

    public LinkDescriptor$$Parcelable(LinkDescriptor linkDescriptor) {
        this.linkDescriptor = linkDescriptor;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.linkDescriptor, parcel, flags, new IdentityCollection());
    }

    /**
     * The client written is whatever getClient returns. When none is set, getClient builds one
     * from the flat client fields. descriptionClient, idClient and nameClient are not written
     * themselves, so after a round trip only the client carries them.
     */
    public static void write(LinkDescriptor linkDescriptor, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(linkDescriptor);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(linkDescriptor));

            parcel.writeString(linkDescriptor.getUrl());
            parcel.writeString(linkDescriptor.getDescription());

            Client$$Parcelable.write(linkDescriptor.getClient(), parcel, flags, identityMap);
        }
    }

    public static LinkDescriptor read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LinkDescriptor)identityMap.get(identity);
            }
        } else {
            // The key is reserved before the client is read. If the client's data points back to
            // this link while it is still unbuilt, read finds the reserved key and throws instead
            // of recursing.
            int key = identityMap.reserve();
            String url = parcel.readString();
            String description = parcel.readString();
            Client client = Client$$Parcelable.read(parcel, identityMap);
            LinkDescriptor linkDescriptor = new LinkDescriptor(url, description, client);
            identityMap.put(key, linkDescriptor);
            // Registered under both the reserved key and the key from the parcel, so either one
            // resolves to this instance.
            identityMap.put(identity, linkDescriptor);
            return linkDescriptor;
        }
    }

    public LinkDescriptor getParcel() {
        return this.linkDescriptor;
    }
}
