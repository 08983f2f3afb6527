/*
 * Connects a ViewHolderTypePor to its row layout. The constructor finds tv_port, iv_icon_port and
 * chkBoxport in the source view and writes them into the holder, and unbind resets those fields to
 * null. The lookups throw if a view is missing or has a different widget type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypePor_ViewBinding implements Unbinder {
    private ViewHolderTypePor target;

    public ViewHolderTypePor_ViewBinding(ViewHolderTypePor target, View source) {
        this.target = target;

        target.mTitleport = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'mTitleport'", TextView.class);
        target.mIconport = Utils.findRequiredViewAsType(source, R.id.iv_icon_port, "field 'mIconport'", ImageView.class);
        target.mportChk = Utils.findRequiredViewAsType(source, R.id.chkBoxport, "field 'mportChk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ViewHolderTypePor target = this.target;
        // target is nulled on the first unbind, so any repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleport = null;
        target.mIconport = null;
        target.mportChk = null;
    }
}
