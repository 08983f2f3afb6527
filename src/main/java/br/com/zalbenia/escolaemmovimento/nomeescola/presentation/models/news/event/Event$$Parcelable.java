/*
 * Wraps an Event so it can travel through an Android Parcel, and rebuilds it on the other side.
 * write emits an identity key and then every field in a fixed order. read consumes the values in
 * that same order and calls the Event setters. An IdentityCollection is shared for the whole pass,
 * including nested FileDescriptor records, so an object met twice is written once and later
 * referenced by its key. Nullable values are prefixed with a marker: -1 for null, or a
 * non-negative number (1, or a count) followed by the data.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class Event$$Parcelable
        implements Parcelable, ParcelWrapper<Event> {

    /**
     * The wrapped model, as given to the constructor or as rebuilt by read.
     */
    private Event event;

    /**
     * Each unparcel starts with an empty IdentityCollection, so identity keys are only meaningful
     * inside one parcel.
     */
    public static final Parcelable.Creator<Event$$Parcelable> CREATOR = new Parcelable.Creator<Event$$Parcelable>() {
        @Override
        public Event$$Parcelable createFromParcel(Parcel parcel) {
            return new Event$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Event$$Parcelable[] newArray(int size) {
            return new Event$$Parcelable[size];
        }
    };

    /**
     * Keeps the given reference as is; no copy is made.
     */
    public Event$$Parcelable(Event event) {
        this.event = event;
    }

    @Override
    public Event getParcel() {
        return event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write; write passes the same one to every nested
        // FileDescriptor write.
        write(event, parcel, flags, new IdentityCollection());
    }

    public static void write(Event event, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this event has not been written in the current pass. A repeat writes
        // only its existing key, which read resolves from its own map.
        int identity = identityMap.getKey(event);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put comes before the fields, so read can register the rebuilt object
            // under the same number.
            parcel.writeInt(identityMap.put(event));
            parcel.writeString(event.getColor());
            // Nullable Boolean layout: -1 alone, or 1 followed by 1/0. getIsGuest returns false
            // for a null flag, so this branch writes 1,0 and a null flag is rebuilt as false.
            if (event.getIsGuest() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getIsGuest() ? 1 : 0);
            }
            // isDirectDownload stores true into an unset field before returning, so writing can
            // change the source event.
            if (event.isDirectDownload() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.isDirectDownload() ? 1 : 0);
            }
            parcel.writeSerializable(event.getLastUpdateDate());
            if (event.getCanEdit() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getCanEdit() ? 1 : 0);
            }
            // getDescription replaces a null description with "" on the event before it is
            // written.
            parcel.writeString(event.getDescription());
            parcel.writeString(event.getTitle());
            // getType always returns 8, so this writes 1 then 8. On read the value goes to
            // setType, which discards it.
            if (event.getType() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getType());
            }
            if (event.isAllDay() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.isAllDay() ? 1 : 0);
            }
            parcel.writeString(event.getUserSessionKey());
            parcel.writeString(event.getIdEventType());
            parcel.writeString(event.getImageUrl());
            // Same marker scheme, but the value is written as a long.
            if (event.getAndroidEventID() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(event.getAndroidEventID());
            }
            parcel.writeInt(event.getId());
            parcel.writeString(event.getPlace());
            // getListFiles creates and keeps an empty list when the field is null, so the count
            // written is at least 0. Each descriptor is written through the shared identity map.
            if (event.getListFiles() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(event.getListFiles().size());
                for (FileDescriptor fileDescriptor : event.getListFiles()) {
                    FileDescriptor$$Parcelable.write(fileDescriptor, parcel, flags, identityMap);
                }
            }
            if (event.getIsCreator() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getIsCreator() ? 1 : 0);
            }
            parcel.writeString(event.getIdStudent());
            parcel.writeSerializable(event.getFinalDate());
            parcel.writeSerializable(event.getInitialDate());
            if (event.getHasAttach() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getHasAttach() ? 1 : 0);
            }
            if (event.getIsInformed() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(event.getIsInformed() ? 1 : 0);
            }
            parcel.writeString(event.getAnswer());
            // Written as an entry count followed by key/value string pairs, in the map's iteration
            // order.
            if (event.getGuestIds() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(event.getGuestIds().size());
                for (Map.Entry<String, String> entry : event.getGuestIds().entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            // getTypeAnswer may first store "SN" on a guest event with an empty answer type.
            parcel.writeString(event.getTypeAnswer());
            parcel.writeString(event.getStatus());
        }
    }

    /**
     * Rebuilds one Event from the parcel, or returns the instance already built for a key that
     * appeared earlier in the same pass.
     */
    public static Event read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that is only reserved belongs to an object still being built, so it cannot be
        // returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Event) identityMap.get(identity);
        }
        // The slot is reserved and filled before any field is read, so nested reads that see this
        // key find an entry.
        int reservation = identityMap.reserve();
        Event event = new Event();
        identityMap.put(reservation, event);
        event.setColor(parcel.readString());
        // Every read must mirror write's order exactly; one read too many or too few shifts all
        // later values. Example: -1 gives null, and 1 then 0 gives false.
        event.setIsGuest(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setDirectDownload(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setLastUpdateDate((Date) parcel.readSerializable());
        event.setCanEdit(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setDescription(parcel.readString());
        event.setTitle(parcel.readString());
        event.setType(parcel.readInt() < 0 ? null : parcel.readInt());
        event.setAllDay(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setUserSessionKey(parcel.readString());
        event.setIdEventType(parcel.readString());
        event.setImageUrl(parcel.readString());
        // setAndroidEventID turns null into 0, so a -1 marker ends up as 0 rather than null.
        event.setAndroidEventID(parcel.readInt() < 0 ? null : parcel.readLong());
        event.setId(parcel.readInt());
        event.setPlace(parcel.readString());
        {
            int fileCount = parcel.readInt();
            // A negative count stands for a null list. Otherwise the list is pre-sized to the
            // count and filled in order.
            ArrayList<FileDescriptor> files = fileCount < 0 ? null : new ArrayList<FileDescriptor>(fileCount);
            if (files != null) {
                for (int i = 0; i < fileCount; i++) {
                    files.add(FileDescriptor$$Parcelable.read(parcel, identityMap));
                }
            }
            event.setListFiles(files);
        }
        event.setIsCreator(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setIdStudent(parcel.readString());
        event.setFinalDate((Date) parcel.readSerializable());
        event.setInitialDate((Date) parcel.readSerializable());
        event.setHasAttach(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setIsInformed(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
        event.setAnswer(parcel.readString());
        {
            int guestCount = parcel.readInt();
            // The capacity comes from MapsUtil for the expected entry count. Each put reads the
            // key first, then the value, matching write.
            Map<String, String> guestIds = guestCount < 0 ? null : new HashMap<String, String>(MapsUtil.initialHashMapCapacity(guestCount));
            if (guestIds != null) {
                for (int i = 0; i < guestCount; i++) {
                    guestIds.put(parcel.readString(), parcel.readString());
                }
            }
            event.setGuestIds(guestIds);
        }
        event.setTypeAnswer(parcel.readString());
        event.setStatus(parcel.readString());
        // Stores the finished event under the identity read at the start, so later references in
        // this parcel resolve to it.
        identityMap.put(identity, event);
        return event;
    }
}
