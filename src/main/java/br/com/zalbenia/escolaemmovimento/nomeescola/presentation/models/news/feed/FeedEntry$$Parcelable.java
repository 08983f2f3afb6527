/*
 * Converts a FeedEntry to and from an Android Parcel one field at a time, so the entry can be
 * passed around as a Parcelable. writeToParcel and CREATOR each start with an empty
 * IdentityCollection and call the static write or read. Nested interactions, events and file
 * descriptors go to their own wrappers' static write and read, sharing the same map. An object met
 * a second time is written only as its key. read must consume values in exactly the order write
 * produced them, so adding, removing or reordering a field means editing both methods at the same
 * position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor$$Parcelable;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event$$Parcelable;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions$$Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one FeedEntry for Android; getParcel returns the same reference that was passed to the
 * constructor.
 */
public class FeedEntry$$Parcelable implements Parcelable, ParcelWrapper<FeedEntry> {
    private FeedEntry feedEntry;

    /**
     * Android uses this static field to rebuild wrappers from a parcel. Each createFromParcel
     * begins with an empty IdentityCollection, so identity keys only mean something within the
     * data from one top-level write.
     */
    public static final Creator<FeedEntry$$Parcelable> CREATOR = new Creator<FeedEntry$$Parcelable>() {
        @Override
        public FeedEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new FeedEntry$$Parcelable(FeedEntry$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FeedEntry$$Parcelable[] newArray(int size) {
            return new FeedEntry$$Parcelable[size];
        }
    };

    public FeedEntry$$Parcelable(FeedEntry entry) {
        feedEntry = entry;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh map per top-level write matches the fresh map in createFromParcel. The flags
        // value is passed down unchanged to the nested writers.
        write(feedEntry, parcel, i, new IdentityCollection());
    }

    /**
     * The first int written is always an identity key. If getKey finds the entry already in the
     * map (any result other than -1), only that key is written, so a shared instance is serialized
     * once. Otherwise put assigns a new key, which is written before all the fields.
     */
    public static void write(FeedEntry entry, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(entry);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(entry));
            // writeString accepts null, so strings need no presence marker. Both branches of the
            // ternary pass the same value.
            parcel.writeString(((entry.getUpdateDate() == null) ? null : entry.getUpdateDate()));
            // A nullable Boolean is written as -1 for null, or as 1 followed by 1 or 0. For
            // example, true becomes the ints 1, 1; false becomes 1, 0; null becomes just -1.
            if (entry.isDirectDownload() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.isDirectDownload() ? 1 : 0);
            }
            parcel.writeString(((entry.getDescription() == null) ? null : entry.getDescription()));
            parcel.writeString(((entry.getTitle() == null) ? null : entry.getTitle()));
            // A nullable Integer follows the same pattern: -1 for null, otherwise 1 followed by
            // the value. For example, a type of 3 becomes 1, 3.
            if (entry.getType() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getType());
            }
            if (entry.getIsMarked() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getIsMarked() ? 1 : 0);
            }
            // The nested interactions are written inline with the same identityMap, so their keys
            // are numbered in one sequence with this entry's.
            FeedInteractions$$Parcelable.write(((entry.getInteractions() == null) ? null : entry.getInteractions()), parcel, flags, identityMap);
            if (entry.isApproved() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.isApproved() ? 1 : 0);
            }
            parcel.writeString(((entry.getUserSessionKey() == null) ? null : entry.getUserSessionKey()));
            parcel.writeString(((entry.getImageUrl() == null) ? null : entry.getImageUrl()));
            // The id is written as a bare int with no presence marker, so read takes it back with
            // a single readInt.
            parcel.writeInt(entry.getId());
            Event$$Parcelable.write(((entry.getEvent() == null) ? null : entry.getEvent()), parcel, flags, identityMap);
            // The list is written as -1 for null, otherwise its size followed by each descriptor.
            // A list of two files becomes 2, descriptor, descriptor. An empty list becomes 0 with
            // nothing after it and reads back as an empty list, not null.
            if (entry.getListFiles() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(entry.getListFiles().size());
                for (FileDescriptor descriptor : entry.getListFiles()) {
                    FileDescriptor$$Parcelable.write(((descriptor == null) ? null : descriptor), parcel, flags, identityMap);
                }
            }
            parcel.writeString(((entry.getIdStudent() == null) ? null : entry.getIdStudent()));
            // Dates go through Java serialization; read casts them back to Date in the same order.
            parcel.writeSerializable(((entry.getEntryDateLocalSearch() == null) ? null : entry.getEntryDateLocalSearch()));
            parcel.writeSerializable(((entry.getExpirationDate() == null) ? null : entry.getExpirationDate()));
            parcel.writeString(((entry.getEntryDate() == null) ? null : entry.getEntryDate()));
            if (entry.getIsFiled() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getIsFiled() ? 1 : 0);
            }
            parcel.writeString(((entry.getIdEvent() == null) ? null : entry.getIdEvent()));
            parcel.writeString(((entry.getHtmlDescription() == null) ? null : entry.getHtmlDescription()));
            if (entry.getIsUnread() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getIsUnread() ? 1 : 0);
            }
            if (entry.getHasAttach() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getHasAttach() ? 1 : 0);
            }
            if (entry.getEnableDetail() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getEnableDetail() ? 1 : 0);
            }
            if (entry.getSentToAllUsers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getSentToAllUsers() ? 1 : 0);
            }
            parcel.writeString(((entry.getAnswer() == null) ? null : entry.getAnswer()));
            if (entry.getPendency() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getPendency() ? 1 : 0);
            }
            parcel.writeString(((entry.getSender() == null) ? null : entry.getSender()));
            FileDescriptor$$Parcelable.write(((entry.getVideoDescriptor() == null) ? null : entry.getVideoDescriptor()), parcel, flags, identityMap);
            parcel.writeString(((entry.getSendStatus() == null) ? null : entry.getSendStatus()));
            if (entry.getUseHtml() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getUseHtml() ? 1 : 0);
            }
            if (entry.getPosition() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(entry.getPosition());
            }
            // This is the last field. read ends with the matching readString, and any new field
            // must be appended in both methods.
            parcel.writeString(((entry.getTypeAnswer() == null) ? null : entry.getTypeAnswer()));
        }
    }

    /**
     * The first int read is the writer's identity key. If that key is already filled, the same
     * instance built earlier is returned, which keeps shared references shared. If the key is
     * known but still reserved, deserialization stops with ParcelerRuntimeException.
     */
    public static FeedEntry read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FeedEntry) identityMap.get(identity));
        }
        // The empty entry is placed under a freshly reserved key before any field is read. That
        // key therefore already resolves to this instance while the nested interactions, event and
        // descriptors are being read.
        int reservation = identityMap.reserve();
        FeedEntry entry = new FeedEntry();
        identityMap.put(reservation, entry);
        entry.setUpdateDate(parcel.readString());
        // The ternary only performs the second readInt when the marker is not negative. A -1
        // yields null and consumes one int; 1, 0 yields false and consumes two ints.
        entry.setDirectDownload((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setDescription(parcel.readString());
        entry.setTitle(parcel.readString());
        // The same marker scheme applies, boxed to Integer. For example, 1, 3 yields 3, and -1
        // yields null.
        entry.setType((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        entry.setIsMarked((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setInteractions(FeedInteractions$$Parcelable.read(parcel, identityMap));
        entry.setApproved((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setUserSessionKey(parcel.readString());
        entry.setImageUrl(parcel.readString());
        entry.setId(parcel.readInt());
        entry.setEvent(Event$$Parcelable.read(parcel, identityMap));
        // A negative count means the list was null. Otherwise exactly count descriptors follow,
        // each read with the shared map.
        int count = parcel.readInt();
        ArrayList<FileDescriptor> files;
        if (count < 0) {
            files = null;
        } else {
            files = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                files.add((FileDescriptor$$Parcelable.read(parcel, identityMap)));
            }
        }
        entry.setListFiles(files);
        entry.setIdStudent(parcel.readString());
        entry.setEntryDateLocalSearch((Date) parcel.readSerializable());
        entry.setExpirationDate((Date) parcel.readSerializable());
        entry.setEntryDate(parcel.readString());
        entry.setIsFiled((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setIdEvent(parcel.readString());
        entry.setHtmlDescription(parcel.readString());
        entry.setIsUnread((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setHasAttach((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setEnableDetail((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setSentToAllUsers((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setAnswer(parcel.readString());
        entry.setPendency((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setSender(parcel.readString());
        entry.setVideoDescriptor(FileDescriptor$$Parcelable.read(parcel, identityMap));
        entry.setSendStatus(parcel.readString());
        entry.setUseHtml((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        entry.setPosition((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        entry.setTypeAnswer(parcel.readString());
        // Registering under the writer's key lets later references to this key in the same parcel
        // return this instance.
        identityMap.put(identity, entry);
        return entry;
    }

    @Override
    public FeedEntry getParcel() {
        return feedEntry;
    }
}
