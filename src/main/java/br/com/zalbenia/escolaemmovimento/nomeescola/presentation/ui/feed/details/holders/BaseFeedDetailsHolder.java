/*
 * Binds the answer and action controls in a feed-details item view and reports taps to a feed
 * action listener. bind() first chooses which controls to show from the item's answer type. It
 * then either shows a loading view while an answer is being posted, or highlights the button
 * matching the item's stored answer. Button styling is reset to an unanswered look before any
 * highlight, so a reused holder does not keep an earlier highlight. onClick maps each control id
 * to a numeric action and forwards it with the layout position, falling back to the base holder
 * for other views.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.BindViews;

import java.util.List;

public class BaseFeedDetailsHolder extends BaseViewHolder {

    /**
     * styleAllButtons resets these five buttons together. The survey button is not in this list,
     * so it keeps whatever style styleAnsweredButton gave it.
     */
    @BindViews(value = {R.id.confirm_button_yes, R.id.confirm_button_no,
            R.id.confirm_button_maybe, R.id.aware_button, R.id.action_button_save_event})
    List<Button> mButtons;
    @BindView(R.id.feed_detail_summary_textfield)
    public TextView mSummary;
    @BindView(R.id.feed_detail_sender)
    public TextView mSender;
    @BindView(R.id.feed_detail_date)
    public TextView mDate;
    @BindView(R.id.view_marked_item)
    public LinearLayout mMarkedItem;
    @BindView(R.id.view_filed_item)
    public LinearLayout mFiledItem;
    @BindView(R.id.feed_detail_icon_activity)
    public ImageView mIconTypeActivity;
    @BindView(R.id.feed_detail_icon_activity_background)
    public ImageView mIconTypeActivityBackground;
    @BindView(R.id.feed_detail_recipient)
    public TextView mRecipientName;

    @BindView(R.id.confirm_button_yes)
    public Button mYes;
    @BindView(R.id.confirm_button_no)
    public Button mNo;
    @BindView(R.id.confirm_button_maybe)
    public Button mMaybe;
    @BindView(R.id.aware_button)
    public Button mAware;
    @BindView(R.id.action_button_save_event)
    public Button mSaveEventBtn;
    @BindView(R.id.feed_detail_bottom_container)
    public View mLayoutButtons;
    @BindView(R.id.detail_loading_view)
    public View mLoadingViewButtons;
    @BindView(R.id.detail_confirm)
    public View mConfirmView;
    @BindView(R.id.answer_survey_btn)
    public Button mAnswerSurveyBtn;
    @BindView(R.id.detail_image) public ImageView mImage;

    protected BaseFeedDetailsHolder(View itemView, ViewIndexListener viewIndexListener) {
        super(itemView, viewIndexListener);
    }

    /**
     * Hides the answer controls while a post is in flight. The bottom container itself stays as
     * applyTypeAnswer left it.
     */
    private void showLoadingState() {
        mAware.setVisibility(View.GONE);
        mConfirmView.setVisibility(View.GONE);
        mLoadingViewButtons.setVisibility(View.VISIBLE);
        mAnswerSurveyBtn.setVisibility(View.GONE);
    }

    private void hideLoadingState() {
        mLoadingViewButtons.setVisibility(View.GONE);
    }

    /**
     * Picks the icon by view id, falling back to the save-event icon for action_button_save_event
     * and any other id. It then tints the icon white for an answered button, or with the sender
     * colour otherwise.
     */
    private Drawable getButtonIcon(Context context, @IdRes int id, boolean answered) {
        @DrawableRes int iconId = R.drawable.ic_save_event_white;

        switch (id) {
            case R.id.aware_button:
                iconId = R.drawable.ic_answer_aware_white;
                break;
            case R.id.confirm_button_yes:
                iconId = R.drawable.ic_answer_yes_white;
                break;
            case R.id.answer_survey_btn:
                iconId = R.drawable.ic_survey_white;
                break;
            case R.id.confirm_button_no:
                iconId = R.drawable.ic_answer_no_white;
                break;
            case R.id.confirm_button_maybe:
                iconId = R.drawable.ic_answer_maybe_white;
                break;
            default:
                break;
        }

        @ColorRes int colorId = answered ? R.color.white : R.color.feed_details_sender;
        return ImageUtils.tintDrawable(ContextCompat.getDrawable(context, iconId),
                ContextCompat.getColor(context, colorId));
    }

    private void styleAllButtons(Context context) {
        for (Button button : mButtons) {
            styleButton(context, button);
        }
    }

    /**
     * With a null context the button is left untouched, because every step needs resources from
     * it.
     */
    private void styleButton(Context context, Button button) {
        if (context != null) {
            button.setBackgroundResource(R.drawable.round_shape_confirm_buttons);
            button.setTextColor(ContextCompat.getColor(context, R.color.dialog_color_text_button));
            button.setCompoundDrawablesWithIntrinsicBounds(null,
                    getButtonIcon(context, button.getId(), false), null, null);
        }
    }

    /**
     * The bottom container is shown and the survey button hidden up front, so each branch only
     * adjusts what differs. A valid type other than EC, SN or the survey type leaves the container
     * visible with its children as they were.
     */
    private void applyTypeAnswer(NewsItem item) {
        String answer = item.getTypeAnswer();

        mLayoutButtons.setVisibility(View.VISIBLE);
        mAnswerSurveyBtn.setVisibility(View.GONE);
        if (!item.isValidTypeAnswer()) {
            mLayoutButtons.setVisibility(View.GONE);

        } else if (answer.equals("EC")) {
            mConfirmView.setVisibility(View.GONE);

            mAware.setTag("EC");
            mAware.setVisibility(View.VISIBLE);

        } else if (answer.equals("SN")) {
            mConfirmView.setVisibility(View.VISIBLE);
            mAware.setVisibility(View.GONE);
            mYes.setVisibility(View.VISIBLE);
            mNo.setVisibility(View.VISIBLE);

            // The tags store the answer code each button represents: the same S, N and T codes
            // that applyAnswer compares against.
            mYes.setTag("S");
            mNo.setTag("N");
            mMaybe.setTag("T");

            // Only events offer "maybe" and saving; otherwise "yes" and "no" share the row
            if (!(item instanceof Event)) {
                mSaveEventBtn.setVisibility(View.GONE);
                mMaybe.setVisibility(View.GONE);

                // Weight 2 widens yes and no to fill the space left by the hidden maybe and save
                // buttons.
                LinearLayout.LayoutParams yesLayout = (LinearLayout.LayoutParams) mYes.getLayoutParams();
                yesLayout.weight = 2;
                mYes.setLayoutParams(yesLayout);

                LinearLayout.LayoutParams noLayout = (LinearLayout.LayoutParams) mNo.getLayoutParams();
                noLayout.weight = 2;
                mNo.setLayoutParams(noLayout);
            } else {
                mSaveEventBtn.setVisibility(View.VISIBLE);
                mMaybe.setVisibility(View.VISIBLE);
            }
        } else if (answer.equals("ANSWER_TYPE_SURVEY")) {
            mConfirmView.setVisibility(View.GONE);
            mAware.setVisibility(View.GONE);
            mLoadingViewButtons.setVisibility(View.GONE);

            // The survey button always gets the answered, primary-coloured style here, whatever
            // the item's stored answer is.
            styleAnsweredButton(mAnswerSurveyBtn.getContext(), mAnswerSurveyBtn);

            mAnswerSurveyBtn.setVisibility(View.VISIBLE);

        }

        // Items of type 13 only show the save-event button
        if (item.getType() == 13) {
            mLayoutButtons.setVisibility(View.VISIBLE);
            mSaveEventBtn.setVisibility(View.VISIBLE);

            mAware.setVisibility(View.GONE);
            mMaybe.setVisibility(View.GONE);
            mYes.setVisibility(View.GONE);
            mNo.setVisibility(View.GONE);

            // The save button takes the whole row with weight 2 and a 1-pixel left margin, since
            // the other buttons are hidden.
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)
                    mSaveEventBtn.getLayoutParams();
            layout.weight = 2;
            layout.leftMargin = 1;
            mSaveEventBtn.setLayoutParams(layout);
        }

        // This check runs last, so a null event hides the save button even for type 13 or an Event
        // item.
        Event event = item.getEvent();

        if (event == null) {
            mSaveEventBtn.setVisibility(View.GONE);
        }
    }

    /**
     * All five list buttons are reset first, then at most one is highlighted. For example, answer
     * N restyles mNo with a primary-coloured background and white icon and text, while the others
     * keep the unanswered look. matches() takes a regex, but these plain codes only match when the
     * whole string is exactly equal.
     */
    private void applyAnswer(String answer) {
        Context context = mYes.getContext();
        boolean hasAnswer = AppUtils.isNotEmpty(answer);
        styleAllButtons(context);
        if (!TextUtils.isEmpty(answer)) {
            if (answer.matches("EC")) {
                if (hasAnswer) {
                    styleAnsweredButton(context, mAware);
                    // Removing the listener stops a second EC tap; only setClickListeners attaches
                    // it again.
                    mAware.setOnClickListener(null);
                }
            } else if (hasAnswer) {
                if (answer.matches("S")) {
                    styleAnsweredButton(context, mYes);
                } else if (answer.matches("N")) {
                    styleAnsweredButton(context, mNo);
                } else if (answer.matches("T")) {
                    styleAnsweredButton(context, mMaybe);
                }
            }
        }
    }

    /**
     * Returns early on a null context, since the tint, text and colours all come from its
     * resources.
     */
    private void styleAnsweredButton(Context context, Button button) {
        if (context == null) {
            return;
        }
        button.setBackground(
                ImageUtils.getTintedDrawable(R.drawable.round_shape_white,
                        AppUtils.getCurrentPrimaryColor(context), context));

        // Only the aware button changes its label once answered.
        if (button.getId() == R.id.aware_button) {
            button.setText(context.getResources().getString(
                    R.string.dialog_message_aware_answered));
        }

        button.setCompoundDrawablesWithIntrinsicBounds(null,
                getButtonIcon(context, button.getId(), true), null, null);

        button.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Registers this holder for the five answer buttons and the image. onClick also handles the
     * survey and marker ids, which are not registered here.
     */
    protected void setClickListeners() {
        mAware.setOnClickListener(this);
        mYes.setOnClickListener(this);
        mNo.setOnClickListener(this);
        mMaybe.setOnClickListener(this);
        mSaveEventBtn.setOnClickListener(this);
        mImage.setOnClickListener(this);
    }

    /**
     * applyTypeAnswer always runs first. When isPostingAnswer is true, the loading state then
     * hides controls it just made visible, and the stored answer is not applied until a later bind
     * with false.
     */
    public void bind(NewsItem newsItem, boolean isPostingAnswer) {
        applyTypeAnswer(newsItem);
        if (isPostingAnswer) {
            showLoadingState();
        } else {
            hideLoadingState();
            applyAnswer(newsItem.getAnswer());
        }
    }

    @Override
    public void onClick(View v) {
        // Action codes passed on to the feed action listener; 0 means not handled here
        int action = 0;
        switch (v.getId()) {
            case R.id.aware_button:
                action = 6;
                break;

            case R.id.confirm_button_yes:
                action = 3;
                break;

            case R.id.confirm_button_no:
                action = 4;
                break;

            case R.id.confirm_button_maybe:
                action = 5;
                break;

            case R.id.action_button_save_event:
                action = 8;
                break;

            case R.id.detail_image:
                action = 7;
                break;

            case R.id.answer_survey_btn:
                action = 9;
                break;
            case R.id.feed_list_item_marker_btn:
                action = 11;
                break;

        }

        // The cast requires the listener given to the base holder to be a
        // FeedsPresenter.FeedActionListener, or it throws ClassCastException. For example, tapping
        // the no button sends action 4 with this holder's layout position.
        if (action > 0) {
            FeedsPresenter.FeedActionListener listener =
                    (FeedsPresenter.FeedActionListener) this.listener;
            listener.onFeedAction(v, action, getLayoutPosition());
        } else {
            super.onClick(v);
        }
    }
}
