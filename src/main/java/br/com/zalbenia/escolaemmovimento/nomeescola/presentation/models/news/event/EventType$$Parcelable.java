/*
 * Wraps an EventType in an Android Parcelable so it can be passed between components, using
 * Parceler's IdentityCollection to track instances. writeToParcel and CREATOR each start a fresh
 * collection and call the static write and read. Those two methods must handle fields in the same
 * order: a key int, four strings, then three nullable Booleans. An instance already seen in the
 * same pass is written as its key alone and read back as the same object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventType$$Parcelable implements Parcelable, ParcelWrapper<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType> {

    private br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType eventType$$0;

    public EventType$$Parcelable(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType eventType$$2) {
        eventType$$0 = eventType$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(eventType$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * If getKey finds this instance already recorded (any result but -1), only that key is
     * written. Otherwise put assigns a new key, which is written ahead of the fields so read can
     * tell the two cases apart.
     */
    public static void write(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType eventType$$2, android.os.Parcel parcel$$3, int flags$$0, IdentityCollection parcel$$4) {
        int int$$0 = parcel$$4.getKey(eventType$$2);
        if (int$$0 != -1) {
            parcel$$3.writeInt(int$$0);
        } else {
            parcel$$3.writeInt(parcel$$4.put(eventType$$2));
            parcel$$3.writeString(eventType$$2.getId());
            parcel$$3.writeString(eventType$$2.getName());
            parcel$$3.writeString(eventType$$2.getColor());
            parcel$$3.writeString(eventType$$2.getHelp());
            // Each Boolean is an int flag, -1 for null, else 1 followed by 0 or 1. For example,
            // false becomes 1, 0 and null becomes a single -1, so null stays distinct from false.
            if (eventType$$2.isSelected() == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(eventType$$2.isSelected() ? 1 : 0);
            }
            if (eventType$$2.getSupportPlace() == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(eventType$$2.getSupportPlace() ? 1 : 0);
            }
            if (eventType$$2.getUserCanCreateCalendar() == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(eventType$$2.getUserCanCreateCalendar() ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType getParcel() {
        return eventType$$0;
    }

    public static final android.os.Parcelable.Creator<EventType$$Parcelable> CREATOR = new Creator<EventType$$Parcelable>() {
        @Override
        public EventType$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
            return new EventType$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public EventType$$Parcelable[] newArray(int size) {
            return new EventType$$Parcelable[size];
        }
    };

    /**
     * The leading int is a key; a key already in the collection means this instance was read
     * earlier in the pass and is returned as-is.
     */
    public static br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType read(android.os.Parcel parcel$$6, IdentityCollection parcel$$7) {
        int int$$1 = parcel$$6.readInt();
        if (parcel$$7.containsKey(int$$1)) {
            // A reserved key belongs to an instance still being built, so a reference back to it
            // cannot be resolved and reading stops.
            if (parcel$$7.isReserved(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType) parcel$$7.get(int$$1);
        } else {
            // Reserving before reading fields marks this instance as under construction for the
            // check above.
            int int$$2 = parcel$$7.reserve();
            String id$$0 = parcel$$6.readString();
            String name$$0 = parcel$$6.readString();
            String color$$0 = parcel$$6.readString();
            String help$$0 = parcel$$6.readString();
            // The first readInt is the null flag; a second int is read only when the flag is
            // non-negative, mirroring write, and any mismatch misaligns every later field.
            Boolean selected$$0 = parcel$$6.readInt() < 0 ? null : parcel$$6.readInt() == 1;
            Boolean supportPlace$$0 = parcel$$6.readInt() < 0 ? null : parcel$$6.readInt() == 1;
            Boolean userCanCreateCalendar$$0 = parcel$$6.readInt() < 0 ? null : parcel$$6.readInt() == 1;
            br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType eventType$$1 = new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType(id$$0, name$$0, color$$0, help$$0, selected$$0, supportPlace$$0, userCanCreateCalendar$$0);
            // Storing under both keys replaces the reservation and lets later references to the
            // written key resolve to this object.
            parcel$$7.put(int$$2, eventType$$1);
            parcel$$7.put(int$$1, eventType$$1);
            return eventType$$1;
        }
    }
}
