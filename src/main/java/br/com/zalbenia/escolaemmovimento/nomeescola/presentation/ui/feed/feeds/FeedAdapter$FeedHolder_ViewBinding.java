/*
 * Connects a FeedAdapter.FeedHolder to the views of one inflated feed row, and later disconnects
 * it. The constructor looks up each view under the row by its resource id and stores it in the
 * matching holder field, and unbind sets those same fields back to null. Required lookups go
 * through ButterKnife's Utils, which throws an exception naming the field when the id is absent.
 * Optional lookups leave the field null instead. An instance can be unbound only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedAdapter$FeedHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FeedAdapter.FeedHolder target;

  public FeedAdapter$FeedHolder_ViewBinding(FeedAdapter.FeedHolder target, View source) {
    this.target = target;

    // Each required lookup finds the view and casts it to the given class, so a layout that lacks
    // the id fails when the row is created, not later during binding.
    target.imageActivity = Utils.findRequiredViewAsType(source, R.id.feed_list_item_icon_image, "field 'imageActivity'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.feed_date, "field 'mDate'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.feed_list_item_sender_textview, "field 'sender'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_list_item_summary, "field 'title'", TextView.class);
    target.detailButton = Utils.findRequiredViewAsType(source, R.id.feed_list_item_detail_button, "field 'detailButton'", ImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.feed_message_image, "field 'imageMessage'", ImageView.class);
    target.imageActivityBackground = Utils.findRequiredViewAsType(source, R.id.feed_list_item_icon_image_background, "field 'imageActivityBackground'", ImageView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.feed_loading_image, "field 'loadingView'");
    // Optional lookup: a layout with no view of this id leaves archieve null.
    target.archieve = Utils.findOptionalViewAsType(source, R.id.feed_list_item_has_archieve, "field 'archieve'", ImageView.class);
    // Plain findViewById, so a layout without this view gives null without an error;
    // FeedHolder.bind checks feedCircularBorder for null before hiding it.
    target.feedCircularBorder = source.findViewById(R.id.feed_list_item_circular_border);
    target.parent = Utils.findRequiredView(source, R.id.content_layout, "field 'parent'");
    // Also optional; FeedHolder.bind hides mRecipientName only after checking that it is not null.
    target.mRecipientName = Utils.findOptionalViewAsType(source, R.id.feed_list_item_recipient_textview, "field 'mRecipientName'", TextView.class);
    target.mPlayVideoImage = Utils.findRequiredViewAsType(source, R.id.feed_video_play_image, "field 'mPlayVideoImage'", ImageView.class);
    target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_like_btn, "field 'mLikeBtn'", FeedLikeButton.class);
    target.markBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_marker_btn, "field 'markBtn'", FeedMarkButton.class);
    target.mAnswerBtn = Utils.findRequiredViewAsType(source, R.id.feed_list_item_answer_btn, "field 'mAnswerBtn'", FeedLikeButton.class);
    target.mBtnContainer = Utils.findRequiredView(source, R.id.feed_list_item_btn_container, "field 'mBtnContainer'");
    target.mBtnDivider = Utils.findRequiredView(source, R.id.feed_list_item_btn_divider, "field 'mBtnDivider'");
    target.mAttachmentIcon = Utils.findRequiredView(source, R.id.feed_list_item_has_attachment, "field 'mAttachmentIcon'");
    target.viewBackgroundRight = Utils.findRequiredViewAsType(source, R.id.view_background_Right, "field 'viewBackgroundRight'", ConstraintLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.viewForeground, "field 'viewForeground'", RelativeLayout.class);
    target.viewBackgroundLeft = Utils.findRequiredViewAsType(source, R.id.view_background_Left, "field 'viewBackgroundLeft'", ConstraintLayout.class);
    target.markIcon = Utils.findRequiredViewAsType(source, R.id.feed_mark_icon, "field 'markIcon'", ImageView.class);
    target.archiveIcon = Utils.findRequiredViewAsType(source, R.id.feed_archive_icon, "field 'archiveIcon'", ImageView.class);
    target.markedItem = Utils.findRequiredViewAsType(source, R.id.view_marked_item, "field 'markedItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.FeedHolder target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the holder keeps no
    // reference to the row's views.
    target.imageActivity = null;
    target.mDate = null;
    target.sender = null;
    target.title = null;
    target.detailButton = null;
    target.imageMessage = null;
    target.imageActivityBackground = null;
    target.loadingView = null;
    target.archieve = null;
    target.feedCircularBorder = null;
    target.parent = null;
    target.mRecipientName = null;
    target.mPlayVideoImage = null;
    target.mLikeBtn = null;
    target.markBtn = null;
    target.mAnswerBtn = null;
    target.mBtnContainer = null;
    target.mBtnDivider = null;
    target.mAttachmentIcon = null;
    target.viewBackgroundRight = null;
    target.viewForeground = null;
    target.viewBackgroundLeft = null;
    target.markIcon = null;
    target.archiveIcon = null;
    target.markedItem = null;
  }
}
