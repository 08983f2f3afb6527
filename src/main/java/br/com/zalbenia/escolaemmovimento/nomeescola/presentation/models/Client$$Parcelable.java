/*
 * Flattens a Client into an Android Parcel and rebuilds it, as the Parceler wrapper Android uses
 * to pass a Client between components. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and hand it to the static write and read methods. Those methods pass
 * the map on to Team$$Parcelable, so an object reached twice in one parcel is stored once and
 * rebuilt as a single shared instance. write and read must visit the fields in exactly the same
 * order and with the same types, because the parcel holds no field names.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Client$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client>
{

    /**
     * The wrapped Client, set by the constructor or by createFromParcel and handed out by
     * getParcel.
     */
    private br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client client;
    public final static android.os.Parcelable.Creator<Client$$Parcelable> CREATOR = new Creator<Client$$Parcelable>() {


        public Client$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own identity map, so keys from one parcel never match
            // instances from another.
            return new Client$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Client$$Parcelable[] newArray(int size) {
            return new Client$$Parcelable[size] ;
        }

    }
    ;

    public Client$$Parcelable(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client client) {
        this.client = client;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(client, parcel, flags, new IdentityCollection());
    }

    public static void write(Client client, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingKey = identityMap .getKey(client);
        // An instance already written to this parcel is stored only by its key
        if (existingKey != -1) {
            parcel .writeInt(existingKey);
            return;
        }
        // put assigns the next key to this instance, and that key is written first so read can
        // tell a first occurrence from a back-reference.
        parcel .writeInt(identityMap .put(client));
        // id and name go first because read needs them for the Client(id, name) constructor before
        // it reads the other fields.
        parcel .writeString(client .id);
        parcel .writeString(client .name);
        parcel .writeString(client .seriesDescription);
        parcel .writeString(client .gender);
        parcel .writeInt(client .nUnreadMessages);
        parcel .writeString(client .docNumber);
        parcel .writeString(client .lastMessage);
        parcel .writeString(client .cycleDescription);
        // The team shares the identity map, so a Team already written earlier in this parcel costs
        // only its key.
        Team$$Parcelable.write(client .team, parcel, flags, identityMap);
        parcel .writeString(client .bloodType);
        parcel .writeString(client .birthDate);
        parcel .writeString(client .classDescription);
        parcel .writeString(client .academicRegister);
        parcel .writeString(client .idCardQRCodeUrl);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel .writeInt(client .hasChat ? 1 : 0);
        parcel .writeInt(client .customAvatar);
        parcel .writeString(client .imageUrl);
        parcel .writeString(client .dateIdCard);
        parcel .writeString(client .unitDescription);
        parcel .writeString(client .institutionName);
        parcel .writeInt(client .isSelected ? 1 : 0);
        parcel .writeString(client .regId);
        parcel .writeString(client .shortName);
    }

    @SuppressWarnings("unchecked")
    public static Client read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        // A known key refers to an instance already read (or still being built)
        if (identityMap .containsKey(key)) {
            // A reserved key means the instance is still under construction, so a reference to it
            // cannot be resolved yet and reading stops with an exception.
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Client) identityMap .get(key));
        }
        // The slot is reserved before construction so that any reference back to it made while
        // building is caught above instead of recursing.
        int reservedKey = identityMap .reserve();
        String id = parcel .readString();
        String name = parcel .readString();
        Client client = new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client(id, name);
        // Registering the instance before the nested Team read lets any later reference to this
        // key inside that read resolve to this same object.
        identityMap .put(reservedKey, client);
        client .seriesDescription = parcel .readString();
        client .gender = parcel .readString();
        client .nUnreadMessages = parcel .readInt();
        client .docNumber = parcel .readString();
        client .lastMessage = parcel .readString();
        client .cycleDescription = parcel .readString();
        client .team = Team$$Parcelable.read(parcel, identityMap);
        client .bloodType = parcel .readString();
        client .birthDate = parcel .readString();
        client .classDescription = parcel .readString();
        client .academicRegister = parcel .readString();
        client .idCardQRCodeUrl = parcel .readString();
        // Only the value 1 reads as true; any other int gives false.
        client .hasChat = parcel .readInt() == 1;
        client .customAvatar = parcel .readInt();
        client .imageUrl = parcel .readString();
        client .dateIdCard = parcel .readString();
        client .unitDescription = parcel .readString();
        client .institutionName = parcel .readString();
        client .isSelected = parcel .readInt() == 1;
        client .regId = parcel .readString();
        client .shortName = parcel .readString();
        // The instance is also stored under the key taken from the parcel, so a later
        // back-reference with that key returns it.
        identityMap .put(key, client);
        return client;
    }

    public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client getParcel() {
        return client;
    }

}
