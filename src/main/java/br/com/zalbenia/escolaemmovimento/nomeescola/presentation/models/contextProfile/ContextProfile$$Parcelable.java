/*
 * Flattens a ContextProfile into an Android Parcel and rebuilds it, so the profile can travel in
 * Intents or Bundles wrapped as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write and read, which must keep exactly the same field
 * order. The identity map lets a profile that appears more than once in a parcel be written once
 * and referenced by key afterwards.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContextProfile$$Parcelable implements Parcelable, ParcelWrapper<ContextProfile> {
    private ContextProfile contextProfile;

    /**
     * Each top-level restore gets its own identity map, so keys are resolved only within this
     * parcel.
     */
    public static final Parcelable.Creator<ContextProfile$$Parcelable> CREATOR = new Creator<ContextProfile$$Parcelable>() {
        public ContextProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new ContextProfile$$Parcelable(ContextProfile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ContextProfile$$Parcelable[] newArray(int size) {
            return new ContextProfile$$Parcelable[size];
        }
    };

    public ContextProfile$$Parcelable(ContextProfile profile) {
        this.contextProfile = profile;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.contextProfile, parcel, flags, new IdentityCollection());
    }

    public static void write(ContextProfile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this profile was already written in this pass, so only its key
        // is emitted.
        int identity = identityMap.getKey(profile);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // For a new profile, register it and write its key, then write each field in the order
            // read expects.
            parcel.writeInt(identityMap.put(profile));
            parcel.writeString(profile.getUrlIconContext());
            parcel.writeString(profile.getBaseApi());
            parcel.writeString(profile.getAppName());
            parcel.writeString(profile.getUserAvatar());
            parcel.writeString(profile.getUrlLogoContext());
            parcel.writeInt(profile.isAnonymousLogin()?1:0);
            parcel.writeString(profile.getUserName());
            parcel.writeInt(profile.getUserId());
            parcel.writeString(profile.getUrl());
            parcel.writeString(profile.getUrlRetrievePassword());
            parcel.writeString(profile.getUserLogin());
            parcel.writeString(profile.getUserToken());
            parcel.writeString(profile.getBaseScheme());
            // Nullable Booleans use a marker: -1 alone for null, or 1 followed by 1 or 0 for the
            // value, so true becomes 1,1.
            if(profile.getValidPassword() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(profile.getValidPassword().booleanValue()?1:0);
            }

            // Same marker scheme, but getForceChangePassword reports null as false, so an unset
            // value is written as 1,0.
            if(profile.getForceChangePassword() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(profile.getForceChangePassword().booleanValue()?1:0);
            }

        }
    }

    public static ContextProfile read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key whose slot is still reserved means the same object is still being built,
        // which is an instance loop. Otherwise the key maps to the profile already built.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ContextProfile)identityMap.get(identity);
            }
        } else {
            // The slot is reserved before the fields are read, so a nested reference to this key
            // during the read is caught as a loop.
            int reservation = identityMap.reserve();
            ContextProfile profile = new ContextProfile();
            identityMap.put(reservation, profile);
            profile.setUrlIconContext(parcel.readString());
            profile.setBaseApi(parcel.readString());
            profile.setAppName(parcel.readString());
            profile.setUserAvatar(parcel.readString());
            profile.setUrlLogoContext(parcel.readString());
            profile.setAnonymousLogin(parcel.readInt() == 1);
            profile.setUserName(parcel.readString());
            profile.setUserId(parcel.readInt());
            profile.setUrl(parcel.readString());
            profile.setUrlRetrievePassword(parcel.readString());
            profile.setUserLogin(parcel.readString());
            profile.setUserToken(parcel.readString());
            profile.setBaseScheme(parcel.readString());
            // The marker is read first, and the value int is read only when the marker is not
            // negative, matching the one or two ints that write emitted.
            profile.setValidPassword(parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1));
            profile.setForceChangePassword(parcel.readInt() < 0?null:Boolean.valueOf(parcel.readInt() == 1));
            // Maps the sender's key to this instance, so later references to it in the same parcel
            // return it.
            identityMap.put(identity, profile);
            return profile;
        }
    }

    public ContextProfile getParcel() {
        return this.contextProfile;
    }
}
