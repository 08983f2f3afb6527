/*
 * Lets a ServerURLS pass through an Android Parcel: CREATOR and writeToParcel each start a new
 * IdentityCollection and hand off to the static read and write. write emits the identity key
 * followed by url and description, and read consumes them in that same order. A field added to one
 * method must therefore be added to the other at the same position. A repeated instance is sent as
 * just the key it got the first time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ServerURLS$$Parcelable implements Parcelable, ParcelWrapper<ServerURLS> {
    private ServerURLS serverURLS;

    public static final Parcelable.Creator<ServerURLS$$Parcelable> CREATOR = new Parcelable.Creator<ServerURLS$$Parcelable>() {
        @Override
        public ServerURLS$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerURLS$$Parcelable(ServerURLS$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerURLS$$Parcelable[] newArray(int size) {
            return new ServerURLS$$Parcelable[size];
        }
    };

    public ServerURLS$$Parcelable(ServerURLS urls) {
        serverURLS = urls;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(serverURLS, parcel, flags, new IdentityCollection());
    }

    public static void write(ServerURLS urls, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written with this collection yet. Otherwise only the
        // earlier key is written and the strings are skipped.
        int identity = identityMap.getKey(urls);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(urls));
            parcel.writeString(urls.url);
            parcel.writeString(urls.description);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ServerURLS getParcel() {
        return serverURLS;
    }

    public static ServerURLS read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key returns the instance built earlier in this read. A key that is only reserved
        // means the object is still being built, so the read aborts with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerURLS) identityMap.get(identity);
        }
        // Reserving before the strings are read marks the object as under construction. The later
        // put under the stream's identity makes further references to that key resolve to this
        // same instance.
        int key = identityMap.reserve();
        ServerURLS urls = new ServerURLS();
        identityMap.put(key, urls);
        urls.url = parcel.readString();
        urls.description = parcel.readString();
        identityMap.put(identity, urls);
        return urls;
    }
}
