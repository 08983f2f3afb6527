/*
 * Connects a ViewHolderTags to the views inside its row. The constructor looks up six child views
 * by id and stores each one in a field of the holder, and unbind later clears them. The binding
 * keeps the holder as its target until unbind runs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewHolderTags_ViewBinding implements Unbinder {
  private ViewHolderTags target;

  public ViewHolderTags_ViewBinding(ViewHolderTags target, View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if the id is absent from source or the
    // view has another type, so the layout must contain all six ids.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.navigation_badge, "field 'count'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.navigation_item_see_more, "field 'arrow'", ImageView.class);


    target.mBadgeLayout = Utils.findRequiredViewAsType(source, R.id.navigation_badge_rl, "field 'mBadgeLayout'", FrameLayout.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'mBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolderTags target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.count = null;
    target.arrow = null;
    target.mBadgeLayout = null;
    target.mBadge = null;
  }
}
