/*
 * Describes a kind of message receiver for the UI: a string resource for its label, a drawable for
 * its icon, its numeric type and an optional label from Translations. Instances act as values,
 * with equality over all four fields, and FACTORY builds them from a list position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;

public final class ReceiverType {

    private final int nameRes;
    /**
     * Null when the factory was given no Translations.
     */
    private final String nameTranslation;
    private final int drawableRes;
    private final int type;

    public ReceiverType(int nameRes, int drawableRes, int type, String nameTranslation) {
        this.nameRes = nameRes;
        this.drawableRes = drawableRes;
        this.type = type;
        this.nameTranslation = nameTranslation;
    }



    public final int getNameRes() {
        return nameRes;
    }

    public final String getNameTranslation() {
        return nameTranslation;
    }

    /**
     * Checks identity first, then each field; Intrinsics.areEqual counts two null translations as
     * equal.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ReceiverType) {
                ReceiverType receiverType = (ReceiverType)other;
                if(this.nameRes == receiverType.nameRes && this.drawableRes == receiverType.drawableRes && this.type == receiverType.type && Intrinsics.areEqual(this.nameTranslation, receiverType.nameTranslation)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the fields in the same order with the multiplier 31; a null translation adds 0,
     * which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + Integer.valueOf(this.nameRes).hashCode();
        result = result * 31 + Integer.valueOf(this.drawableRes).hashCode();
        result = result * 31 + Integer.valueOf(this.type).hashCode();
        String translation = this.nameTranslation;
        result = result * 31 + (translation != null?translation.hashCode():0);
        return result;
    }

    public String toString() {
        return "ReceiverType(nameRes=" + this.nameRes + ", drawableRes=" + this.drawableRes + ", type=" + this.type + ", nameTranslation=" + this.nameTranslation + ")";
    }


    public static final class ReceiverTypeFactory {
        private ReceiverTypeFactory() {
        }

        /**
         * Position 0 yields the choose_receiver_class string with the class field label. Position
         * 1 and any other value, negatives included, yield the choose_receiver_student string with
         * the student field label. With null translations the label stays null and only the string
         * resource names the type.
         */
        public final ReceiverType fromPosition(int type, Translations translations) {
            ReceiverType receiverType = null;
            String translation;
            switch(type) {
                case 0:
                    translation = translations != null?translations.getClassFieldName():null;
                    receiverType = new ReceiverType(R.string.choose_receiver_class, R.drawable.ic_choose_receiver_student_white_36dp, type, translation);
                    break;
                case 1:
                    translation = translations != null?translations.getStudentFieldName():null;
                    receiverType = new ReceiverType(R.string.choose_receiver_student, R.drawable.ic_choose_receiver_class_white_36dp, type, translation);
                    break;
                default:
                    translation = translations != null?translations.getStudentFieldName():null;
                    receiverType = new ReceiverType(R.string.choose_receiver_student, R.drawable.ic_choose_receiver_class_white_36dp, type, translation);
            }

            return receiverType;
        }
    }

    /**
     * Shared factory instance; the private constructor keeps outside code from creating others.
     */
    public static final ReceiverTypeFactory FACTORY = new ReceiverTypeFactory();
}
