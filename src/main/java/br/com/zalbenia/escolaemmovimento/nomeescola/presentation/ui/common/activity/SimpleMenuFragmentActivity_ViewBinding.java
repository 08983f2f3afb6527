/*
 * Finds the activity's toolbar, floating action button and app bar layout in the given root view
 * and assigns them to its fields, then clears them on unbind. The superclass binding is built
 * before these fields and released after them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SimpleMenuFragmentActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
    private SimpleMenuFragmentActivity target;

    public SimpleMenuFragmentActivity_ViewBinding(SimpleMenuFragmentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing or its view has
        // another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'mFab'", FloatingActionButton.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        SimpleMenuFragmentActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFab = null;
        target.mAppBarLayout = null;

        super.unbind();
    }
}
