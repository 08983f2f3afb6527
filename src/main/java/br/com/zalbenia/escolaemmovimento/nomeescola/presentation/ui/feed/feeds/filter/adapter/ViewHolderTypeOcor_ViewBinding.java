/*
 * Connects a ViewHolderTypeOcor to its row layout. The constructor looks up tv_ocor, iv_icon_ocor
 * and chkBoxocor in the source view and assigns them to the holder's fields, and unbind nulls
 * them. A view that is absent or of another type makes the lookup throw.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeOcor_ViewBinding implements Unbinder {
    private ViewHolderTypeOcor target;

    public ViewHolderTypeOcor_ViewBinding(ViewHolderTypeOcor target, View source) {
        this.target = target;

        target.mTitleOcor = Utils.findRequiredViewAsType(source, R.id.tv_ocor, "field 'mTitleOcor'", TextView.class);
        target.mIconOcor = Utils.findRequiredViewAsType(source, R.id.iv_icon_ocor, "field 'mIconOcor'", ImageView.class);
        target.mOcorChk = Utils.findRequiredViewAsType(source, R.id.chkBoxocor, "field 'mOcorChk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ViewHolderTypeOcor target = this.target;
        // Only the first unbind passes this check, since it sets target to null right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleOcor = null;
        target.mIconOcor = null;
        target.mOcorChk = null;
    }
}
