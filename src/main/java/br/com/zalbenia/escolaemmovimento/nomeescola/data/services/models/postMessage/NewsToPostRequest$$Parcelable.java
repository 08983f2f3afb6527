/*
 * Flattens a NewsToPostRequest into an Android Parcel and back for Parceler. write first emits an
 * identity key. Only the first time an object is seen does it go on to write the token, the
 * nullable integers, the attachment and receiver lists (handing each element to its own wrapper)
 * and the strings, always in one fixed order. read consumes exactly that order. The shared
 * IdentityCollection lets one instance that is referenced twice be written once and restored as
 * the same object. Android calls CREATOR to rebuild the wrapper from a parcel.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment$$Parcelable;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one request so it can travel as a Parcelable; getParcel hands back the wrapped instance.
 */
public class NewsToPostRequest$$Parcelable implements Parcelable, ParcelWrapper<NewsToPostRequest> {
    private NewsToPostRequest request;

    public NewsToPostRequest$$Parcelable(NewsToPostRequest request) {
        this.request = request;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection is used for each top-level write, so keys only need to be
        // unique within one parcel.
        write(request, parcel, flags, new IdentityCollection());
    }

    public static void write(NewsToPostRequest message, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this object has not yet been written to this parcel.
        int identity = identityCollection.getKey(message);
        if (identity != -1) {
            // For a repeat reference only the existing key is written, and read returns the
            // instance it already built.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(message));
            parcel.writeString(message.token);
            // A nullable Integer is written as a -1 marker alone, or as a 1 marker followed by the
            // value; read checks the marker's sign before it reads the value.
            if (message.daysWaitingAnswer == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(message.daysWaitingAnswer.intValue());
            }
            // For lists the size itself is the marker, with -1 meaning null, so a null list and an
            // empty list (size 0) stay distinct after reading.
            if (message.attachments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(message.attachments.size());
                for (Attachment attachment : message.attachments) {
                    Attachment$$Parcelable.write(attachment, parcel, flags, identityCollection);
                }
            }
            if (message.receivers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(message.receivers.size());
                for (Receiver receiver : message.receivers) {
                    Receiver$$Parcelable.write(receiver, parcel, flags, identityCollection);
                }
            }
            // These strings must keep this exact order to match the readString calls in read.
            parcel.writeString(message.schedulingDate);
            parcel.writeString(message.link);
            if (message.daysUntilSend == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(message.daysUntilSend.intValue());
            }
            parcel.writeString(message.typeRecipients);
            parcel.writeString(message.title);
            parcel.writeString(message.body);
            parcel.writeString(message.typeMessage);
            parcel.writeString(message.typeAnswer);
        }
    }

    @Override
    public NewsToPostRequest getParcel() {
        return request;
    }

    public static final Parcelable.Creator<NewsToPostRequest$$Parcelable> CREATOR = new Parcelable.Creator<NewsToPostRequest$$Parcelable>() {
                                                                                       @Override
                                                                                       public NewsToPostRequest$$Parcelable createFromParcel(Parcel parcel) {
                                                                                           // Starts a fresh IdentityCollection for each parcel,
                                                                                           // mirroring writeToParcel.
                                                                                           return new NewsToPostRequest$$Parcelable(read(parcel, new IdentityCollection()));
                                                                                       }

                                                                                       @Override
                                                                                       public NewsToPostRequest$$Parcelable[] newArray(int size) {
                                                                                           return new NewsToPostRequest$$Parcelable[size];
                                                                                       }
                                                                                   };

    public static NewsToPostRequest read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // The key has been seen before. A reserved key means the object is still being built
        // further up this same read, so it cannot be returned yet and an exception is thrown;
        // otherwise the finished instance is reused.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewsToPostRequest) identityCollection.get(identity);
        }
        // The slot is reserved and the new instance stored before its fields are read, so nested
        // elements that refer back to this request resolve to it. The token is the first string
        // because write puts it first.
        int reservation = identityCollection.reserve();
        NewsToPostRequest message = new NewsToPostRequest(parcel.readString());
        identityCollection.put(reservation, message);
        // Reads the marker and then reads the value only if the marker is not negative: -1 gives
        // null, while 1 followed by 5 gives 5.
        message.daysWaitingAnswer = (parcel.readInt() < 0 ? null : parcel.readInt());
        int attachmentCount = parcel.readInt();
        ArrayList<Attachment> attachmentList;
        if (attachmentCount < 0) {
            attachmentList = null;
        } else {
            // Presized to the count that was read. Each element is read through its wrapper with
            // the same IdentityCollection, so shared objects stay shared.
            attachmentList = new ArrayList<Attachment>(attachmentCount);
            for (int index = 0; index < attachmentCount; index++) {
                attachmentList.add(Attachment$$Parcelable.read(parcel, identityCollection));
            }
        }
        message.attachments = attachmentList;
        int receiverCount = parcel.readInt();
        ArrayList<Receiver> receiverList;
        if (receiverCount < 0) {
            receiverList = null;
        } else {
            receiverList = new ArrayList<Receiver>(receiverCount);
            for (int index = 0; index < receiverCount; index++) {
                receiverList.add(Receiver$$Parcelable.read(parcel, identityCollection));
            }
        }
        message.receivers = receiverList;
        message.schedulingDate = parcel.readString();
        message.link = parcel.readString();
        message.daysUntilSend = (parcel.readInt() < 0 ? null : parcel.readInt());
        message.typeRecipients = parcel.readString();
        message.title = parcel.readString();
        message.body = parcel.readString();
        message.typeMessage = parcel.readString();
        message.typeAnswer = parcel.readString();
        // Also stores the instance under the key read from the parcel, so later references to that
        // key find it.
        identityCollection.put(identity, message);
        return message;
    }
}
