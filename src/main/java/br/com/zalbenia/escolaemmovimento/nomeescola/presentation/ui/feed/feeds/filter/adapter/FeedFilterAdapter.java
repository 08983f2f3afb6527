/*
 * Lists feed entries in a RecyclerView, with a trailing loading row that can be shown or hidden
 * for paging. getItemCount adds one footer slot after the entries, getItemViewType marks that slot
 * as the loading type, and onCreateViewHolder inflates a separate layout for it. ViewHolder.bind
 * fills each item row with an alternating school color, a type label and icon, the title with the
 * current search term highlighted, the marked and filed badges and a formatted date. Clicks go to
 * the ViewIndexListener. After the first click, clickEnabled blocks further clicks until the
 * caller turns it back on.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type values are returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Used only to read the primary and secondary colors in onBindViewHolder; ViewHolder.bind
     * takes its context from the row's views instead.
     */
    private Context context;
    private List<FeedEntry> entries;
    private ViewIndexListener listener;
    /**
     * Supplies the search term that is highlighted in each title. It is read on every bind, so a
     * changed term reaches rows as they rebind.
     */
    private MessageFilter messageFilter;
    /**
     * Controls whether the footer's loading view is visible; only setLoadingVisible changes it.
     */
    private boolean showLoading;

    /**
     * When set to false, prevents additional clicks
     */
    private boolean clickEnabled = true;

    public FeedFilterAdapter(Context context, List<FeedEntry> entries, ViewIndexListener listener, MessageFilter searchTermProvider) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
        this.messageFilter = searchTermProvider;
        this.showLoading = false;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the footer. Otherwise one extra slot
        // follows the entries: for example, 3 entries give 4 rows, with positions 0 to 2 as items
        // and position 3 as the footer.
        if (this.entries.size() == 0) {
            return 0;
        }

        return this.entries.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to entries.size() is the footer slot that getItemCount adds.
        if (position == this.entries.size())
            return VIEW_TYPE_LOADING;

        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feed_list_item_b, parent, false);
                vh = new ViewHolder(v);
                break;
            case VIEW_TYPE_LOADING:
                View vl = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.loading_data_show_more, parent, false);
                vh = new FeedFilterAdapter.LoadingViewHolder(vl);
                break;
            default:
                vh = null;
                break;
        }

        return vh;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Footer rows only toggle their loading view from showLoading. They return before any
        // entry lookup, because their position has no entry.
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.loadingStatus.setVisibility(showLoading ? View.VISIBLE : View.GONE);
            return;
        }

        int primaryColor = AppUtils.getCurrentPrimaryColor(context);
        int secondaryColor = AppUtils.getCurrentSecondaryColor(context);
        int color = primaryColor;
        // Even positions get the secondary color and odd positions the primary: position 0 is
        // secondary, 1 is primary, 2 is secondary.
        if (position % 2 == 0) {
            color = secondaryColor;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == this.entries.size()) {
            return;
        }

        final FeedEntry entry = this.entries.get(position);
        viewHolder.bind(entry, viewHolder, color);
    }

    /**
     * onClick reads this field at click time, so a new listener also applies to rows that already
     * exist.
     */
    public void setListener(ViewIndexListener listener) {
        this.listener = listener;
    }

    /**
     * Re-enables clicks after onClick has turned them off; nothing inside this adapter sets the
     * flag back to true.
     */
    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public void setLoadingVisible(boolean visible) {
        this.showLoading = visible;
        // Rebinds only the footer, which sits at index entries.size(), so that onBindViewHolder
        // applies the new showLoading value.
        notifyItemChanged(entries.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.feed_list_item_icon_image)               ImageView icon;
        @BindView(R.id.feed_mark_icon)                          ImageView markIcon;
        @BindView(R.id.feed_list_item_summary)                  TextView tvTitle;
        @BindView(R.id.feed_list_item_sender_textview)          TextView authorName;
        @BindView(R.id.feed_date)                               TextView dayMonth;
        @BindView(R.id.feed_list_item_circular_border)          View feedCircularBorder;
        @BindView(R.id.view_background_Left)                    RelativeLayout viewBackgroundLeft;
        @BindView(R.id.feed_list_item_detail_button)            ImageView detailButton;
        @BindView(R.id.feed_list_item_has_attachment)           View mAttachmentIcon;
        @BindView(R.id.feed_list_item_recipient_textview)       TextView mRecipientName;
        @BindView(R.id.feed_list_item_icon_image_background)    ImageView imageActivityBackground;

        @BindView(R.id.view_marked_item)            ConstraintLayout markedItem;
        @BindView(R.id.view_filed_item)             ConstraintLayout filedItem;
        @BindView(R.id.view_item_type)              RelativeLayout typeLayout;
        @BindView(R.id.tv_type)                     TextView typeText;
        @BindView(R.id.iv_type_icon)                ImageView littleIconLogo;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

        /**
         * Tints a white circular drawable with schoolColor and uses it as the background. SDK
         * levels above 16 use setBackground, and lower levels use the older setBackgroundDrawable.
         */
        private void setCircularBackground(Context context, ImageView imageActivityBackground, int schoolColor) {
            int drawableId = R.drawable.white_color_circular_background;
            if (Build.VERSION.SDK_INT > 16) {
                imageActivityBackground.setBackground(ImageUtils.getTintedDrawable(drawableId, schoolColor, context));
            } else {
                imageActivityBackground.setBackgroundDrawable(ImageUtils.getTintedDrawable(drawableId, schoolColor, context));
            }
        }

        private void highlightText(TextView textView, String fullText, String toHighlight) {
            Spannable wordtoSpan = new SpannableStringBuilder(fullText);

            int textToHighlightColor = Color.YELLOW;
            // Pattern.quote makes the term match literally, so characters like '.' or '(' are not
            // treated as regex syntax, and matching ignores case. Every match gets its own yellow
            // background span: for example, the term "MEET" in "Parent meeting" spans indexes 7 to
            // 11.
            Pattern pattern = Pattern.compile(Pattern.quote(toHighlight), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(fullText);
            while (matcher.find()){
                wordtoSpan.setSpan(new BackgroundColorSpan(textToHighlightColor),  matcher.start(),
                        matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            textView.setText(wordtoSpan);
        }

        /**
         * schoolColor comes from the alternation in onBindViewHolder. The detail button,
         * attachment icon, recipient name and left background are forced to GONE, and both badges
         * are set either way. As a result, a recycled holder keeps none of this state from its
         * previous entry.
         */
        public void bind(final FeedEntry entry, ViewHolder viewHolder, int schoolColor) {
            Context context = viewHolder.icon.getContext();

            // schoolColor - Primary or Secondary Color
            setCircularBackground(context, imageActivityBackground, schoolColor);
            viewBackgroundLeft.setVisibility(View.GONE);

            // Type
            String type = NotificationType.getNameByCode(entry.getType());
            // The type code is mapped to a display name by NotificationType. The label and the
            // small type icon share the dark green color.
            typeText.setText(type);
            int darkGreenColor = context.getResources().getColor(R.color.dark_green);
            typeText.setTextColor(darkGreenColor);

            littleIconLogo.setColorFilter(darkGreenColor);

            detailButton.setVisibility(View.GONE);

            markIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));

            mAttachmentIcon.setVisibility(View.GONE);
            mRecipientName.setVisibility(View.GONE);

            NotificationType.NotificationIcon notificationIcon = new NotificationType.NotificationIcon();
            notificationIcon = NotificationType.getIconByCode(entry.getType());
            // The icon resource is looked up from the same type code as the label.
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, notificationIcon.getIconRes()));

            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dialog_color_message));

            String title = entry.getTitle();
            //HighlightText
            highlightText(viewHolder.tvTitle, title, messageFilter.getText());

            viewHolder.authorName.setText(entry.getSender());

            // The marked and filed badges are each shown or hidden explicitly, so recycling never
            // leaves a stale badge.
            if(entry.getIsMarked()) {
                markedItem.setVisibility(View.VISIBLE);
            } else {
                markedItem.setVisibility(View.GONE);
            }

            if(entry.getIsFiled()) {
                filedItem.setVisibility(View.VISIBLE);
            } else {
                filedItem.setVisibility(View.GONE);
            }

            try {
                // The entry date string must match this pattern to parse. When daysFromToday is
                // greater than -364 the year is left out of the shown date; otherwise it is
                // included.
                Date entryDate = DateUtils.parseDate(entry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");
                if (DateUtils.daysFromToday(entryDate) > -364) {
                    dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM HH:mm"));
                } else {
                    dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception e) {
                // Any exception from parsing or formatting, such as a date string in another
                // format, leaves the date blank rather than showing text left over from a recycled
                // row.
                dayMonth.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // A click is dropped when no listener is set or clicks are disabled. The flag belongs
            // to the adapter, so the first accepted click disables clicks on every row.
            if (listener != null && clickEnabled) {
                clickEnabled = false;
                listener.onViewIndexSelected(v, getAdapterPosition());
            }
        }
    }

    /**
     * This holder is static because it needs nothing from the adapter; it holds only the footer's
     * loading view.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public View loadingStatus;

        public LoadingViewHolder(View view) {
            super(view);
            // The view is looked up by id in the footer layout, and onBindViewHolder toggles its
            // visibility.
            loadingStatus = view.findViewById(R.id.loading_status_show_more);
        }

    }
}
