/*
 * Feeds a RecyclerView that shows one support request as a header row, its messages as chat
 * bubbles and a "show more" loading row as the footer. onCreateViewHolder picks a layout by view
 * type: -20 is the header, -10 a comment and -30 the footer. The header's bind reads the
 * requisition field, so setRequisition must be called before the list binds or asks for ids. Each
 * comment's look depends on its neighbours: isSameSender compares it with the messages just before
 * and after it to group consecutive messages from one author. The comment holders send clicks to
 * CommentClickListener with positions shifted down by one to skip the header.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Author;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.adapter.RequisitionAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class RequisitionCommentsAdapter
        extends BaseRecyclerAdapter<String, Request, Message, RecyclerView.ViewHolder> {


    /**
     * Receives every click from both the header and comment holders. Comment clicks call it
     * without a null check, so it must not be null once comments can be tapped.
     */
    private CommentClickListener listener;
    /**
     * The request shown in the header. Both getItemId for position 0 and the comment bind read it
     * without a null check.
     */
    private Request requisition;
    /**
     * Read by onBindFooterViewHolder to choose between VISIBLE and GONE for the loading row.
     */
    private boolean footerVisible;

    public RequisitionCommentsAdapter(CommentClickListener listener) {
        // Registers the footer and header rows with the base adapter. The header is registered
        // while requisition is still null, so its content comes from the field at bind time.
        super(null, true, true);
        this.listener = listener;
        setFooter("footer");
        setHeader(requisition);
        footerVisible = true;
    }

    private void setLayoutGravity(View view, int gravity) {
        // Gravity exists only on LinearLayout params. For a view inside any other parent, this
        // call does nothing.
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.gravity = gravity;
        }
    }

    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Context context = view.getContext();

            // A missing context means no resources for the dp conversion, so the margins stay as
            // they are.
            if (context == null)
                return;

            ViewGroup.MarginLayoutParams vl = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            Resources resources = context.getResources();
            // Each margin goes through AppUtils.dpToPx with the view's own resources. For example,
            // setViewMargins(v, 0, 0, 0, 5) changes only the bottom margin.
            vl.setMargins(AppUtils.dpToPx(resources, left), AppUtils.dpToPx(resources, top),
                    AppUtils.dpToPx(resources, right), AppUtils.dpToPx(resources, bottom));
        }
    }

    /**
     * Receives Gravity.START or Gravity.END and applies it to both the text bubble and the
     * attachment box, so they line up on the same side.
     */
    private void alignBubble(ViewHolder holder, int position) {
        setLayoutGravity(holder.mAttachContainer, position);
        setLayoutGravity(holder.mContainer, position);
    }

    /**
     * Returns false for any position outside the comment range. This means the first and last
     * messages never match a missing neighbour. For example, bindComment at position 0 checks -1,
     * gets false, and so shows the avatar.
     */
    private boolean isSameSender(int position, Message message) {
        if (position >= 0 && position < getContentItemCount()) {
            Message other = getItem(position);

            if (other == null)
                return false;

            // A system notice never continues a run of messages, so the message after it always
            // shows its avatar again.
            if(other.getType().equalsIgnoreCase("SISTEMA"))
                return false;

            // Two messages count as the same sender only when both have an author, the author ids
            // are equal and both sit on the same side, meaning createdByUser is equal.
            return other.getAuthor() != null &&
                    message.getAuthor() != null &&
                    other.getAuthor().getId() == message.getAuthor().getId() &&
                    other.getCreatedByUser() == message.getCreatedByUser();
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // If the view type is none of the three values, this returns null.
        if (viewType == -10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.requisition_comments_item, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == -20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.requisition_comments_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == -30) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_data_show_more, parent, false);
            holder = new ShowMoreViewHolder(view);
        }

        return holder;
    }

    /**
     * Must run before the header is bound or getItemId(0) is called; both read this field.
     */
    public void setRequisition(Request request) {
        requisition = request;
    }

    @Override
    public long getItemId(int position) {
        String idStr;

        // Position 0 is the header row. Its id comes from the request id, while comments use
        // getId2, so the two kinds of row get separate keys.
        if (position == 0) {
            idStr = String.format(Locale.getDefault(), "REQ_%d", requisition.getId());
        } else {
            Message message = getItem(position);

            if (message == null) {
                // Rows with no message, such as the footer, all share the id -1.
                return -1;
            }

            idStr = String.format(Locale.getDefault(), "COMMENT_%d", message.getId2());
        }

        // The id is the hash of the key string. For example, "REQ_15" and "COMMENT_15" give two
        // different keys.
        return idStr.hashCode();
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
        // The footer is the last row, so refreshing only that position is enough to apply the new
        // visibility.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder header = (HeaderViewHolder) holder;
        // Binds from the requisition field set through setRequisition.
        header.bindRequisition(requisition);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowMoreViewHolder footer = (ShowMoreViewHolder) holder;

        // The whole footer row switches between VISIBLE and GONE, so a hidden footer takes no
        // space.
        if (footerVisible)
            footer.footerView.setVisibility(View.VISIBLE);
        else
            footer.footerView.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only comment holders are bound here. Any other holder type passed in is left untouched.
        if (holder instanceof RequisitionCommentsAdapter.ViewHolder) {
            ViewHolder commentHolder = (ViewHolder) holder;
            commentHolder.bindComment(getItem(position), position);
        }
    }

    /**
     * Positions passed to these callbacks count from the first message, because each holder
     * subtracts the header row.
     */
    public interface CommentClickListener extends ViewIndexListener {
        void onImageClick(View view, int position);

        void onAttachClick(View view, int position);

        void onMessageClick(View view, int position);
    }

    /**
     * Reuses the request list's row holder and layout fields. It hides the "see more" link and the
     * bottom bar, which have no use on the detail screen.
     */
    public class HeaderViewHolder extends RequisitionAdapter.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView, listener);

            if (mSeeMore != null)
                mSeeMore.setVisibility(View.GONE);

            if (mBottomContainer != null)
                mBottomContainer.setVisibility(View.GONE);
        }

        public void bindRequisition(Request request) {
            Context context = mDescription.getContext();
            Resources resources = context.getResources();
            // A single small text size, in pixels, shared by every detail line below, so they all
            // match.
            float textSizeDetailValues = resources
                    .getDimensionPixelSize(R.dimen.text_size_small_13);
            // Fills the inherited fields first; the lines below then override some texts and sizes
            // for the detail view.
            bindData(requisition, false);

            // The attendant line appears only once an attendant is assigned. Otherwise it is GONE,
            // so no gap is left.
            if (requisition.getAttendant() != null) {
                mAttendantName.setVisibility(View.VISIBLE);
                mAttendantName.setText(context.getString(R.string.req_attendant, requisition.getAttendant().getName()));
            } else {
                mAttendantName.setVisibility(View.GONE);
            }

            mDescription.setText(
                    requisition.getChannel() != null ? requisition.getChannel().getName() : ""
            );

            String requester = resources.getString(R.string.req_requester);

            if (mRequesterName != null) {
                mRequesterName.setText(requisition.getRequester() != null ?
                        String.format(requester, requisition.getRequester().getName()) :
                        "");
                mRequesterName.setVisibility(View.VISIBLE);
                mRequesterName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        textSizeDetailValues);
            }

            if (mDeliverChannelName != null) {
                mDeliverChannelName
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDetailValues);
            }

            mAttendantName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDetailValues);
            mLastUpdateDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDetailValues);

            // The "about" line names the client, and also the team and grade when there is a team.
            // With no client, the text is cleared and the height set to 0 so the line collapses.
            if (requisition.getClient() != null) {
                String clientName = requisition.getClient().getName();

                if (requisition.getTeam() != null) {
                    String teamName = requisition.getTeam().getName();
                    String grade = requisition.getTeam().getGrade();

                    mDeliverChannelName.setText(String.format(
                            context.getResources().getString(R.string.req_about),
                            clientName, teamName, grade
                    ));
                } else {
                    mDeliverChannelName.setText(String.format(
                            context.getResources().getString(R.string.req_about_no_team),
                            clientName
                    ));
                }
            } else {
                mDeliverChannelName.setText("");
                mDeliverChannelName.getLayoutParams().height = 0;
            }

            if (mChildName != null) {
                mChildName.setText(
                        context.getString(R.string.req_id_title, requisition.getId())
                );
            }

            // The status text is set before the medium font is applied, and then the font is
            // applied to the same view.
            setStatusText(context, mLastUpdateDate, requisition);

            CalligraphyUtils.applyFontToTextView(context, mLastUpdateDate,
                    "fonts/Roboto-Medium.ttf");
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onViewIndexSelected(view, getAdapterPosition() - 1);
        }
    }

    /**
     * Holds one comment row. Holders are recycled, so bindComment resets every view it may have
     * changed for an earlier message.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.req_comment_item_message)
        TextView mMessage;

        @BindView(R.id.req_comment_item_sender)
        TextView mSender;

        @BindView(R.id.req_comment_item_system_message)
        TextView mSystemMessage;

        @BindView(R.id.req_comment_main_view)
        RelativeLayout mParent;

        @BindView(R.id.req_comment_item_icon_rl)
        View mImageParent;

        @BindView(R.id.req_comment_item_icon_rl_right)
        View mImageParentRight;

        @BindView(R.id.req_comment_item_badge_rl)
        View mUnread;

        @BindView(R.id.req_comment_item_badge)
        TextView mUnreadNumber;

        @BindView(R.id.req_comment_item_icon)
        ImageView mAvatarLeft;

        @BindView(R.id.req_comment_item_icon_right)
        ImageView mAvatarRight;

        @BindView(R.id.req_comment_item_icon_text)
        TextView mAvatarNameLeft;

        @BindView(R.id.req_comment_item_icon_text_right)
        TextView mAvatarNameRight;

        @BindView(R.id.req_comment_item_attach_container)
        View mAttachContainer;

        @BindView(R.id.req_comment_item_attach)
        TextView mAttach;

        @BindView(R.id.req_comment_item_cell)
        View mContainer;

        @BindView(R.id.req_comment_item_attach_icon)
        TextView mAttachIcon;

        @BindView(R.id.req_comment_item_attach_date)
        TextView mAttachDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the typeface and listener calls, because the fields are
            // null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            if (context == null)
                return;

            Typeface roboto_light = Typeface
                    .createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            Typeface roboto_regular = Typeface
                    .createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

            mMessage.setTypeface(roboto_regular);
            mSender.setTypeface(roboto_light);
            mAttachDate.setTypeface(roboto_light);
            mSystemMessage.setTypeface(roboto_light);

            // Only the attachment box and the message text get this listener, so only their clicks
            // reach onClick.
            mAttachContainer.setOnClickListener(this);
            mMessage.setOnClickListener(this);
        }

        /**
         * Builds fresh RelativeLayout params on each call, so rules left from an earlier bind
         * cannot pile up. printWithoutLimits places the view below the text cell, which is how the
         * attachment box sits under the bubble. sameSender swaps in the plain background.
         */
        private void styleBubble(
                Resources resources,
                View view,
                boolean printWithoutLimits,
                boolean createdByUser,
                boolean sameSender
        ) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (createdByUser) {
                // The user's own messages sit left of the right-hand avatar, with a wide 42 margin
                // on the left. Other messages mirror this beside the left avatar.
                rlp.addRule(RelativeLayout.LEFT_OF, R.id.req_comment_item_icon_rl_right);

                // START_OF and END_OF exist only from API 17 (Jelly Bean MR1). Older devices keep
                // just the LEFT_OF and RIGHT_OF rules.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    rlp.addRule(RelativeLayout.START_OF, R.id.req_comment_item_icon_rl_right);
                }

                view.setBackgroundResource(R.drawable.support_my_message_background);

                rlp.setMargins(AppUtils.dpToPx(resources, 42), AppUtils.dpToPx(resources, 2),
                        AppUtils.dpToPx(resources, 4), AppUtils.dpToPx(resources, 2));
            } else {
                rlp.addRule(RelativeLayout.RIGHT_OF, R.id.req_comment_item_icon_rl);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    rlp.addRule(RelativeLayout.END_OF, R.id.req_comment_item_icon_rl);
                }

                view.setBackgroundResource(R.drawable.support_other_message_background);

                rlp.setMargins(AppUtils.dpToPx(resources, 4), AppUtils.dpToPx(resources, 2),
                        AppUtils.dpToPx(resources, 42), AppUtils.dpToPx(resources, 2));
            }

            if (printWithoutLimits) {
                rlp.addRule(RelativeLayout.BELOW, R.id.req_comment_item_cell);
                view.setBackgroundResource(R.drawable.support_message_background);
            }

            // Checked last, so it also overrides the background chosen for the user or the other
            // side.
            if (sameSender) {
                view.setBackgroundResource(R.drawable.support_message_background);
            }

            view.setLayoutParams(rlp);
        }

        private void resetAttachBackground(final String url) {
            // A resource id of 0 removes the attachment box's background drawable.
            mAttachContainer.setBackgroundResource(0);
        }

        public void bindComment(Message message, int messagePos) {
            if (message == null)
                return;

            Context context = mParent.getContext();

            if (context == null)
                return;

            // Resets both views first, because a recycled holder may have last shown a system
            // notice.
            mParent.setVisibility(View.VISIBLE);
            mSystemMessage.setVisibility(View.GONE);

            // A message whose type is exactly "SISTEMA" is shown as a plain centred notice, with
            // no bubble, avatar or date.
            if (message.getType().matches("SISTEMA")) {
                mParent.setVisibility(View.GONE);
                mSystemMessage.setVisibility(View.VISIBLE);
                mSystemMessage.setText(message.getText());
            }else {
                Author author = message.getAuthor();
                // The previous neighbour decides whether the avatar and name are shown. The next
                // neighbour decides the spacing below this row.
                boolean sameAsPrevious = RequisitionCommentsAdapter.this
                        .isSameSender(messagePos - 1, message);
                boolean noExtraMargin = RequisitionCommentsAdapter.this
                        .isSameSender(messagePos + 1, message);

                mSender.setTextColor(ContextCompat.getColor(context,
                        R.color.message_color_sender_me));
                mAttachDate.setTextColor(ContextCompat.getColor(context,
                        R.color.message_color_sender_me));

                // Messages in one run sit tight together. The last one gets a bottom margin of 5
                // to split it from the next sender.
                if (noExtraMargin)
                    setViewMargins(mParent, 0, 0, 0, 0);
                else
                    setViewMargins(mParent, 0, 0, 0, 5);

                // Only the first message is shown in the link color, and only when the request
                // carries a positive messageId.
                boolean firstPost = requisition.getMessageId() != null &&
                        requisition.getMessageId() > 0 && messagePos == 0;
                @ColorRes int style = firstPost
                        ? R.color.link_color
                        : R.color.dialog_color_message;

                this.mMessage.setTextColor(ContextCompat.getColor(context, style));

                if (message.getCreatedByUser()) {
                    mImageParent.setVisibility(View.GONE);
                    // INVISIBLE keeps the avatar's space, so later messages in a run stay lined up
                    // with the first one.
                    mImageParentRight.setVisibility(
                            !sameAsPrevious ? View.VISIBLE : View.INVISIBLE
                    );
                } else {
                    mImageParent.setVisibility(
                            !sameAsPrevious ? View.VISIBLE : View.INVISIBLE
                    );
                    mImageParentRight.setVisibility(View.GONE);
                }

                // Styles the text cell first and then the attachment box; the box's BELOW rule
                // refers to the text cell.
                styleBubble(context.getResources(), mContainer, false, message.getCreatedByUser(),
                        sameAsPrevious);
                styleBubble(context.getResources(), mAttachContainer, true, message.getCreatedByUser(), sameAsPrevious);

                // With no author, the avatar and gravity keep whatever an earlier bind set on this
                // holder.
                if (author != null) {
                    if (message.getCreatedByUser()) {
                        ImageUtils.showAvatarDefault(author.getPhotoUrl(), author.getName(), mAvatarRight, mAvatarNameRight, context);
                        alignBubble(this, Gravity.END);
                    } else {
                        ImageUtils.showAvatarDefault(author.getPhotoUrl(), author.getName(), mAvatarLeft, mAvatarNameLeft, context);
                        alignBubble(this, Gravity.START);
                    }
                }

                this.mMessage.setText(message.getText());

                if (message.getPriority() > 0) {
                    mUnread.setVisibility(View.VISIBLE);

                    // A count of 1 uses the singular string. Larger counts are formatted into the
                    // plural string, for example 3 gives the "3 unread" text.
                    if (message.getPriority() == 1) {
                        mUnreadNumber.setText(context.getResources().getString(R.string.talk_item_unread_message));
                    } else {
                        String unreadMessages = context.getResources().getString(R.string.talk_item_unread_messages);
                        mUnreadNumber.setText(String.format(unreadMessages, message.getPriority()));
                    }
                } else {
                    mUnread.setVisibility(View.GONE);
                }

                String sendedMessage = "";

                // The author name appears only on the first message of a run. Later ones show just
                // the time.
                if (message.getAuthor() != null && !sameAsPrevious) {
                    sendedMessage = AppUtils.capitalizeFirstWord(message.getAuthor()
                            .getName()) + context.getResources().getString(R.string.chat_sended_at);
                }

                try {
                    // For example, "2020-03-05 14:07:00" is shown as "05/03 14:07". If parsing
                    // fails, only the name prefix is shown.
                    Date date = DateUtils.parseDate(message.getCreatedAt(), "yyyy-MM-dd HH:mm:ss");
                    String dateStr = DateUtils.formatDate(date, "dd/MM HH:mm");
                    mSender.setText(String.format(Locale.getDefault(), "%s %s", sendedMessage, dateStr));
                    mAttachDate.setText(dateStr);
                } catch (Exception e) {
                    mSender.setText(sendedMessage);
                }

                // Attach handle

                mAttachContainer.setVisibility(View.GONE);
                String iconText;
                Integer iconColor;

                // The icon and color come from the file kind: images are green, PDFs red and
                // anything else blue. The box itself shows only when an attachment URL is present.
                if (message.isImage()) {
                    iconText = context.getResources().getString(R.string.fa_image);
                    iconColor = android.R.color.holo_green_light;
                } else if (message.isPdf()) {
                    iconText = context.getResources().getString(R.string.fa_file_pdf);
                    iconColor = android.R.color.holo_red_light;
                } else {
                    iconText = context.getResources().getString(R.string.fa_file);
                    iconColor = android.R.color.holo_blue_bright;
                }

                ImageUtils.showIconText(iconText, mAttachIcon,
                        ContextCompat.getColor(context, iconColor), context);

                if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
                    mAttachContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Subtracts the header row, so pos indexes the messages, as in getItem.
            int pos = getAdapterPosition() - 1;
            Message message = getItem(pos);

            // Clicks on a row without a message, such as one being removed, are ignored.
            if (message == null)
                return;

            switch (v.getId()) {
                case R.id.req_comment_item_attach_container:
                    listener.onAttachClick(v, pos);
                    break;

                case R.id.req_comment_item_attach_image:
                    // An unread attachment has its background cleared before the image callback
                    // runs.
                    if (!message.getReadOrFalse()) {
                        resetAttachBackground(message.getAttachmentUrl());
                    }

                    listener.onImageClick(v, pos);
                    break;

                default:
                    // Any other view falls back to the general index callback.
                    if (v.getId() == R.id.req_comment_item_message)
                        listener.onMessageClick(v, pos);
                    else
                        listener.onViewIndexSelected(v, pos);
            }
        }
    }

    /**
     * footerView is the whole inflated row, so onBindFooterViewHolder hides or shows the entire
     * footer.
     */
    public class ShowMoreViewHolder extends RecyclerView.ViewHolder {
        View footerView;

        ShowMoreViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }
    }
}
