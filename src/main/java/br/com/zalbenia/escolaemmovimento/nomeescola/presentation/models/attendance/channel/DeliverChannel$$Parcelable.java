/*
 * Wraps a DeliverChannel as an Android Parcelable so it can be flattened into a Parcel and rebuilt
 * from one. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read methods. Those methods walk the fields in one fixed order, and read must
 * consume exactly what write emits, in the same sequence. The identity map is shared with the
 * nested ReqClient and category calls. An object met twice in one graph is written in full once,
 * then only by its integer key, and is read back as the same instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeliverChannel$$Parcelable implements Parcelable, ParcelWrapper<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel> {
    /**
     * The wrapped instance, handed back unchanged by getParcel.
     */
    private br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel deliverChannel;

    public DeliverChannel$$Parcelable(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel deliverChannel) {
        this.deliverChannel = deliverChannel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write gets its own map, so identity keys are numbered only within this
        // one parcel.
        write(deliverChannel, parcel, flags, new IdentityCollection());
    }

    public static void write(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel channel, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this object has not yet been written to this parcel. Any other
        // value is its existing key, and only that key is emitted, which also stops endless
        // recursion through the category link.
        int identity = identityMap.getKey(channel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key goes out before the fields so read can register the object under it before
            // reading them.
            identity = identityMap.put(channel);
            parcel.writeInt(identity);
            // A nullable Boolean is written as a marker int: -1 for null, otherwise 1 followed by
            // 1 or 0. For example, FALSE becomes 1,0 and null becomes -1 alone.
            if (channel.getAllowReqToAccessStudent() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(channel.getAllowReqToAccessStudent() ? 1 : 0);
            }
            parcel.writeString(channel.getInstructions());
            // The client list is prefixed with its size, or -1 for null. An empty list writes 0
            // and no elements, which read turns back into an empty list rather than null.
            if (channel.getClients() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(channel.getClients().size());
                for (br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient reqClient : channel.getClients()) {
                    br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient$$Parcelable.write(reqClient, parcel, flags, identityMap);
                }
            }
            parcel.writeString(channel.getDescription());
            parcel.writeString(channel.getType());
            parcel.writeInt(channel.getChannelOrder());
            parcel.writeString(channel.getUserSessionKey());
            parcel.writeString(channel.getName());
            parcel.writeInt(channel.getId());
            // The category has the same type and is written recursively with the shared map, so a
            // category already seen costs only its key.
            br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable.write(channel.getCategory(), parcel, flags, identityMap);
            parcel.writeInt(channel.getOrder());
            parcel.writeString(channel.getUrlImage());
            if (channel.allowSendAttachment() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(channel.allowSendAttachment() ? 1 : 0);
            }
        }
    }

    @Override
    public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel getParcel() {
        return deliverChannel;
    }

    public static final android.os.Parcelable.Creator<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable>() {
        @Override
        public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reading also starts a fresh identity map, matching the one writeToParcel used.
            return new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable[] newArray(int size) {
            return new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable[size];
        }
    };

    public static br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this object was already read earlier in this parcel. A key that is
        // still only reserved means its construction has not finished, which is rejected as an
        // instance loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel) identityMap.get(identity);
        }
        // The new instance is put under the reservation before its fields are read. That way a
        // nested reference back to it, for example through the category, resolves to this same
        // object.
        int reservation = identityMap.reserve();
        br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel channel = new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel();
        identityMap.put(reservation, channel);
        Boolean allowReqToAccessStudent = null;
        int allowReqMarker = parcel.readInt();
        // Any non-negative marker means a value int follows. A marker of -1 means null, and
        // nothing more is read for this field.
        if (allowReqMarker >= 0) {
            allowReqToAccessStudent = parcel.readInt() == 1;
        }
        channel.setAllowReqToAccessStudent(allowReqToAccessStudent);
        channel.setInstructions(parcel.readString());
        java.util.ArrayList<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient> list;
        int clientCount = parcel.readInt();
        // A negative count restores null; a count of 0 yields an empty list.
        if (clientCount < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient>(clientCount);
            for (int i = 0; i < clientCount; i++) {
                list.add(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.ReqClient$$Parcelable.read(parcel, identityMap));
            }
        }
        channel.setClients(list);
        channel.setDescription(parcel.readString());
        channel.setType(parcel.readString());
        channel.setChannelOrder(parcel.readInt());
        channel.setUserSessionKey(parcel.readString());
        channel.setName(parcel.readString());
        channel.setId(parcel.readInt());
        // This recursive read consumes either just a key for an object seen before or a full
        // nested channel.
        channel.setCategory(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel$$Parcelable.read(parcel, identityMap));
        channel.setOrder(parcel.readInt());
        channel.setUrlImage(parcel.readString());
        Boolean allowSendAttachment = null;
        // This uses the same marker scheme as the first Boolean. As the last field written, it
        // must also stay the last one read.
        if (parcel.readInt() >= 0) {
            allowSendAttachment = parcel.readInt() == 1;
        }
        channel.setAllowSendAttachment(allowSendAttachment);
        // Registers the finished instance under the key read from the parcel at the start of this
        // call.
        identityMap.put(identity, channel);
        return channel;
    }
}
