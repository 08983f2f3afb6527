/*
 * Wires a ConversationAdapter.ViewHolder to the views of one conversation row and clears them
 * again. The constructor looks up each required view by id inside source and stores it in the
 * holder's matching field. unbind drops the reference to the holder and nulls the same thirteen
 * fields. The constructor must run before unbind, and unbind works once only.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled here; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ConversationAdapter.ViewHolder target;

  public ConversationAdapter$ViewHolder_ViewBinding(ConversationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error. Any view missing from the row layout
    // stops construction.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.conversation_icon, "field 'mIcon'", ImageView.class);
    target.mBadgeNumber = Utils.findRequiredViewAsType(source, R.id.conversation_badge, "field 'mBadgeNumber'", TextView.class);
    // mBadge and mMainView are plain View fields, so they use the untyped lookup.
    target.mBadge = Utils.findRequiredView(source, R.id.conversation_badge_rl, "field 'mBadge'");
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.conversation_see_more, "field 'mSeeMore'", ImageView.class);
    target.mMainView = Utils.findRequiredView(source, R.id.conversation_rl_main_view, "field 'mMainView'");
    target.mIconText = Utils.findRequiredViewAsType(source, R.id.conversation_icon_text, "field 'mIconText'", TextView.class);
    target.mLastUpdateDate = Utils.findRequiredViewAsType(source, R.id.conversation_last_update_date, "field 'mLastUpdateDate'", TextView.class);
    target.mClassesListView = Utils.findRequiredViewAsType(source, R.id.conversation_classes_list_view, "field 'mClassesListView'", ListView.class);
    target.mConversationsBadge = Utils.findRequiredViewAsType(source, R.id.conversation_classes_badge_rl, "field 'mConversationsBadge'", RelativeLayout.class);
    target.mClassesBadgeText = Utils.findRequiredViewAsType(source, R.id.conversation_classes_badge, "field 'mClassesBadgeText'", TextView.class);
    target.mConversationSeeLess = Utils.findRequiredViewAsType(source, R.id.conversation_classes_see_less, "field 'mConversationSeeLess'", TextView.class);
    target.mConversationDescription = Utils.findRequiredViewAsType(source, R.id.conversation_description, "field 'mConversationDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ViewHolder target = this.target;
    // A second call throws rather than silently nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mBadgeNumber = null;
    target.mBadge = null;
    target.mSeeMore = null;
    target.mMainView = null;
    target.mIconText = null;
    target.mLastUpdateDate = null;
    target.mClassesListView = null;
    target.mConversationsBadge = null;
    target.mClassesBadgeText = null;
    target.mConversationSeeLess = null;
    target.mConversationDescription = null;
  }
}
