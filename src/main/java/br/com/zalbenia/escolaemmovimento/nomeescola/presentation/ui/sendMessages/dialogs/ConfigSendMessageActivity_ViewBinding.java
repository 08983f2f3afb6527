/*
 * ButterKnife binding for ConfigSendMessageActivity: after the parent binding runs, the
 * constructor assigns the required toolbar view to mToolbar. unbind clears that field and its own
 * reference and then unbinds the parent. A second unbind throws IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

public final class ConfigSendMessageActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
    private ConfigSendMessageActivity activity;


    public ConfigSendMessageActivity_ViewBinding(ConfigSendMessageActivity target, View source) {
        super(target, source);
        this.activity = target;
        // Fails if the toolbar id is absent or not a Toolbar; the quoted field name appears in
        // that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }


    @Override
    public void unbind() {
        ConfigSendMessageActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what makes a repeated unbind reach the exception
            // above.
            this.activity = null;
            target.mToolbar = null;
            super.unbind();

        }
    }

}
