/*
 * Connects ChangePasswordOnFirstLoginFragment's view fields to an inflated layout. The constructor
 * looks up each view by id in the source and stores it on the fragment. unbind clears those fields
 * again, so the fragment holds no views once its view is gone. The fragment receives this object
 * from ButterKnife.bind and keeps it as its Unbinder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePasswordOnFirstLoginFragment_ViewBinding implements Unbinder {

    private ChangePasswordOnFirstLoginFragment target;

    public ChangePasswordOnFirstLoginFragment_ViewBinding(ChangePasswordOnFirstLoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout missing any of these ids fails at bind time rather than at first use.
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
        target.mIconCheckPassword = Utils.findRequiredViewAsType(source, R.id.icon_check_password, "field 'mIconCheckPassword'", ImageView.class);
        target.mIconCheckConfirmation = Utils.findRequiredViewAsType(source, R.id.icon_check_confirmation, "field 'mIconCheckConfirmation'", ImageView.class);
        target.mPasswordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'mPasswordField'", TextView.class);
        target.mConfirmationField = Utils.findRequiredViewAsType(source, R.id.password_confirmation_field, "field 'mConfirmationField'", TextView.class);
        target.mPaddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'mPaddingView'");
        target.mConfirmationView = Utils.findRequiredView(source, R.id.confirmation_view, "field 'mConfirmationView'");

    }

    @Override
    public void unbind() {
        ChangePasswordOnFirstLoginFragment target = this.target;
        // unbind works only once: a second call finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubmitButton = null;
        target.mIconCheckPassword = null;
        target.mIconCheckConfirmation = null;
        target.mPasswordField = null;
        target.mConfirmationField = null;
        target.mPaddingView = null;
        target.mConfirmationView = null;

    }

}
