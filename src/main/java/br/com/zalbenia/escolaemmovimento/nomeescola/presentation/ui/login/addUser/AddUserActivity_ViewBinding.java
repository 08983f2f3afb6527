/*
 * Binds the activity's toolbar on top of the bindings made by BaseActivityFragment_ViewBinding.
 * The super constructor runs first. unbind clears mToolbar before delegating to super.unbind, and
 * a second call throws because target is already null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

public class AddUserActivity_ViewBinding extends BaseActivityFragment_ViewBinding {

    private AddUserActivity target;

    public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if R.id.toolbar is absent or is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AddUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;

        super.unbind();
    }
}
