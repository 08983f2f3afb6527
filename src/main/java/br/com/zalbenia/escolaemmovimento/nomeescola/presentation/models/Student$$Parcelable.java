/*
 * Flattens a Student, including every field it inherits from Client, into an Android Parcel and
 * rebuilds it, as the Parceler wrapper Android uses to pass a Student between components. Each
 * top-level write or read starts its own IdentityCollection, which the static write and read share
 * with Team$$Parcelable, so a repeated object is stored once and restored as one shared instance.
 * The field order here differs from Client$$Parcelable, with the Student fields first and id near
 * the end. A parcel must therefore be read by the same wrapper that wrote it, and write and read
 * here must stay in step field by field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Student$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student>
{

    /**
     * The wrapped Student, set by the constructor or by createFromParcel and returned by
     * getParcel.
     */
    private br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student student;
    public final static android.os.Parcelable.Creator<Student$$Parcelable> CREATOR = new Creator<Student$$Parcelable>() {


        public Student$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh identity map per top-level read keeps keys from one parcel apart from those
            // of any other.
            return new Student$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Student$$Parcelable[] newArray(int size) {
            return new Student$$Parcelable[size] ;
        }

    }
    ;

    public Student$$Parcelable(br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student student) {
        this.student = student;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(student, parcel, flags, new IdentityCollection());
    }

    public static void write(Student student, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingKey = identityMap .getKey(student);
        // An instance already written to this parcel is stored only by its key
        if (existingKey != -1) {
            parcel .writeInt(existingKey);
            return;
        }
        // The newly assigned key is written ahead of the fields; read uses it to tell a first
        // occurrence from a back-reference.
        parcel .writeInt(identityMap .put(student));
        parcel .writeString(student .lastActivityType);
        parcel .writeString(student .unit);
        parcel .writeString(student .lastActivityDate);
        parcel .writeString(student .grade);
        parcel .writeString(student .idClass);
        parcel .writeString(student .academicRecord);
        parcel .writeString(student .seriesDescription);
        parcel .writeString(student .gender);
        parcel .writeInt(student .nUnreadMessages);
        parcel .writeString(student .docNumber);
        parcel .writeString(student .lastMessage);
        parcel .writeString(student .cycleDescription);
        // Shares the identity map, so a Team already written in this parcel is stored as its key
        // only.
        Team$$Parcelable.write(student .team, parcel, flags, identityMap);
        parcel .writeString(student .bloodType);
        parcel .writeString(student .birthDate);
        parcel .writeString(student .classDescription);
        parcel .writeString(student .academicRegister);
        parcel .writeString(student .idCardQRCodeUrl);
        // Booleans travel as 1 or 0.
        parcel .writeInt(student .hasChat ? 1 : 0);
        parcel .writeInt(student .customAvatar);
        parcel .writeString(student .imageUrl);
        parcel .writeString(student .dateIdCard);
        parcel .writeString(student .unitDescription);
        parcel .writeString(student .institutionName);
        parcel .writeString(student .name);
        parcel .writeInt(student .isSelected ? 1 : 0);
        parcel .writeString(student .regId);
        parcel .writeString(student .id);
        parcel .writeString(student .shortName);
    }

    @SuppressWarnings("unchecked")
    public static Student read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int key = parcel .readInt();
        // A known key refers to an instance already read (or still being built)
        if (identityMap .containsKey(key)) {
            // A reserved key belongs to an instance still being built, which cannot be handed out
            // yet, so reading fails with an exception.
            if (identityMap .isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Student) identityMap .get(key));
        }
        // Unlike Client, Student is built with its no-arg constructor, so it is registered under
        // the reserved key before any field is read, and every field, id and name included, is set
        // directly.
        int reservedKey = identityMap .reserve();
        Student student = new Student();
        identityMap .put(reservedKey, student);
        student .lastActivityType = parcel .readString();
        student .unit = parcel .readString();
        student .lastActivityDate = parcel .readString();
        student .grade = parcel .readString();
        student .idClass = parcel .readString();
        student .academicRecord = parcel .readString();
        student .seriesDescription = parcel .readString();
        student .gender = parcel .readString();
        student .nUnreadMessages = parcel .readInt();
        student .docNumber = parcel .readString();
        student .lastMessage = parcel .readString();
        student .cycleDescription = parcel .readString();
        // Any reference inside the Team data to an already registered key resolves to the existing
        // object.
        student .team = Team$$Parcelable.read(parcel, identityMap);
        student .bloodType = parcel .readString();
        student .birthDate = parcel .readString();
        student .classDescription = parcel .readString();
        student .academicRegister = parcel .readString();
        student .idCardQRCodeUrl = parcel .readString();
        student .hasChat = parcel .readInt() == 1;
        student .customAvatar = parcel .readInt();
        student .imageUrl = parcel .readString();
        student .dateIdCard = parcel .readString();
        student .unitDescription = parcel .readString();
        student .institutionName = parcel .readString();
        student .name = parcel .readString();
        // Overwrites the false set by the Student constructor; only 1 reads as true.
        student .isSelected = parcel .readInt() == 1;
        student .regId = parcel .readString();
        student .id = parcel .readString();
        student .shortName = parcel .readString();
        // Also stored under the key read from the parcel, so later back-references with that key
        // find this instance.
        identityMap .put(key, student);
        return student;
    }

    public br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student getParcel() {
        return student;
    }

}
