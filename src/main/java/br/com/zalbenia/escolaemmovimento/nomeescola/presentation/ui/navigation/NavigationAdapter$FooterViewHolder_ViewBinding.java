/*
 * Connects a footer holder to its inflated layout: the constructor keeps the holder and fills its
 * version text field from the source view, and unbind clears that field and the kept holder, so a
 * second unbind throws.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.view.View;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private NavigationAdapter.FooterViewHolder target;

    public NavigationAdapter$FooterViewHolder_ViewBinding(NavigationAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.mVersionApp = Utils.findRequiredViewAsType(source, R.id.text_view_left_drawer_footer, "field 'mVersionApp'", TextView.class);
    }

    public void unbind() {
        NavigationAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVersionApp = null;

        this.target = null;
    }
}
