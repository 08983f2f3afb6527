/*
 * Checks the confirmation field against the password field, tinting the confirmation icon green
 * and enabling submit only when the two match and are at least four characters long.
 * PasswordWatcher calls refresh on password edits. The result is also published in the static
 * passwordsMatch flag, which all instances share and which the fragment reads on submit.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.eem.colegiovip.R;

class ConfirmationWatcher implements TextWatcher {

    /**
     * Static, so whichever instance ran onTextChanged last decides its value; it starts false.
     */
    public static Boolean passwordsMatch = false;
    private int minLength = 4;
    private TextView confirmationField;
    private ImageView icon;
    private TextView passwordField;
    private Button submitButton;

    public ConfirmationWatcher(TextView confirmationField, ImageView icon, TextView passwordField, Button submitButton) {

        this.confirmationField = confirmationField;
        this.icon = icon;
        this.passwordField = passwordField;
        this.submitButton = submitButton;

    }

    public void refresh() {
        // Reuses onTextChanged with the current confirmation text; only the text argument is read
        // there, so the position numbers have no effect.
        this.onTextChanged(this.confirmationField.getText(), this.confirmationField.getText().length(), this.confirmationField.getText().length(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int color;

        // Example: password "abcd" with confirmation "abcd" gives green and enabled; "abc" in both
        // fails the length test even though they match.
        if (s.length() >= minLength && s.toString().equals(this.passwordField.getText().toString())) {
            color = ContextCompat.getColor(this.confirmationField.getContext(), R.color.dark_green);
            passwordsMatch = true;
        } else {
            color = ContextCompat.getColor(this.confirmationField.getContext(), R.color.gray_alpha_50);
            passwordsMatch = false;
        }

        ImageViewCompat.setImageTintList(this.icon, ColorStateList.valueOf(color));
        this.submitButton.setEnabled(passwordsMatch);

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
