/*
 * Collects the current password and the new password twice, checks them locally, and hands a valid
 * pair to ChangePassPresenter. A click runs validateForm, locks the form, shows a progress dialog
 * and calls updatePassword. The presenter answers through onSuccess or onError, and both close the
 * dialog and unlock the form. The fragment is the presenter's callback only between onResume and
 * onPause, so results that arrive while it is paused are held by the presenter and delivered on
 * the next resume.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.base.ProgressDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DialogUtils;

public class ChangePassFragment extends BaseFragment implements View.OnClickListener, ChangePassListener.Callback {

    public ChangePassPresenter presenter;

    private TextInputLayout currentPassLayout;
    private EditText currentPassEdit;
    private TextInputLayout newPassLayout;
    private EditText newPassEdit;
    private TextInputLayout newPassAgainLayout;
    private EditText newPassAgainEdit;
    private Button changeButton;

    /**
     * Locks or unlocks all three inputs and the button together, so a request cannot be
     * resubmitted while one is running.
     */
    private void setFormEnabled(boolean enabled) {
        newPassEdit.setEnabled(enabled);
        currentPassEdit.setEnabled(enabled);
        newPassAgainEdit.setEnabled(enabled);
        changeButton.setEnabled(enabled);
    }

    /**
     * Each field is checked on its own so every error shows at once. For example, current abc123,
     * new abc123 and repeat abc123 give only the equal-password error on the new field. New abc
     * with repeat abcdef gives the length error on the new field and the mismatch error on the
     * repeat field.
     */
    private boolean validateForm() {
        boolean isValid = true;
        String newPass = newPassEdit.getText().toString();
        String newPassAgain = newPassAgainEdit.getText().toString();
        String currentPass = currentPassEdit.getText().toString();

        // Earlier errors are cleared first, so only the problems of this attempt stay visible.
        currentPassLayout.setError(null);
        newPassLayout.setError(null);
        newPassAgainLayout.setError(null);

        if(TextUtils.isEmpty(currentPass)){
            currentPassLayout.setError(getResources().getString(R.string.change_password_type_current_pass));
            isValid = false;
        }

        if (TextUtils.isEmpty(newPass) || newPass.length() < 6) {
            newPassLayout.setError(getResources().getString(R.string.change_password_new_pass_min_length));
            isValid = false;
        } else if (!TextUtils.isEmpty(currentPass) && currentPass.contentEquals(newPass)) {
            newPassLayout.setError(getResources().getString(R.string.change_password_equal_pass));
            isValid = false;
        }

        if (TextUtils.isEmpty(newPassAgain) || newPassAgain.length() < 6) {
	            newPassAgainLayout.setError(getResources().getString(R.string.change_password_new_pass_min_length));
            isValid = false;
        } else if (!TextUtils.isEmpty(newPass) && !newPass.contentEquals(newPassAgain)) {
            newPassAgainLayout.setError(getResources().getString(R.string.change_password_diff_pass));
            isValid = false;
        }

        return isValid;
    }

    private void clearFields() {
        newPassEdit.setText("");
        currentPassEdit.setText("");
        newPassAgainEdit.setText("");
    }

    public static ChangePassFragment newInstance() {
        ChangePassFragment f = new ChangePassFragment();
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While attached, presenter results reach this fragment directly; attaching also replays
        // any result held during a pause.
        presenter.setCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching makes the presenter hold later results, and it also calls clearProfile on the
        // user profile service.
        presenter.setCallback(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.change_password_fragment, container, false);
        currentPassLayout = (TextInputLayout) v.findViewById(R.id.change_password_current_pass_txl);
        currentPassEdit = (EditText) v.findViewById(R.id.change_password_current_pass_edt);
        newPassLayout = (TextInputLayout) v.findViewById(R.id.change_password_new_pass_txl);
        newPassEdit = (EditText) v.findViewById(R.id.change_password_new_pass_edt);
        newPassAgainLayout = (TextInputLayout) v.findViewById(R.id.change_password_new_pass_again_txl);
        newPassAgainEdit = (EditText) v.findViewById(R.id.change_password_new_pass_again_edt);
        changeButton = (Button) v.findViewById(R.id.change_password_button);

        Typeface rs = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface rsMd = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");

        currentPassLayout.setTypeface(rs);
        currentPassEdit.setTypeface(rs);
        newPassLayout.setTypeface(rs);
        newPassEdit.setTypeface(rs);
        newPassAgainLayout.setTypeface(rs);
        newPassAgainEdit.setTypeface(rs);
        changeButton.setTypeface(rsMd);
        changeButton.setOnClickListener(this);
        getToolbarHelper().inject(this);

        return v;
    }

    @Override
    public void onSuccess() {
        // Closes the dialog registered under the DIALOG_MESSAGE tag before the result is shown.
        listener.dismissDialog("DIALOG_MESSAGE");
        // Only the confirmation button logs the user out; the form is cleared and re-enabled below
        // without waiting for that confirmation.
        DialogUtils.showStringResourceDialog(getActivity(), getString(R.string.app_name), null, R.string.password_update_success, R.string.dialog_message_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.logout();
                showMessageRes(R.string.change_password_logoff);
            }
        }).show();
        clearFields();
        setFormEnabled(true);
    }

    @Override
    public void onError(Exception e) {
        listener.dismissDialog("DIALOG_MESSAGE");
        // The form is unlocked before the error goes to the shared error handler, so the user can
        // retry.
        setFormEnabled(true);
        listener.handleError(e);
    }

    @Override
    public void onClick(View view) {
        if(validateForm()){
            setFormEnabled(false);
            listener.showDialog(ProgressDialogFragment.newInstance(getActivity().getString(R.string.recover_password_wait), true));
            // The presenter receives the current and new passwords; the repeat field is used only
            // for validation.
            presenter.updatePassword(currentPassEdit.getText().toString(), newPassEdit.getText().toString());
        }
    }
}
