/*
 * Connects a ClientsViewHolder to its row layout with ButterKnife. The constructor looks up four
 * views by id and stores them in the holder's public fields, and unbind clears them again.
 * findRequiredViewAsType throws if an id is missing or the view has another type, and it names the
 * field in the message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserProfileAdapter$ClientsViewHolder_ViewBinding implements Unbinder {
  private UserProfileAdapter.ClientsViewHolder target;

  public UserProfileAdapter$ClientsViewHolder_ViewBinding(UserProfileAdapter.ClientsViewHolder target,
      View source) {
    this.target = target;

    target.mClientName = Utils.findRequiredViewAsType(source, R.id.user_profile_child_item_title, "field 'mClientName'", TextView.class);
    target.mClientTeam = Utils.findRequiredViewAsType(source, R.id.user_profile_child_item_description, "field 'mClientTeam'", TextView.class);
    target.mClientIcon = Utils.findRequiredViewAsType(source, R.id.user_profile_child_item_icon, "field 'mClientIcon'", ImageView.class);
    target.mClientIconName = Utils.findRequiredViewAsType(source, R.id.user_profile_child_item_icon_text, "field 'mClientIconName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileAdapter.ClientsViewHolder target = this.target;
    // A second unbind fails fast instead of clearing an already released holder. The target is
    // nulled first, so every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClientName = null;
    target.mClientTeam = null;
    target.mClientIcon = null;
    target.mClientIconName = null;
  }
}
