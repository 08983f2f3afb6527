/*
 * Describes and checks the fields of an add-user form and builds a User from them. Each field
 * carries a label and an error string resource, a minimum length, and a type index from 0 to 4
 * that forIndex maps to name, email, phone, cell phone or comments. buildUser walks parallel
 * arrays of values and types, checks each value with isInvalid and stores it on a new User,
 * returning null as soon as one value fails.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import android.util.Patterns;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public class UserFormField {
    private final Integer labelRes;
    private final Integer errorRes;
    private final Integer minLength;
    private final Integer type;

    public UserFormField(int labelRes, int errorRes, int minLength, int type) {
        this.labelRes = labelRes;
        this.errorRes = errorRes;
        this.minLength = minLength;
        this.type = type;
    }

    /**
     * types must be at least as long as values, or types[i] throws ArrayIndexOutOfBoundsException;
     * an empty values array yields a User with no form data set.
     */
    public static User buildUser(String[] values, int[] types) {
        User user = new User();
        UserFormField field;
        for (int i = 0; i < values.length; i++) {
            int type = types[i];
            String value = values[i];
            field = forIndex(type);
            if (field.isInvalid(value)) {
                return null;
            }

            // Types outside 0 to 4 are checked with the comment rules but never stored.
            switch (type) {
                case 0:
                    user.setName(value);
                    break;
                case 1:
                    user.setEmail(value);
                    break;
                case 2:
                    user.setPhoneNumber(value);
                    break;
                case 3:
                    user.setCellPhoneNumber(value);
                    break;
                case 4:
                    user.setComments(value);
                    break;
            }
        }
        return user;
    }

    public static UserFormField forIndex(Integer index) {
        switch (index) {
            case 0:
                // A minimum length of -1 lets any non-empty value pass the length check.
                return new UserFormField(R.string.add_user_full_name, R.string.add_user_missing_full_name, -1, index);
            case 1:
                return new UserFormField(R.string.add_user_email, R.string.add_user_invalid_email_format, -1, index);
            case 2:
                // Phone needs at least 13 characters, so a 12-character value is rejected; cell
                // phone needs 14.
                return new UserFormField(R.string.add_user_phone, R.string.add_user_missing_phone, 13, index);
            case 3:
                return new UserFormField(R.string.add_user_cellphone_number, R.string.add_user_missing_cell_phone, 14, index);
            case 4:
                return new UserFormField(R.string.add_user_obs, R.string.add_user_missing_comment, -1, index);
            default:
                return new UserFormField(R.string.add_user_obs, R.string.add_user_missing_comment, -1, index);
        }
    }

    public Integer getLabelRes() {
        return labelRes;
    }

    /**
     * Only the email type (1) is checked against Patterns.EMAIL_ADDRESS; every other type accepts
     * any text.
     */
    public boolean matchesFormat(String value) {
        if (type == 1) {
            return Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        return true;
    }

    public Integer getErrorRes() {
        return errorRes;
    }

    public boolean isInvalid(String value) {
        // The tests short-circuit in order, so the length and format checks run only on values
        // that AppUtils.isNullOrEmpty lets through.
        return AppUtils.isNullOrEmpty(value) || value.length() < getMinLength() || !matchesFormat(value);
    }

    public Integer getMinLength() {
        return minLength;
    }
}
