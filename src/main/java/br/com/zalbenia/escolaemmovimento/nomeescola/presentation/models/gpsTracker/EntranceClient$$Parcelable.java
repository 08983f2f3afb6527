/*
 * Flattens an EntranceClient into an Android Parcel and rebuilds it from one, in the same keyed,
 * fixed-order format that Parceler's IdentityCollection drives for Entrance. The client's entrance
 * and team are handed to the Entrance and Team wrappers with the shared identity map. That way an
 * entrance that lists this client, and that this client points back to, is written once and
 * resolved to a single instance on read. Fields beyond the three declared in EntranceClient are
 * inherited from its superclass, and they are parceled inline here as well.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntranceClient$$Parcelable
    implements Parcelable, ParcelWrapper<EntranceClient>
{

    /**
     * Each rebuild starts from an empty identity map, so keys only match within one parcel.
     */
    public static final android.os.Parcelable.Creator<EntranceClient$$Parcelable> CREATOR = new android.os.Parcelable.Creator<EntranceClient$$Parcelable>() {

        @Override
        public EntranceClient$$Parcelable createFromParcel(Parcel parcel1)
        {
            return new EntranceClient$$Parcelable(EntranceClient$$Parcelable.read(parcel1, new IdentityCollection()));
        }

        @Override
        public EntranceClient$$Parcelable[] newArray(int i)
        {
            return new EntranceClient$$Parcelable[i];
        }

    };
    private EntranceClient entranceClient$$0;

    public EntranceClient$$Parcelable(EntranceClient entranceclient)
    {
        entranceClient$$0 = entranceclient;
    }

    /**
     * Fields are read in exactly the order write emits them, and a change to one method must be
     * mirrored in the other.
     */
    public static EntranceClient read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // A key seen before returns the stored instance, while a key that is only reserved has no
        // instance to return yet.
        if (identityMap.containsKey(i))
        {
            if (identityMap.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (EntranceClient)identityMap.get(i);
            }
        }
        // The empty client is stored before its entrance is read. When this client is the
        // top-level object, the entrance's clients list then resolves back to this same instance.
        int j = identityMap.reserve();
        EntranceClient entranceclient = new EntranceClient();
        identityMap.put(j, entranceclient);
        entranceclient.teamName = parcel.readString();
        // When this client is being read from inside an Entrance's clients list, that Entrance is
        // already registered, so this call returns the parent instead of reading it again.
        entranceclient.entrance = Entrance$$Parcelable.read(parcel, identityMap);
        entranceclient.teamGradeName = parcel.readString();
        entranceclient.seriesDescription = parcel.readString();
        entranceclient.gender = parcel.readString();
        // Plain ints are written with no null marker, as the unread count and customAvatar show.
        entranceclient.nUnreadMessages = parcel.readInt();
        entranceclient.docNumber = parcel.readString();
        entranceclient.lastMessage = parcel.readString();
        entranceclient.cycleDescription = parcel.readString();
        // The team goes through its own wrapper with the shared map, so a team shared by several
        // clients is restored as one object.
        entranceclient.team = Team$$Parcelable.read(parcel, identityMap);
        entranceclient.bloodType = parcel.readString();
        entranceclient.birthDate = parcel.readString();
        entranceclient.classDescription = parcel.readString();
        entranceclient.academicRegister = parcel.readString();
        entranceclient.idCardQRCodeUrl = parcel.readString();
        // The boolean flag arrives as an int, where only 1 means true.
        entranceclient.hasChat = parcel.readInt() == 1;
        entranceclient.customAvatar = parcel.readInt();
        entranceclient.imageUrl = parcel.readString();
        entranceclient.dateIdCard = parcel.readString();
        entranceclient.unitDescription = parcel.readString();
        entranceclient.institutionName = parcel.readString();
        entranceclient.name = parcel.readString();
        entranceclient.isSelected = parcel.readInt() == 1;
        entranceclient.regId = parcel.readString();
        entranceclient.id = parcel.readString();
        entranceclient.shortName = parcel.readString();
        identityMap.put(i, entranceclient);
        return entranceclient;
    }

    public static void write(EntranceClient entranceclient, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A client already written in this pass is written as its key alone.
        int j = identityMap.getKey(entranceclient);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The client is registered before its fields, so the entrance written next sees this
        // client as already written and writes only its key.
        parcel.writeInt(identityMap.put(entranceclient));
        parcel.writeString(entranceclient.teamName);
        Entrance$$Parcelable.write(entranceclient.entrance, parcel, i, identityMap);
        parcel.writeString(entranceclient.teamGradeName);
        parcel.writeString(entranceclient.seriesDescription);
        parcel.writeString(entranceclient.gender);
        parcel.writeInt(entranceclient.nUnreadMessages);
        parcel.writeString(entranceclient.docNumber);
        parcel.writeString(entranceclient.lastMessage);
        parcel.writeString(entranceclient.cycleDescription);
        Team$$Parcelable.write(entranceclient.team, parcel, i, identityMap);
        parcel.writeString(entranceclient.bloodType);
        parcel.writeString(entranceclient.birthDate);
        parcel.writeString(entranceclient.classDescription);
        parcel.writeString(entranceclient.academicRegister);
        parcel.writeString(entranceclient.idCardQRCodeUrl);
        parcel.writeInt(entranceclient.hasChat ? 1 : 0);
        parcel.writeInt(entranceclient.customAvatar);
        parcel.writeString(entranceclient.imageUrl);
        parcel.writeString(entranceclient.dateIdCard);
        parcel.writeString(entranceclient.unitDescription);
        parcel.writeString(entranceclient.institutionName);
        parcel.writeString(entranceclient.name);
        parcel.writeInt(entranceclient.isSelected ? 1 : 0);
        parcel.writeString(entranceclient.regId);
        parcel.writeString(entranceclient.id);
        parcel.writeString(entranceclient.shortName);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public EntranceClient getParcel()
    {
        return entranceClient$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write uses a new identity map.
        write(entranceClient$$0, parcel, i, new IdentityCollection());
    }
}
