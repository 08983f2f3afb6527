/*
 * Binds MainTabActivity's ViewPager and TabLayout by id after the parent binding has bound the
 * shared views. unbind clears both fields, throws if it is called twice, and then lets the parent
 * release its own views.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.eem.colegiovip.R;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MainTabActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  private MainTabActivity target;

  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the layout lacks the id or holds another view type.
    target.mVPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragments, "field 'mVPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_fragments, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
