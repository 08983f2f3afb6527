/*
 * Wraps a User so it can travel in an Android Parcel and rebuilds it on the other side. write and
 * read walk the same fields in the same fixed order, so a change to one must be mirrored in the
 * other, or every later value shifts. A Parceler IdentityCollection gives each instance a number,
 * so a User met twice in one pass is written once and read back as the same object. CREATOR starts
 * each read with a fresh map, and getParcel returns the wrapped User.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
    private User user;

    /**
     * Android calls createFromParcel to rebuild the wrapper, which hands all field decoding to
     * read.
     */
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each call means identity numbers are shared only within
        // this one write.
        write(user, parcel, flags, new IdentityCollection());
    }

    public static void write(User injectionTarget, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; an instance already written is written
        // again as its number alone.
        int identity = identityMap.getKey(injectionTarget);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the number, and it is written first so that read can tell a new object
            // from a back-reference.
            parcel.writeInt(identityMap.put(injectionTarget));
            parcel.writeString(injectionTarget.getAppVersion());
            parcel.writeString(injectionTarget.getSurName());
            // Nullable Booleans take a marker int: -1 stands for null, and 1 is followed by the
            // value as 1 or 0.
            if (injectionTarget.isAnonymousLogin() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(injectionTarget.isAnonymousLogin() ? 1 : 0);
            }
            parcel.writeString(injectionTarget.getDeviceId());
            parcel.writeString(injectionTarget.getPassword());
            parcel.writeString(injectionTarget.getUserSessionKey());
            parcel.writeString(injectionTarget.getOperationalSystem());
            parcel.writeString(injectionTarget.getOsVersion());
            parcel.writeString(injectionTarget.getImageURL());
            parcel.writeString(injectionTarget.getBaseScheme());
            parcel.writeInt(injectionTarget.getId());
            parcel.writeString(injectionTarget.getEmail());
            if (injectionTarget.getSelected() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(injectionTarget.getSelected() ? 1 : 0);
            }
            parcel.writeString(injectionTarget.getComments());
            parcel.writeString(injectionTarget.getBaseApi());
            parcel.writeString(injectionTarget.getAppName());
            parcel.writeString(injectionTarget.getToken());
            parcel.writeString(injectionTarget.getBaseUrl());
            parcel.writeString(injectionTarget.getPhoneNumber());
            parcel.writeString(injectionTarget.getCellPhoneNumber());
            parcel.writeString(injectionTarget.getName());
            if (injectionTarget.getForceChangePassword() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(injectionTarget.getForceChangePassword() ? 1 : 0);
            }
            parcel.writeString(injectionTarget.getAppIconUrl());
            // status is a primitive boolean, so it goes out as a single 0/1 int with no marker.
            parcel.writeInt(injectionTarget.isStatus() ? 1 : 0);
            parcel.writeString(injectionTarget.getUsername());
        }
    }

    public static User read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is the identity number that write put first.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A number that is known but only reserved means its object is still being built, so
            // reading stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            User user = new User();
            // The User is registered before its fields are read, so nested references to its key
            // resolve to this object.
            identityMap.put(key, user);
            user.setAppVersion(parcel.readString());
            user.setSurName(parcel.readString());
            // The first readInt is the marker, and a second int is read as the value only when the
            // marker is not negative: -1 consumes one int and gives null, while 1 then 0 consumes
            // two and gives false.
            user.setAnonymousLogin(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
            user.setDeviceId(parcel.readString());
            user.setPassword(parcel.readString());
            user.setUserSessionKey(parcel.readString());
            user.setOperationalSystem(parcel.readString());
            user.setOsVersion(parcel.readString());
            user.setImageURL(parcel.readString());
            user.setBaseScheme(parcel.readString());
            user.setId(parcel.readInt());
            user.setEmail(parcel.readString());
            user.setSelected(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
            user.setComments(parcel.readString());
            user.setBaseApi(parcel.readString());
            user.setAppName(parcel.readString());
            user.setToken(parcel.readString());
            user.setBaseUrl(parcel.readString());
            user.setPhoneNumber(parcel.readString());
            user.setCellPhoneNumber(parcel.readString());
            user.setName(parcel.readString());
            user.setForceChangePassword(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
            user.setAppIconUrl(parcel.readString());
            user.setStatus(parcel.readInt() == 1);
            user.setUsername(parcel.readString());
            // The User is also mapped under the number taken from the parcel, so later occurrences
            // of that number return this same object.
            identityMap.put(identity, user);
            return user;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public User getParcel() {
        return user;
    }
}
