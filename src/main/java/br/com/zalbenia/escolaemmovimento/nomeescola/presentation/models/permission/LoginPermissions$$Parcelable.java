/*
 * Turns a LoginPermissions into an Android Parcel and rebuilds it, following the org.parceler
 * wrapper contract. CREATOR and writeToParcel each start a fresh IdentityCollection and pass it to
 * the static write and read. The nested ServerURLS and OpenIdProviders records receive the same
 * collection, so an object met twice is written once and after that only as its identity key. Read
 * must take values in exactly the order write produces them: the identity key, canAddUser, two
 * strings, the URL list, three flag/string pairs, the provider list, showAnonymousLogin, message
 * and status.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.OpenIdProviders;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.OpenIdProviders$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one LoginPermissions instance, and getParcel hands back whichever object it holds, the
 * original or the one rebuilt from a parcel.
 */
public class LoginPermissions$$Parcelable implements Parcelable, ParcelWrapper<LoginPermissions> {
    private LoginPermissions loginPermissions;
    public static final Creator<LoginPermissions$$Parcelable> CREATOR = new Creator<LoginPermissions$$Parcelable>() {
        public LoginPermissions$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity table, so back-references resolve only
            // within that one parcel.
            return new LoginPermissions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LoginPermissions$$Parcelable[] newArray(int size) {
            return new LoginPermissions$$Parcelable[size];
        }
    };

    public LoginPermissions$$Parcelable(LoginPermissions loginPermissions) {
        this.loginPermissions = loginPermissions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.loginPermissions, parcel, i, new IdentityCollection());
    }

    /**
     * Writes the identity key first, and if the instance was already written in this pass only
     * that key goes out and the fields are skipped. A nullable Boolean is encoded as -1 for null,
     * or as 1 followed by 1 or 0. A list is encoded as -1 for null, or as its size followed by
     * each element.
     */
    public static void write(LoginPermissions loginPermissions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(loginPermissions);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(loginPermissions));
            // getCanAddUser turns null into false, so this branch never writes -1 and a null flag
            // comes back as false after a round trip.
            if(loginPermissions.getCanAddUser() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(loginPermissions.getCanAddUser().booleanValue()?1:0);
            }

            // Both getters replace null or empty with "", and getClientIdiom also lowercases, so
            // "PT" is written as "pt".
            parcel.writeString(loginPermissions.getMessageDisable());
            parcel.writeString(loginPermissions.getClientIdiom());
            if(loginPermissions.getApiUrls() == null) {
                parcel.writeInt(-1);
            } else {
                // Example: two URLs write 2 and then two nested records, while an empty list
                // writes 0 and reads back as an empty list, not null.
                parcel.writeInt(loginPermissions.getApiUrls().size());
                Iterator urlIterator = loginPermissions.getApiUrls().iterator();

                while(urlIterator.hasNext()) {
                    ServerURLS serverUrls = (ServerURLS)urlIterator.next();
                    ServerURLS$$Parcelable.write(serverUrls, parcel, flags, identityMap);
                }
            }

            // getAllowSmsLogin yields false for null without storing it, so a null field is
            // written as 1, 0.
            if(loginPermissions.getAllowSmsLogin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(loginPermissions.getAllowSmsLogin().booleanValue()?1:0);
            }

            parcel.writeString(loginPermissions.getAddUserUrl());
            if(loginPermissions.getUseOnlyAnonymousLogin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(loginPermissions.getUseOnlyAnonymousLogin().booleanValue()?1:0);
            }

            parcel.writeString(loginPermissions.getPrivacyPolicyLink());
            if(loginPermissions.getProvidersList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(loginPermissions.getProvidersList().size());
                Iterator providerIterator = loginPermissions.getProvidersList().iterator();

                while(providerIterator.hasNext()) {
                    OpenIdProviders provider = (OpenIdProviders)providerIterator.next();
                    OpenIdProviders$$Parcelable.write(provider, parcel, flags, identityMap);
                }
            }

            if(loginPermissions.getShowAnonymousLogin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(loginPermissions.getShowAnonymousLogin().booleanValue()?1:0);
            }

            parcel.writeString(loginPermissions.getMessage());
            parcel.writeString(loginPermissions.getStatus());
        }
    }

    public LoginPermissions getParcel() {
        return this.loginPermissions;
    }

    /**
     * Mirrors write step by step, so any change to field order here must also be made on the write
     * side, or every later field reads the wrong values.
     */
    public static LoginPermissions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the table is a back-reference, and one that is still reserved belongs
        // to an object whose rebuild has not finished, so it cannot be returned.
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LoginPermissions)identityMap.get(identity);
            }
        } else {
            // Claims a key before any nested record is read, matching write, which registered the
            // instance before writing its nested records.
            int reservedIdentity = identityMap.reserve();
            Boolean booleanValue = null;
            // Reads the presence marker for canAddUser, then the 1/0 value only when the marker is
            // non-negative.
            if(parcel.readInt() >= 0) {
                booleanValue = Boolean.valueOf(parcel.readInt() == 1);
            }

            String messageDisable = parcel.readString();
            String clientIdiom = parcel.readString();
            // The constructor also sets allowSmsLogin to true, useOnlyAnonymousLogin to false and
            // addUserUrl to null, and the setters below overwrite all three with the parceled
            // values.
            LoginPermissions loginPermissions = new LoginPermissions(booleanValue, messageDisable, clientIdiom);
            // Stored before the nested lists are read, so a nested record that refers back to this
            // object can be resolved from the table.
            identityMap.put(reservedIdentity, loginPermissions);
            int apiUrlCount = parcel.readInt();
            ArrayList apiUrls;
            // A negative count, written as -1, stands for a null list.
            if(apiUrlCount < 0) {
                apiUrls = null;
            } else {
                apiUrls = new ArrayList(apiUrlCount);

                for(int index = 0; index < apiUrlCount; ++index) {
                    ServerURLS serverUrls = ServerURLS$$Parcelable.read(parcel, identityMap);
                    apiUrls.add(serverUrls);
                }
            }

            loginPermissions.setApiUrls(apiUrls);
            // Same null/flag decoding as for canAddUser, reusing booleanValue for each flag in
            // turn.
            if(parcel.readInt() < 0) {
                booleanValue = null;
            } else {
                booleanValue = Boolean.valueOf(parcel.readInt() == 1);
            }

            loginPermissions.setAllowSmsLogin(booleanValue);
            loginPermissions.setAddUserUrl(parcel.readString());
            if(parcel.readInt() < 0) {
                booleanValue = null;
            } else {
                booleanValue = Boolean.valueOf(parcel.readInt() == 1);
            }

            loginPermissions.setUseOnlyAnonymousLogin(booleanValue);
            loginPermissions.setPrivacyPolicyLink(parcel.readString());
            int providerCount = parcel.readInt();
            ArrayList providers;
            if(providerCount < 0) {
                providers = null;
            } else {
                providers = new ArrayList(providerCount);

                for(int index = 0; index < providerCount; ++index) {
                    OpenIdProviders provider = OpenIdProviders$$Parcelable.read(parcel, identityMap);
                    providers.add(provider);
                }
            }

            loginPermissions.setProvidersList(providers);
            if(parcel.readInt() < 0) {
                booleanValue = null;
            } else {
                booleanValue = Boolean.valueOf(parcel.readInt() == 1);
            }

            loginPermissions.setShowAnonymousLogin(booleanValue);
            loginPermissions.setMessage(parcel.readString());
            loginPermissions.setStatus(parcel.readString());
            // Registers the object under the key read at the start, which later back-references in
            // this parcel look up.
            identityMap.put(identity, loginPermissions);
            return loginPermissions;
        }
    }
}
