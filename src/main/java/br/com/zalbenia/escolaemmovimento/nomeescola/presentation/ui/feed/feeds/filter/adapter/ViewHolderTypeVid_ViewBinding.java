/*
 * Connects a ViewHolderTypeVid to its row layout. The constructor finds tv_vid, iv_icon_vid and
 * chkBoxvid in the source view and stores them in the holder, and unbind clears them. A lookup
 * throws if a view is missing or has the wrong type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeVid_ViewBinding implements Unbinder {
    private ViewHolderTypeVid target;

    public ViewHolderTypeVid_ViewBinding(ViewHolderTypeVid target, View source) {
        this.target = target;

        target.mTitlevid = Utils.findRequiredViewAsType(source, R.id.tv_vid, "field 'mTitlevid'", TextView.class);
        target.mIconvid = Utils.findRequiredViewAsType(source, R.id.iv_icon_vid, "field 'mIconvid'", ImageView.class);
        target.mvidChk = Utils.findRequiredViewAsType(source, R.id.chkBoxvid, "field 'mvidChk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ViewHolderTypeVid target = this.target;
        // Only the first unbind gets past this check, because it nulls target immediately after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlevid = null;
        target.mIconvid = null;
        target.mvidChk = null;
    }
}
