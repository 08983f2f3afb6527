/*
 * Binds and clears IdCardFragment's mViewPager. The constructor finds id_card_view_pager in the
 * inflated view and casts it to ViewPager, failing if the view is missing or of another type.
 * unbind nulls the field and works only once; a second call throws IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.IdCard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IdCardFragment_ViewBinding implements Unbinder {
    private IdCardFragment target;

    public IdCardFragment_ViewBinding(IdCardFragment target, View view) {
        this.target = target;

        target.mViewPager =  Utils.findRequiredViewAsType(view, R.id.id_card_view_pager,
                "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IdCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
