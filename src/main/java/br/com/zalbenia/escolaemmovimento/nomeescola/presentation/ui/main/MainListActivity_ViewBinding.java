/*
 * Binds MainListActivity's views with ButterKnife. The constructor lets the parent binding bind
 * the shared views first, then looks up the recycler view, banner image and collapsing toolbar by
 * id and routes FAB clicks to onClickFab. unbind undoes this in reverse: it clears these fields
 * and the FAB listener before the parent releases its own views.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MainListActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  private MainListActivity target;

  private View fab;

  public MainListActivity_ViewBinding(final MainListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImage'", ImageView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    View view = Utils.findRequiredView(source, R.id.main_fab, "method 'onClickFab'");
    // The FAB view is kept only so unbind can detach its click listener.
    fab = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a quick double tap calls onClickFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFab();
      }
    });
  }

  @Override
  public void unbind() {
    MainListActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBannerImage = null;
    target.mCollapsingToolbarLayout = null;

    fab.setOnClickListener(null);
    fab = null;

    super.unbind();
  }
}
