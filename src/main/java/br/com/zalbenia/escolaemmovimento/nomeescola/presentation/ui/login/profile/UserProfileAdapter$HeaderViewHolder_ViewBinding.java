/*
 * Binds a HeaderViewHolder's name, icon and two container views to the header layout by id, and
 * unbind sets those four fields back to null. The two containers use findRequiredView with no type
 * check, since the holder only hides them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserProfileAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private UserProfileAdapter.HeaderViewHolder target;

  public UserProfileAdapter$HeaderViewHolder_ViewBinding(UserProfileAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mUserName = Utils.findRequiredViewAsType(source, R.id.header_user_name, "field 'mUserName'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.header_user_icon, "field 'mUserIcon'", ImageView.class);
    target.mOptionCardView = Utils.findRequiredView(source, R.id.options_header_card_view, "field 'mOptionCardView'");
    target.mAppDataContainer = Utils.findRequiredView(source, R.id.app_data_item_container, "field 'mAppDataContainer'");
  }

  @Override
  public void unbind() {
    UserProfileAdapter.HeaderViewHolder target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserIcon = null;
    target.mOptionCardView = null;
    target.mAppDataContainer = null;
  }
}
