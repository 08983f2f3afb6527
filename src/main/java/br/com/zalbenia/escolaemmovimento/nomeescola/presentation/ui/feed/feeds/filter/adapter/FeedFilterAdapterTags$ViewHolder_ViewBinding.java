/*
 * Fills the view fields of one FeedFilterAdapterTags row holder. The constructor looks up each row
 * view by resource id and stores it in the matching holder field, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor creates this object, so every field is set
 * before the holder's bind method reads it. The target field links the two methods: it is set once
 * and cleared by the first unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedFilterAdapterTags$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private FeedFilterAdapterTags.ViewHolder target;

  public FeedFilterAdapterTags$ViewHolder_ViewBinding(FeedFilterAdapterTags.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing from the row or
    // the view has another type, so a layout that drops one of these ids fails when the holder is
    // created, not later in bind.
    target.icon = Utils.findRequiredViewAsType(source, R.id.feed_list_item_icon_image, "field 'icon'", ImageView.class);
    target.markIcon = Utils.findRequiredViewAsType(source, R.id.feed_mark_icon, "field 'markIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.feed_list_item_summary, "field 'tvTitle'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.feed_list_item_sender_textview, "field 'authorName'", TextView.class);
    target.dayMonth = Utils.findRequiredViewAsType(source, R.id.feed_date, "field 'dayMonth'", TextView.class);
    // feedCircularBorder and mAttachmentIcon are kept as plain View, so no type cast is checked
    // for them.
    target.feedCircularBorder = Utils.findRequiredView(source, R.id.feed_list_item_circular_border, "field 'feedCircularBorder'");
    target.viewBackgroundLeft = Utils.findRequiredViewAsType(source, R.id.view_background_Left, "field 'viewBackgroundLeft'", RelativeLayout.class);
    target.detailButton = Utils.findRequiredViewAsType(source, R.id.feed_list_item_detail_button, "field 'detailButton'", ImageView.class);
    target.mAttachmentIcon = Utils.findRequiredView(source, R.id.feed_list_item_has_attachment, "field 'mAttachmentIcon'");
    // mRecipientName is the only optional lookup: when the row has no such view the field is left
    // null instead of throwing.
    target.mRecipientName = Utils.findOptionalViewAsType(source, R.id.feed_list_item_recipient_textview, "field 'mRecipientName'", TextView.class);
    target.imageActivityBackground = Utils.findRequiredViewAsType(source, R.id.feed_list_item_icon_image_background, "field 'imageActivityBackground'", ImageView.class);
    target.markedItem = Utils.findRequiredViewAsType(source, R.id.view_marked_item, "field 'markedItem'", ConstraintLayout.class);
    target.filedItem = Utils.findRequiredViewAsType(source, R.id.view_filed_item, "field 'filedItem'", ConstraintLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.view_item_type, "field 'typeLayout'", RelativeLayout.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeText'", TextView.class);
    target.littleIconLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'littleIconLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedFilterAdapterTags.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.icon = null;
    target.markIcon = null;
    target.tvTitle = null;
    target.authorName = null;
    target.dayMonth = null;
    target.feedCircularBorder = null;
    target.viewBackgroundLeft = null;
    target.detailButton = null;
    target.mAttachmentIcon = null;
    target.mRecipientName = null;
    target.imageActivityBackground = null;
    target.markedItem = null;
    target.filedItem = null;
    target.typeLayout = null;
    target.typeText = null;
    target.littleIconLogo = null;
  }
}
