/*
 * Wires BaseFeedDetailsHolder's view fields to views found by id under the given root, and clears
 * them again on unbind. The constructor looks up each required view and throws an exception if an
 * id is missing or of the wrong type. unbind() nulls every field so the holder no longer points at
 * those views. The two calls are paired, and one binding instance can be cleared only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseFeedDetailsHolder_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind is detected.
   */
  private BaseFeedDetailsHolder target;

  /**
   * Annotated for the UI thread. source must be the root whose subtree holds every id below,
   * because each lookup is required.
   */
  @UiThread
  public BaseFeedDetailsHolder_ViewBinding(BaseFeedDetailsHolder target, View source) {
    this.target = target;

    target.mSummary = Utils.findRequiredViewAsType(source, R.id.feed_detail_summary_textfield, "field 'mSummary'", TextView.class);
    target.mSender = Utils.findRequiredViewAsType(source, R.id.feed_detail_sender, "field 'mSender'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.feed_detail_date, "field 'mDate'", TextView.class);
    target.mMarkedItem = Utils.findRequiredViewAsType(source, R.id.view_marked_item, "field 'mMarkedItem'", LinearLayout.class);
    target.mFiledItem = Utils.findRequiredViewAsType(source, R.id.view_filed_item, "field 'mFiledItem'", LinearLayout.class);
    target.mIconTypeActivity = Utils.findRequiredViewAsType(source, R.id.feed_detail_icon_activity, "field 'mIconTypeActivity'", ImageView.class);
    target.mIconTypeActivityBackground = Utils.findRequiredViewAsType(source, R.id.feed_detail_icon_activity_background, "field 'mIconTypeActivityBackground'", ImageView.class);
    target.mRecipientName = Utils.findRequiredViewAsType(source, R.id.feed_detail_recipient, "field 'mRecipientName'", TextView.class);
    target.mYes = Utils.findRequiredViewAsType(source, R.id.confirm_button_yes, "field 'mYes'", Button.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.confirm_button_no, "field 'mNo'", Button.class);
    target.mMaybe = Utils.findRequiredViewAsType(source, R.id.confirm_button_maybe, "field 'mMaybe'", Button.class);
    target.mAware = Utils.findRequiredViewAsType(source, R.id.aware_button, "field 'mAware'", Button.class);
    target.mSaveEventBtn = Utils.findRequiredViewAsType(source, R.id.action_button_save_event, "field 'mSaveEventBtn'", Button.class);
    // These three fields are plain View, so no type check is applied to them.
    target.mLayoutButtons = Utils.findRequiredView(source, R.id.feed_detail_bottom_container, "field 'mLayoutButtons'");
    target.mLoadingViewButtons = Utils.findRequiredView(source, R.id.detail_loading_view, "field 'mLoadingViewButtons'");
    target.mConfirmView = Utils.findRequiredView(source, R.id.detail_confirm, "field 'mConfirmView'");
    target.mAnswerSurveyBtn = Utils.findRequiredViewAsType(source, R.id.answer_survey_btn, "field 'mAnswerSurveyBtn'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'mImage'", ImageView.class);
    // The list reuses the same five ids, so its entries are the same Button objects as mYes, mNo,
    // mMaybe, mAware and mSaveEventBtn, in that order. Required lookups never yield null, so the
    // null filter keeps all five.
    target.mButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.confirm_button_yes, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.confirm_button_no, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.confirm_button_maybe, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.aware_button, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.action_button_save_event, "field 'mButtons'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFeedDetailsHolder target = this.target;
    // Throws on a second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the holder.
    this.target = null;

    target.mSummary = null;
    target.mSender = null;
    target.mDate = null;
    target.mMarkedItem = null;
    target.mFiledItem = null;
    target.mIconTypeActivity = null;
    target.mIconTypeActivityBackground = null;
    target.mRecipientName = null;
    target.mYes = null;
    target.mNo = null;
    target.mMaybe = null;
    target.mAware = null;
    target.mSaveEventBtn = null;
    target.mLayoutButtons = null;
    target.mLoadingViewButtons = null;
    target.mConfirmView = null;
    target.mAnswerSurveyBtn = null;
    target.mImage = null;
    target.mButtons = null;
  }
}
