/*
 * Butter Knife binding for BaseActivityFragment: the constructor looks up the optional error text
 * and no-connection banner in the source view, either of which may be missing, and reads the
 * inverse action bar flag from resources. unbind clears both view references.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivityFragment_ViewBinding implements Unbinder {
    private BaseActivityFragment target;

    public BaseActivityFragment_ViewBinding(BaseActivityFragment target, View source) {
        this.target = target;

        target.mErrorMessageText = Utils.findOptionalViewAsType(source, R.id.error_message_text, "field 'mErrorMessageText'", TextView.class);
        target.mNoConnectionBanner = Utils.findOptionalViewAsType(source, R.id.no_connection_banner, "field 'mNoConnectionBanner'", LinearLayout.class);

        Resources res = source.getContext().getResources();
        target.mUseInverseActionBarColors = res.getBoolean(R.bool.use_inverse_actionbar_colors);
    }

    @Override
    public void unbind() {
        BaseActivityFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorMessageText = null;
        target.mNoConnectionBanner = null;
    }
}
