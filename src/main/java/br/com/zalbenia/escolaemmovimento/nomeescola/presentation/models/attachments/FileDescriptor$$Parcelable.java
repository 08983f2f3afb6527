/*
 * Parceler wrapper that lets a FileDescriptor cross Android Parcels. write flattens the object
 * into a fixed sequence of ints and strings, and read rebuilds it from that same sequence, so the
 * two must list the fields in exactly the same order. Both take an IdentityCollection that maps
 * each instance to an int key. An instance already written is sent as its key alone and restored
 * on read as the same object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FileDescriptor$$Parcelable implements Parcelable, ParcelWrapper<FileDescriptor> {
    private FileDescriptor fileDescriptor;
    /**
     * Each unparcel starts with an empty identity map, so keys only have meaning within one
     * parcel.
     */
    public static final Parcelable.Creator<FileDescriptor$$Parcelable> CREATOR = new Creator<FileDescriptor$$Parcelable>() {
        public FileDescriptor$$Parcelable createFromParcel(Parcel parcel) {
            return new FileDescriptor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FileDescriptor$$Parcelable[] newArray(int size) {
            return new FileDescriptor$$Parcelable[size];
        }
    };

    public FileDescriptor$$Parcelable(FileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.fileDescriptor, parcel, flags, new IdentityCollection());
    }

    /**
     * If the instance already has a key in this map, only that key is written. Otherwise a new key
     * is assigned and written first, followed by all the fields. Nullable Integers use a marker
     * int: -1 for null, or 1 followed by the value, so an idDocument of 42 is written as 1, 42 and
     * a null one as just -1.
     */
    public static void write(FileDescriptor fileDescriptor, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(fileDescriptor);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(fileDescriptor));
            parcel.writeString(fileDescriptor.getOrientation());
            parcel.writeString(fileDescriptor.getFileName());
            if(fileDescriptor.getIdDocument() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(fileDescriptor.getIdDocument().intValue());
            }

            parcel.writeString(fileDescriptor.getDescription());
            parcel.writeString(fileDescriptor.getFontAwesomeIcon());
            if(fileDescriptor.getType() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(fileDescriptor.getType().intValue());
            }

            parcel.writeString(fileDescriptor.getUrlIconImage());
            parcel.writeString(fileDescriptor.getDuration());
            parcel.writeString(fileDescriptor.getVideoSource());
            parcel.writeString(fileDescriptor.getFileExtension());
            parcel.writeString(fileDescriptor.getUrlThumbnail());
            parcel.writeString(fileDescriptor.getFileUrl());
            if(fileDescriptor.getId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(fileDescriptor.getId().intValue());
            }

            parcel.writeString(fileDescriptor.getFileType());
        }
    }

    /**
     * Reads the leading key. A key already in the map returns the earlier instance. A key that is
     * still reserved means the data refers back to an object that is still being built, and
     * deserialization aborts with an exception.
     */
    public static FileDescriptor read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FileDescriptor)identityMap.get(identity);
            }
        } else {
            // The object is created with its no-arg constructor and registered under the reserved
            // key before any field is read. It is then filled through setters in the order write
            // used.
            int key = identityMap.reserve();
            FileDescriptor fileDescriptor = new FileDescriptor();
            identityMap.put(key, fileDescriptor);
            fileDescriptor.setOrientation(parcel.readString());
            fileDescriptor.setFileName(parcel.readString());
            // Left-to-right evaluation matters here: the marker is read first, and the value is
            // read only when the marker is non-negative. This matches the one or two ints that
            // write produced.
            fileDescriptor.setIdDocument(parcel.readInt() < 0?null: Integer.valueOf(parcel.readInt()));
            fileDescriptor.setDescription(parcel.readString());
            fileDescriptor.setFontAwesomeIcon(parcel.readString());
            fileDescriptor.setType(parcel.readInt() < 0?null: Integer.valueOf(parcel.readInt()));
            fileDescriptor.setUrlIconImage(parcel.readString());
            fileDescriptor.setDuration(parcel.readString());
            fileDescriptor.setVideoSource(parcel.readString());
            fileDescriptor.setFileExtension(parcel.readString());
            fileDescriptor.setUrlThumbnail(parcel.readString());
            fileDescriptor.setFileUrl(parcel.readString());
            fileDescriptor.setId(parcel.readInt() < 0?null: Integer.valueOf(parcel.readInt()));
            fileDescriptor.setFileType(parcel.readString());
            // Also registers the instance under the key read from the parcel, so later
            // back-references in the same parcel resolve to it.
            identityMap.put(identity, fileDescriptor);
            return fileDescriptor;
        }
    }

    public FileDescriptor getParcel() {
        return this.fileDescriptor;
    }
}
