/*
 * Parcelable wrapper that writes an OpenIdProviders into an Android Parcel and rebuilds it field
 * by field in a fixed order. write and read share an IdentityCollection, so an instance met twice
 * in one stream is written once and afterwards referenced by its integer key. read must consume
 * values in exactly the order write emits them: identity, openInternal, imageUrl, text, url,
 * providerType, order.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenIdProviders$$Parcelable implements Parcelable, ParcelWrapper<OpenIdProviders> {
    private OpenIdProviders openIdProviders;

    /**
     * Each unparcelling starts with a fresh IdentityCollection, so identities are shared only
     * within a single read.
     */
    public static final Parcelable.Creator<OpenIdProviders$$Parcelable> CREATOR = new Parcelable.Creator<OpenIdProviders$$Parcelable>() {
        @Override
        public OpenIdProviders$$Parcelable createFromParcel(Parcel parcel) {
            return new OpenIdProviders$$Parcelable(OpenIdProviders$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenIdProviders$$Parcelable[] newArray(int size) {
            return new OpenIdProviders$$Parcelable[size];
        }
    };

    public OpenIdProviders$$Parcelable(OpenIdProviders providers) {
        openIdProviders = providers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openIdProviders, parcel, flags, new IdentityCollection());
    }

    /**
     * providers must not be null, because its getters are called without a check on a first write.
     */
    public static void write(OpenIdProviders providers, Parcel parcel, int flags, IdentityCollection identityMap) {
        // an instance already written is only referenced by its identity
        int identity = identityMap.getKey(providers);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(providers));
            // -1 marks a null value, otherwise 1 precedes the value
            if (providers.getOpenInternal() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The Boolean is flattened to ints: true becomes 1 then 1, false becomes 1 then 0,
                // and null is a lone -1.
                parcel.writeInt(providers.getOpenInternal() ? 1 : 0);
            }
            parcel.writeString(providers.getImageUrl());
            parcel.writeString(providers.getText());
            parcel.writeString(providers.getUrl());
            parcel.writeString(providers.getProviderType());
            if (providers.getOrder() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // For example, an order of 5 is written as 1 then 5, and a null order as -1 alone.
                parcel.writeInt(providers.getOrder());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OpenIdProviders getParcel() {
        return openIdProviders;
    }

    /**
     * A key is reserved and the instance is stored under it before any field is read. If a nested
     * read reaches the same identity, isReserved detects the loop. The final put under the stream
     * identity is what later back-references return.
     */
    public static OpenIdProviders read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // already known identity: return the stored instance unless it is still being built
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OpenIdProviders) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        OpenIdProviders providers = new OpenIdProviders();
        identityMap.put(key, providers);
        // The marker int is read first, and a second int is read only when the marker is not
        // negative. This keeps the reads aligned with write's layout of either -1 or 1 followed by
        // the value.
        providers.setOpenInternal(!(parcel.readInt() < 0) ? parcel.readInt() == 1 : null);
        providers.setImageUrl(parcel.readString());
        providers.setText(parcel.readString());
        providers.setUrl(parcel.readString());
        providers.setProviderType(parcel.readString());
        providers.setOrder(!(parcel.readInt() < 0) ? parcel.readInt() : null);
        identityMap.put(identity, providers);
        return providers;
    }
}
