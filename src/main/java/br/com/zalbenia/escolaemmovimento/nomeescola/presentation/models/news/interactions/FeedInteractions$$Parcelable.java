/*
 * Converts FeedInteractions to and from an Android Parcel in a fixed field order, using the same
 * identity-key scheme as the other wrappers in this package. The static write and read can be
 * called on their own by an enclosing wrapper with its shared IdentityCollection, or through
 * writeToParcel and CREATOR, which each start a new one. Because write reads values through the
 * model's getters, and the Boolean getters turn null into false, Boolean flags always reach the
 * parcel as present values.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one FeedInteractions for Android; getParcel returns the same reference given to the
 * constructor.
 */
public class FeedInteractions$$Parcelable
    implements Parcelable, ParcelWrapper<FeedInteractions> {
    private FeedInteractions feedInteractions;
    /**
     * Each rebuild starts with an empty IdentityCollection, so keys are resolved only within one
     * top-level parcel.
     */
    public static final Parcelable.Creator<FeedInteractions$$Parcelable> CREATOR = new Parcelable.Creator<FeedInteractions$$Parcelable>() {

        public FeedInteractions$$Parcelable createFromParcel(Parcel parcel) {
            return new FeedInteractions$$Parcelable(FeedInteractions$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FeedInteractions$$Parcelable[] newArray(int size) {
            return new FeedInteractions$$Parcelable[size];
        }
    };

    public FeedInteractions$$Parcelable(FeedInteractions interactions) {
        this.feedInteractions = interactions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(feedInteractions, parcel, i, new IdentityCollection());
    }

    /**
     * If the instance is already in identityMap, only its key is written. Otherwise a new key is
     * written first, followed by eleven values in a fixed order that read mirrors.
     */
    public static void write(FeedInteractions interactions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(interactions);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(interactions));
            // getAllowMarkMessage never returns null, so this flag takes the 1-then-value branch
            // every time. For example, a stored null becomes 1, 0 and reads back as false.
            if (interactions.getAllowMarkMessage() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getAllowMarkMessage() ? 1 : 0);
            }
            if (interactions.getSentComment() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getSentComment() ? 1 : 0);
            }
            // The button text is written with writeString, which carries null itself, so it needs
            // no marker.
            parcel.writeString(((interactions.getAnswerBtnMessage() == null) ? null : interactions.getAnswerBtnMessage()));
            if (interactions.getAllowLikeMessage() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getAllowLikeMessage() ? 1 : 0);
            }
            if (interactions.getSentReply() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getSentReply() ? 1 : 0);
            }
            // Integer getters pass null through, so here -1 really marks an absent count. A count
            // of 5 becomes the ints 1, 5.
            if (interactions.getAmountLikes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getAmountLikes());
            }
            if (interactions.getIdSupport() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getIdSupport());
            }
            if (interactions.getIdSupportChannel() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getIdSupportChannel());
            }
            if (interactions.getSentLike() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getSentLike() ? 1 : 0);
            }
            if (interactions.getAllowAnswerMessage() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getAllowAnswerMessage() ? 1 : 0);
            }
            if (interactions.getIdAttendantSupportChannel() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(interactions.getIdAttendantSupportChannel());
            }
        }
    }

    /**
     * Returns the instance already built for a repeated key. It throws if that key is only
     * reserved, and otherwise fills a new object in write's order.
     */
    public static FeedInteractions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FeedInteractions) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        FeedInteractions interactions = new FeedInteractions();
        // The object is placed under its reserved key before its fields are read, and registered
        // under the writer's key at the end.
        identityMap.put(reservation, interactions);
        // The second readInt runs only when the marker is not negative, so each nullable value
        // consumes one int when absent and two when present.
        interactions.setAllowMarkMessage((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        interactions.setSentComment((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        interactions.setAnswerBtnMessage(parcel.readString());
        interactions.setAllowLikeMessage((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        interactions.setSentReply((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        // Integer fields use the same marker and are boxed with Integer.valueOf.
        interactions.setAmountLikes((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        interactions.setIdSupport((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        interactions.setIdSupportChannel((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        interactions.setSentLike((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        interactions.setAllowAnswerMessage((parcel.readInt() < 0 ? null : parcel.readInt() == 1));
        interactions.setIdAttendantSupportChannel((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
        identityMap.put(identity, interactions);
        return interactions;
    }

    public FeedInteractions getParcel() {
        return feedInteractions;
    }
}
