/*
 * Connects a ViewHolderTypeNews to its row layout. The constructor finds the tv_news text,
 * iv_icon_news image and chkBoxNews checkbox in the source view and writes them into the holder's
 * fields, and unbind sets them back to null. A missing or mistyped view makes the lookup throw.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeNews_ViewBinding implements Unbinder {
    private ViewHolderTypeNews target;

    public ViewHolderTypeNews_ViewBinding(ViewHolderTypeNews target, View source) {
        this.target = target;

        target.mTitleNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'mTitleNews'", TextView.class);
        target.mIconNews = Utils.findRequiredViewAsType(source, R.id.iv_icon_news, "field 'mIconNews'", ImageView.class);
        target.mNewsChk = Utils.findRequiredViewAsType(source, R.id.chkBoxNews, "field 'mNewsChk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ViewHolderTypeNews target = this.target;
        // Clearing target before the fields makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleNews = null;
        target.mIconNews = null;
        target.mNewsChk = null;
    }
}
