/*
 * Tints the password field's check icon green once the password has at least four characters and
 * gray otherwise. After every change it asks its ConfirmationWatcher to recheck, because editing
 * the password can make or break the match with the confirmation text.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.eem.colegiovip.R;

class PasswordWatcher implements TextWatcher {

    private int minLength = 4;
    private TextView passwordField;
    private ImageView icon;
    private ConfirmationWatcher confirmationWatcher;

    public PasswordWatcher(TextView passwordField, ImageView icon, ConfirmationWatcher confirmationWatcher) {

        this.passwordField = passwordField;
        this.icon = icon;
        this.confirmationWatcher = confirmationWatcher;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int color;

        // This tests length only: "abc" stays gray and "abcd" turns green; whether the fields
        // match is decided by the confirmation watcher.
        if (s.length() >= minLength) {
            color = ContextCompat.getColor(this.passwordField.getContext(), R.color.dark_green);
        } else {
            color = ContextCompat.getColor(this.passwordField.getContext(), R.color.gray_alpha_50);
        }

        ImageViewCompat.setImageTintList(this.icon, ColorStateList.valueOf(color));
        // Without this call, changing the password after typing a matching confirmation would
        // leave the submit button enabled.
        confirmationWatcher.refresh();

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
