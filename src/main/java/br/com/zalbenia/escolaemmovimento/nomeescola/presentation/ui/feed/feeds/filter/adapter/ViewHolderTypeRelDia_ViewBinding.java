/*
 * Connects a ViewHolderTypeRelDia to its row layout. The constructor locates tv_rel_dia,
 * iv_icon_rel_dia and chkBoxrel_dia in the source view and assigns them to the holder's fields,
 * and unbind nulls them. A missing or wrongly typed view makes the lookup throw.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTypeRelDia_ViewBinding implements Unbinder {
    private ViewHolderTypeRelDia target;

    public ViewHolderTypeRelDia_ViewBinding(ViewHolderTypeRelDia target, View source) {
        this.target = target;

        target.mTitleenq = Utils.findRequiredViewAsType(source, R.id.tv_rel_dia, "field 'mTitleenq'", TextView.class);
        target.mIconenq = Utils.findRequiredViewAsType(source, R.id.iv_icon_rel_dia, "field 'mIconenq'", ImageView.class);
        target.menqChk = Utils.findRequiredViewAsType(source, R.id.chkBoxrel_dia, "field 'menqChk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ViewHolderTypeRelDia target = this.target;
        // After the first unbind sets target to null, any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleenq = null;
        target.mIconenq = null;
        target.menqChk = null;
    }
}
