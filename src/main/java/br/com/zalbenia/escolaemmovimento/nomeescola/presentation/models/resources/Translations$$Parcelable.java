/*
 * Writes a Translations object into an Android Parcel and rebuilds it from one, following
 * Parceler's wrapper contract, so it can pass between Android components. write and read form a
 * pair: both handle the same thirteen label strings in the same fixed order. Both also use an
 * IdentityCollection, so an instance already seen in the same parcel is stored as a number
 * pointing back to it rather than written again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Translations$$Parcelable implements Parcelable, ParcelWrapper<Translations> {
    private Translations translations;
    /**
     * Android calls this to rebuild wrappers. Each createFromParcel starts a fresh
     * IdentityCollection, so back-references only resolve within one read.
     */
    public static final Creator<Translations$$Parcelable> CREATOR = new Creator<Translations$$Parcelable>() {
        public Translations$$Parcelable createFromParcel(Parcel parcel) {
            return new Translations$$Parcelable(Translations$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Translations$$Parcelable[] newArray(int size) {
            return new Translations$$Parcelable[size];
        }
    };

    public Translations$$Parcelable(Translations translations) {
        this.translations = translations;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.translations, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet recorded. A known instance is written as its key
     * alone, while a new one gets a key from put followed by its thirteen strings. The order here
     * must match the setter order in read exactly, because a Parcel holds no field names.
     */
    public static void write(Translations translations, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(translations);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(translations));
            parcel.writeString(translations.getSchoolUnitFieldName());
            parcel.writeString(translations.getGradeFieldName());
            parcel.writeString(translations.getStudentsFieldName());
            parcel.writeString(translations.getClassesFieldName());
            parcel.writeString(translations.getClassFieldName());
            parcel.writeString(translations.getCyclesFieldName());
            parcel.writeString(translations.getSegmentFieldName());
            parcel.writeString(translations.getSegmentsFieldName());
            parcel.writeString(translations.getCycleFieldName());
            parcel.writeString(translations.getGradesFieldName());
            parcel.writeString(translations.getStudentFieldName());
            parcel.writeString(translations.getAcademicRecordFieldName());
            parcel.writeString(translations.getSchoolUnitsFieldName());
        }

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public Translations getParcel() {
        return this.translations;
    }

    /**
     * Reads the key that write stored. A key already mapped returns that shared instance, unless
     * the key is only reserved, meaning the object is still being built; that case is reported as
     * a loop. For a new key, the instance is reserved and put in the map before its strings are
     * read. It is then also recorded under the key from the parcel, so later back-references with
     * that number find it.
     */
    public static Translations read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Translations)identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations translations = new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations();
            identityMap.put(key, translations);
            translations.setSchoolUnitFieldName(parcel.readString());
            translations.setGradeFieldName(parcel.readString());
            translations.setStudentsFieldName(parcel.readString());
            translations.setClassesFieldName(parcel.readString());
            translations.setClassFieldName(parcel.readString());
            translations.setCyclesFieldName(parcel.readString());
            translations.setSegmentFieldName(parcel.readString());
            translations.setSegmentsFieldName(parcel.readString());
            translations.setCycleFieldName(parcel.readString());
            translations.setGradesFieldName(parcel.readString());
            translations.setStudentFieldName(parcel.readString());
            translations.setAcademicRecordFieldName(parcel.readString());
            translations.setSchoolUnitsFieldName(parcel.readString());
            identityMap.put(identity, translations);
            return translations;
        }
    }
}
