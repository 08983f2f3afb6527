/*
 * Moves a ReqClient through an Android Parcel by writing and reading its fields in one fixed
 * order. Each object is preceded by an identity key. An object already recorded in the
 * IdentityCollection is written as that key alone, so a shared reference is written once, and read
 * hands back the instance it already built. The team is passed to Team$$Parcelable with the same
 * identity map, so identities hold across the whole object graph. writeToParcel and CREATOR each
 * start from a new IdentityCollection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReqClient$$Parcelable
    implements Parcelable, ParcelWrapper<ReqClient>
{

    public ReqClient$$Parcelable(ReqClient reqclient)
    {
        reqClient$$1 = reqclient;
    }

    public static ReqClient read(Parcel parcel, IdentityCollection identityMap)
    {
        // The leading key tells whether a full object follows or only a reference to one already
        // read.
        int j = parcel.readInt();
        if(identityMap.containsKey(j))
        {
            // A key that is reserved but not yet filled means the object is still being built, so
            // a reference back to it cannot be resolved.
            if(identityMap.isReserved(j))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ReqClient)identityMap.get(j);
        } else
        {
            // The new instance is registered before its fields are read, so a nested reference to
            // it, for example from inside the team, resolves to this same object.
            int i = identityMap.reserve();
            ReqClient reqclient = new ReqClient();
            identityMap.put(i, reqclient);
            // These reads must match write field for field: session key, gender, image URL, name,
            // id, team, then the selection flag. Any reorder on one side shifts every later value.
            reqclient.setUserSessionKey(parcel.readString());
            reqclient.setGender(parcel.readString());
            reqclient.setImageUrl(parcel.readString());
            reqclient.setName(parcel.readString());
            reqclient.setId(parcel.readString());
            reqclient.setTeam(Team$$Parcelable.read(parcel, identityMap));
            boolean flag;
            // The flag travels as an int, and any value other than 1 reads as false.
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            reqclient.setSelected_SelItem(flag);
            identityMap.put(j, reqclient);
            return reqclient;
        }
    }

    public static void write(ReqClient reqclient, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // getKey gives -1 for an object not yet written. Otherwise only its key is written, and
        // read looks the object up by that key.
        int j = identityMap.getKey(reqclient);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // put records the object and returns the key that read will see first. getName returns
            // the title-cased name, and getUserSessionKey always returns null, so those are the
            // values written.
            parcel.writeInt(identityMap.put(reqclient));
            parcel.writeString(reqclient.getUserSessionKey());
            parcel.writeString(reqclient.getGender());
            parcel.writeString(reqclient.getImageUrl());
            parcel.writeString(reqclient.getName());
            parcel.writeString(reqclient.getId());
            Team$$Parcelable.write(reqclient.getTeam(), parcel, i, identityMap);
            int k;
            if(reqclient.isSelected_SelItem())
                k = 1;
            else
                k = 0;
            parcel.writeInt(k);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ReqClient getParcel()
    {
        return reqClient$$1;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh identity map per top-level write means sharing is tracked only within this one
        // parcel.
        write(reqClient$$1, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<ReqClient$$Parcelable> CREATOR = new Parcelable.Creator<ReqClient$$Parcelable>() {

        public ReqClient$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReqClient$$Parcelable(ReqClient$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReqClient$$Parcelable[] newArray(int i)
        {
            return new ReqClient$$Parcelable[i];
        }

    };
    private ReqClient reqClient$$1;

}
