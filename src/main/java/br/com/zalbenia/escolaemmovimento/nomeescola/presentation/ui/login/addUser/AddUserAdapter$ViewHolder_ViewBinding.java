/*
 * Fills the four view fields of an AddUserAdapter.ViewHolder from one inflated add_user_item row
 * and clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class stops the holder from being created. After unbind the target reference is dropped,
 * so calling unbind twice throws IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class AddUserAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AddUserAdapter.ViewHolder target;

    public AddUserAdapter$ViewHolder_ViewBinding(AddUserAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.add_user_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
        target.mAddUserEdt = Utils.findRequiredViewAsType(source, R.id.add_user_edt, "field 'mAddUserEdt'", EditText.class);
        target.mAddUserInfo = Utils.findRequiredViewAsType(source, R.id.add_user_info_txv, "field 'mAddUserInfo'", TextView.class);
        target.mAddUserHint = Utils.findRequiredViewAsType(source, R.id.add_user_info_hint_txv, "field 'mAddUserHint'", TextView.class);
    }

    @Override
    public void unbind() {
        AddUserAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the holder keeps its position and watcher fields.
        target.mTextInputLayout = null;
        target.mAddUserEdt = null;
        target.mAddUserInfo = null;
        target.mAddUserHint = null;
    }
}
