/*
 * Binds MainBaseActivity's toolbar, app bar and floating button by view id through Butter Knife,
 * and reads its two boolean flags from resources after the parent binding has run. Unbinding
 * clears the three view fields and then lets the parent unbind, and it may run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment_ViewBinding;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainBaseActivity_ViewBinding extends BaseActivityFragment_ViewBinding {
    private MainBaseActivity target;

    public MainBaseActivity_ViewBinding(MainBaseActivity target, View source)  {
        super(target, source);
       this.target = target;

        // A required lookup throws when the id is missing or the view has a different type, so the
        // layout must contain all three views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'mFab'", FloatingActionButton.class);

        Resources res = source.getContext().getResources();
        target.mUseAutomaticAnonymousLogin = res.getBoolean(R.bool.use_automatic_anonymous_login);
        target.mForceGridTabBar = res.getBoolean(R.bool.show_grid_tab_bar);
    }

    @Override
    public void unbind() {
        MainBaseActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view fields are cleared; the two booleans read from resources keep their
        // values.
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.mFab = null;

        super.unbind();
    }
}
