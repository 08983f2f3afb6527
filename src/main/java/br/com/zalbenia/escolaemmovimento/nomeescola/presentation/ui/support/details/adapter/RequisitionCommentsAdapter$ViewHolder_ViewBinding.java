/*
 * Connects each view field of RequisitionCommentsAdapter.ViewHolder to its widget inside an
 * inflated comment row, and later lets go of those widgets. The constructor looks up every id
 * under the given source view and stores the result on the holder. unbind then sets the same
 * seventeen fields back to null so the holder no longer holds the views. The constructor must run
 * first, and unbind may run only once after it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequisitionCommentsAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The holder whose fields were filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RequisitionCommentsAdapter.ViewHolder target;

  public RequisitionCommentsAdapter$ViewHolder_ViewBinding(RequisitionCommentsAdapter.ViewHolder target, View source)
  {
    this.target = target;
    // Each id must exist under source. findRequiredViewAsType also casts the view to the given
    // class, and the quoted field name is used in the error raised when the view is missing or has
    // the wrong type.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.req_comment_item_message, "field 'mMessage'", TextView.class);
    target.mSender = Utils.findRequiredViewAsType(source, R.id.req_comment_item_sender, "field 'mSender'", TextView.class);
    target.mSystemMessage = Utils.findRequiredViewAsType(source, R.id.req_comment_item_system_message, "field 'mSystemMessage'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.req_comment_main_view, "field 'mParent'", RelativeLayout.class);
    // Fields declared as plain View use findRequiredView, which does the same lookup without a
    // cast.
    target.mImageParent = Utils.findRequiredView(source, R.id.req_comment_item_icon_rl, "field 'mImageParent'");
    target.mImageParentRight = Utils.findRequiredView(source, R.id.req_comment_item_icon_rl_right, "field 'mImageParentRight'");
    target.mUnread = Utils.findRequiredView(source, R.id.req_comment_item_badge_rl, "field 'mUnread'");
    target.mUnreadNumber = Utils.findRequiredViewAsType(source, R.id.req_comment_item_badge, "field 'mUnreadNumber'", TextView.class);
    target.mAvatarLeft = Utils.findRequiredViewAsType(source, R.id.req_comment_item_icon, "field 'mAvatarLeft'", ImageView.class);
    target.mAvatarRight = Utils.findRequiredViewAsType(source, R.id.req_comment_item_icon_right, "field 'mAvatarRight'", ImageView.class);
    target.mAvatarNameLeft = Utils.findRequiredViewAsType(source, R.id.req_comment_item_icon_text, "field 'mAvatarNameLeft'", TextView.class);
    target.mAvatarNameRight = Utils.findRequiredViewAsType(source, R.id.req_comment_item_icon_text_right, "field 'mAvatarNameRight'", TextView.class);
    target.mAttachContainer = Utils.findRequiredView(source, R.id.req_comment_item_attach_container, "field 'mAttachContainer'");
    target.mAttach = Utils.findRequiredViewAsType(source, R.id.req_comment_item_attach, "field 'mAttach'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.req_comment_item_cell, "field 'mContainer'");
    target.mAttachIcon = Utils.findRequiredViewAsType(source, R.id.req_comment_item_attach_icon, "field 'mAttachIcon'", TextView.class);
    target.mAttachDate = Utils.findRequiredViewAsType(source, R.id.req_comment_item_attach_date, "field 'mAttachDate'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // Copies the holder into a local before clearing the field, so the nulling below still reaches
    // the holder.
    RequisitionCommentsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears every field the constructor set. A field added to the constructor must also be
    // cleared here, or the holder keeps a stale view.
    target.mMessage = null;
    target.mSender = null;
    target.mSystemMessage = null;
    target.mParent = null;
    target.mImageParent = null;
    target.mImageParentRight = null;
    target.mUnread = null;
    target.mUnreadNumber = null;
    target.mAvatarLeft = null;
    target.mAvatarRight = null;
    target.mAvatarNameLeft = null;
    target.mAvatarNameRight = null;
    target.mAttachContainer = null;
    target.mAttach = null;
    target.mContainer = null;
    target.mAttachIcon = null;
    target.mAttachDate = null;
  }
}
