/*
 * Fills a RecyclerView with three kinds of rows: an optional filter header built from the user's
 * clients, one card per FeedEntry, and a loading footer. The header and footer items are
 * registered with the parent BaseRecyclerAdapter through addHeader and addFooter. View types -20,
 * -10 and -30 map to FilterHeaderHolder, FeedHolder and LoadingViewHolder, and the bind methods
 * fill each one. setClients decides whether the header exists, setAutoSelectFirst makes the next
 * header rebuild click its first filter, and setFooterVisible toggles the spinner. Filter taps and
 * card taps go back, with the row position, to the FeedActionListener given at construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.EventType2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.ObservableScrollView;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseRecyclerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedFilterButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.core.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to feeds list
 *
 */

public class FeedAdapter extends BaseRecyclerAdapter<String, String, FeedEntry, RecyclerView.ViewHolder> {

    /**
     * Key registered as the footer item in the constructor, so the list ends with the loading row.
     */
    private static final String FOOTER = "footer";
    /**
     * Key added as the header item by setClients when there are enough clients to show filters.
     */
    private static final String CUSTOM = "clients";
    /**
     * Number of header slots that getItemId subtracts from the adapter position before it looks up
     * an entry.
     */
    private static final int HEADER_SIZE = 1;
    /**
     * Read from the use_custom_feed boolean resource and passed to each FeedHolder, where it
     * switches the unread style and replaces the event icon.
     */
    private final boolean useCustomFeed;
    //SELECTION COLOR
    private final int primaryColor;
    /**
     * primaryColor and secondaryColor come from AppUtils for this user and become each
     * FeedHolder's selectedColor and alternateColor.
     */
    private final int secondaryColor;
    private Context context;
    /**
     * Loaded once from assets and shared by every FeedHolder: regularTypeface becomes
     * senderTypeface and mediumTypeface becomes titleTypeface.
     */
    private Typeface regularTypeface;
    private Typeface mediumTypeface;
    /**
     * Receives card actions, and also filter selections, because it is passed to the header as its
     * ViewIndexListener.
     */
    private FeedsPresenter.FeedActionListener actionListener;
    /**
     * Read by onBindFooterViewHolder to show or hide the loading indicator.
     */
    private boolean footerVisible;
    private boolean showAllClients;
    private List<Client> clients;
    private User user;
    private boolean dataReady;
    /**
     * When true, the next header bind that rebuilds the filter buttons clicks the first one; that
     * bind then resets it to false.
     */
    private boolean autoSelectFirst;
    /**
     * Total width shared among the filter buttons.
     */
    private int filterContainerWidth;

    /**
     * Format of the key used to build the stable IDs: type, id and student.
     */
    private static final String DB_KEY = "%s_%d_%s";

    public FeedAdapter(Context c, boolean showAllClients, User user, FeedsPresenter.FeedActionListener actionListener) {
        super(null, true, true);
        context = c;

        primaryColor = AppUtils.getPrimaryColor(c, user);
        secondaryColor = AppUtils.getSecondaryColor(c, user);


        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        this.actionListener = actionListener;
        footerVisible = true;
        this.showAllClients = showAllClients;

        this.user = user;
        addFooter(FOOTER);

        useCustomFeed = context.getResources().getBoolean(R.bool.use_custom_feed);
        filterContainerWidth = AppUtils.getScreenWidth(context);
        // When the screen width is not positive, the minimum filter width is used instead, so the
        // division in onBindHeaderViewHolder never gives a zero or negative width.
        if (filterContainerWidth <= 0) {
            filterContainerWidth = context.getResources().getDimensionPixelSize(R.dimen.feed_filter_min_width);
        }
        // Makes RecyclerView match rows across data changes by the ids from getItemId.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // -30 is the loading footer, -20 the filter header and -10 a feed card; any other type
        // leaves holder null.
        switch (viewType) {
            case -30:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_data_show_more, parent, false);
                holder = new LoadingViewHolder(view);
                break;
            case -20:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_fragment_header, parent, false);
                holder = new FilterHeaderHolder(view, actionListener);
                break;
            case -10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_list_item, parent, false);
                // Every card holder gets the same colors, typefaces and listener; per-position
                // styling happens later, in FeedHolder.bind.
                holder = new FeedHolder(view, context, primaryColor, secondaryColor, useCustomFeed, regularTypeface, mediumTypeface, actionListener);
                break;
        }
        return holder;
    }

    public void setClients(List<Client> clientList) {
        this.clients = clientList;
        dataReady = true;
        // The old header is removed first so that a call with fewer clients drops it. It is added
        // back only for more than two clients, or for two when showAllClients is set. Example: two
        // clients with showAllClients false give no header, and three clients give one.
        this.removeHeader(0);
        if (this.clients != null) {
            if (this.clients.size() > 2 || (showAllClients && this.clients.size() >= 2)) {
                addHeader(CUSTOM);
            }
        }
        // Full refresh, because the header may have appeared or disappeared and shifted every
        // position.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {

        //Header
        if (getEntryCount() > 0 && position == 0) {
            return -20;
        }

        // The header slot is subtracted first; a position past the last entry gives a null entry.
        FeedEntry entry = getEntry(position - HEADER_SIZE);
        long id;

        if (entry != null) {

            // A missing student id becomes "-10" so the key keeps its shape. Example: type 3, id
            // 42 and no student give the key "3_42_-10", and its String hashCode is the id.
            String idStudent = entry.getIdStudent() != null ? entry.getIdStudent() : "-10";
            String uuid = String.format(Locale.getDefault(), DB_KEY, entry.getType(), entry.getId(), idStudent);

            id = uuid.hashCode();

            AppLogger.log("stableID - %d - Pos - %d", id, position);
        } else {
            // A position without an entry, such as the footer, gets the fixed id -30.
            return -30;
        }

        return id;
    }

    /**
     * @param autoSelectFirst Set if header must auto-select the first item
     */
    public void setAutoSelectFirst(boolean autoSelectFirst) {
        this.autoSelectFirst = autoSelectFirst;
        dataReady = true;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Made visible on every bind, so a recycled header hidden earlier shows again before the
        // checks below.
        final FilterHeaderHolder headerHolder = (FilterHeaderHolder) holder;
        headerHolder.headerView.setVisibility(View.VISIBLE);

        if (clients == null) {
            return;
        }

        // Skips the rebuild when the button count already equals the client count, so rebinding
        // keeps the current selection; in that case autoSelectFirst is not reset either. Example:
        // 3 clients and 3 buttons return here.
        if (clients.size() == headerHolder.filterButtons.size()) {
            return;
        }

        // This rule differs from the one in setClients: two clients show the header only when
        // notifications are enabled for the user in SessionManager.
        Boolean notificationEnabled = SessionManager.getInstance(context).isNotificationEnabled(user);
        if (clients.size() > 2 || (clients.size() == 2 && notificationEnabled)) {
            headerHolder.headerView.setVisibility(View.VISIBLE);
        } else {
            headerHolder.headerView.setVisibility(View.GONE);
            return;
        }

        // Converts 12 dp to pixels by adding 0.5 and truncating; for example, density 2.0 gives
        // 24.5, so 24 px.
        int paddingRight = (int) ((12 * context.getResources().getDisplayMetrics().density) + 0.5f);
        headerHolder.scrollView.setPadding(0, 0, paddingRight, 0);

        // Old buttons are removed from both the layout and the list before rebuilding, so each
        // client appears once.
        if (headerHolder.filterContainer.getChildCount() > 0) {
            headerHolder.filterContainer.removeAllViews();
        }

        if (headerHolder.filterButtons == null) {
            headerHolder.filterButtons = new ArrayList<>();
        } else {
            headerHolder.filterButtons.clear();
        }

        // One button per client, in client order, each using the holder as its click listener.
        for (Client client : clients) {

            LinearLayout parentLinearLayout = new LinearLayout(context);
            parentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            final FeedFilterButton button = new FeedFilterButton(context);

            button.createView(client);

            headerHolder.filterContainer.addView(button);

            // Splits the width evenly but never goes below feed_filter_min_width; for example,
            // 1080 px shared by 3 clients gives 360 px each.
            int widthByClient = filterContainerWidth / clients.size();
            int minWidth = context.getResources().getDimensionPixelSize(R.dimen.feed_filter_min_width);

            if (widthByClient >= minWidth) {
                button.getLayoutParams().width = widthByClient;
            } else {
                button.getLayoutParams().width = minWidth;
            }

            // matches requires the whole id to equal "0", so only such a client's button starts
            // selected and the others start unselected.
            if (client.getId().matches("0")) {
                headerHolder.selectFilterButton(button);
            } else {
                button.setState(false);
            }

            button.setOnClickListener(headerHolder);
            headerHolder.filterButtons.add(button);
        }

        if (autoSelectFirst) {
            if (headerHolder.filterButtons != null && headerHolder.filterButtons.size() > 0) {
                // callOnClick runs the holder's onClick, which selects the button and notifies the
                // listener just as a tap would.
                headerHolder.filterButtons.get(0).callOnClick();
            }
        }

        // Reset so that later binds do not fire the selection again.
        autoSelectFirst = false;
    }

    public void setFooterVisible(boolean b) {
        footerVisible = b;
        // Only the last adapter item is rebound, which expects the footer to be in that place.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LoadingViewHolder footerViewHolder = (LoadingViewHolder) holder;
        // GONE rather than INVISIBLE, so a hidden footer takes no space.
        footerViewHolder.loadingIndicator.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedEntry entry = getEntry(position);
        // Only a FeedHolder with a non-null entry is bound; any other holder is left as it is.
        if (holder instanceof FeedHolder) {
            if (entry != null) {
                ((FeedHolder) holder).bind(entry, position);
            }
        }

    }

    public boolean hasEntries() {
        return getEntryCount() > 0;
    }

    /**
     * ViewHolder to header
     */
    private static class FilterHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Buttons in the order they were added; onBindHeaderViewHolder compares their count with
         * the client count.
         */
        List<FeedFilterButton> filterButtons;
        LinearLayout filterContainer;
        View headerView;
        ObservableScrollView scrollView;
        private ViewIndexListener listener;

        FilterHeaderHolder(View v, ViewIndexListener listener) {
            super(v);
            headerView = v;
            this.listener = listener;
            filterButtons = new ArrayList<>();
            filterContainer = (LinearLayout) v.findViewById(R.id.feed_header_button_child_filter);
            scrollView = (ObservableScrollView) v.findViewById(R.id.feed_filter_horizontal_scroll);
        }

        /**
         * Command the {@link FeedFilterButton} to apply the selected state.<br/>
         * All the other buttons will be forced to a unselected state.
         *
         * @param v The button to be selected.
         */
        private void selectFilterButton(View v) {

            if (v == null) {
                return;
            }
            if (v instanceof FeedFilterButton) {
                FeedFilterButton newFilterButton = (FeedFilterButton) v;
                // Every listed button is turned off first, so the given button ends up as the only
                // selected one among them.
                for (FeedFilterButton button : filterButtons) {
                    button.setState(false);
                }
                newFilterButton.setState(true);
            }
        }

        @Override
        public void onClick(View v) {

            if (v == null) {
                return;
            }

            selectFilterButton(v);

            if (listener != null) {
                // Passes the header's own layout position; the clicked filter button itself goes
                // as v.
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }
    }

    public static class FeedHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        private final int selectedColor;
        private final int alternateColor;
        private final boolean useCustomLayout;
        /**
         * Per-holder cache of the message image height; 0 means it has not been computed yet.
         */
        private int cachedImageHeight;
        @BindView(R.id.feed_list_item_icon_image)
        ImageView imageActivity;
        @BindView(R.id.feed_date)
        TextView mDate;
        @BindView(R.id.feed_list_item_sender_textview)
        TextView sender;
        @BindView(R.id.feed_list_item_summary)
        TextView title;
        @BindView(R.id.feed_list_item_detail_button)
        ImageView detailButton;
        @BindView(R.id.feed_message_image)
        ImageView imageMessage;
        @BindView(R.id.feed_list_item_icon_image_background)
        ImageView imageActivityBackground;
        @BindView(R.id.feed_loading_image)
        View loadingView;
        @BindView(R.id.feed_list_item_has_archieve)
        ImageView archieve;
        @BindView(R.id.feed_list_item_circular_border)
        View feedCircularBorder;
        @BindView(R.id.content_layout)
        View parent;
        @BindView(R.id.feed_list_item_recipient_textview)
        TextView mRecipientName;
        @BindView(R.id.feed_video_play_image)
        ImageView mPlayVideoImage;
        @BindView(R.id.feed_list_item_like_btn)
        FeedLikeButton mLikeBtn;
        @BindView(R.id.feed_list_item_marker_btn)
        FeedMarkButton markBtn;
        @BindView(R.id.feed_list_item_answer_btn)
        FeedLikeButton mAnswerBtn;
        @BindView(R.id.feed_list_item_btn_container)
        View mBtnContainer;
        @BindView(R.id.feed_list_item_btn_divider)
        View mBtnDivider;
        @BindView(R.id.feed_list_item_has_attachment)
        View mAttachmentIcon;
        @BindView(R.id.view_background_Right)
        ConstraintLayout viewBackgroundRight;
        @BindView(R.id.viewForeground)
        RelativeLayout viewForeground;
        @BindView(R.id.view_background_Left)
        ConstraintLayout viewBackgroundLeft;
        @BindView(R.id.feed_mark_icon)
        ImageView markIcon;
        @BindView(R.id.feed_archive_icon)
        ImageView archiveIcon;
        @BindView(R.id.view_marked_item)
        RelativeLayout markedItem;
        private Typeface senderTypeface;
        private Typeface titleTypeface;
        private FeedsPresenter.FeedActionListener actionListener;

        public FeedHolder(View v, Context c, int selectedColor, int alternateColor, boolean useCustomLayout,
                          Typeface senderTypeface, Typeface titleTypeface, FeedsPresenter.FeedActionListener actionListener) {
            super(v);

            // Fills the @BindView fields that every line below uses; a layout missing a required
            // id fails here.
            ButterKnife.bind(this, v);

            cachedImageHeight = 0;
            this.selectedColor = selectedColor;
            this.alternateColor = alternateColor;
            this.useCustomLayout = useCustomLayout;
            this.senderTypeface = senderTypeface;
            this.titleTypeface = titleTypeface;
            this.actionListener = actionListener;

            // Row taps and button taps share onClick and are told apart by view id.
            v.setOnClickListener(this);


            mLikeBtn.setOnClickListener(this);
            markBtn.setOnClickListener(this);
            // The mark button is hidden on every card, and setupButtonWeights gives it weight 0.
            markBtn.setVisibility(View.GONE);
            setupButtonWeights();

            mAnswerBtn.setOnClickListener(this);
            markIcon.setColorFilter(ContextCompat.getColor(c, R.color.white));
            archiveIcon.setColorFilter(ContextCompat.getColor(c, R.color.white));

            // Sets the message image height to the value of AppUtils.getThreeQuartersWidth, cached
            // for this holder.
            imageMessage.getLayoutParams().height = getImageHeight(c);
        }

        private void applyUnreadStyle() {

            Context c = mDate.getContext();

            // With the custom layout: title in senderTypeface and alternateColor, date in the
            // sender color, plain detail button. Otherwise: title in titleTypeface and black, date
            // black, detail button tinted.
            if (useCustomLayout) {
                applyTextStyle(senderTypeface, ContextCompat.getColor(c, R.color.color_feed_sender),
                        alternateColor, false);
            } else {
                applyTextStyle(titleTypeface, ContextCompat.getColor(c, R.color.black),
                        ContextCompat.getColor(c, R.color.black), true);
            }
        }

        /**
         * Sets weight 1.2 on the answer button and 0 on the mark button. bindInteractions runs it
         * again to undo the 3.0 weight that emphasizeButton may have left on a recycled holder.
         */
        private void setupButtonWeights() {
            LinearLayout.LayoutParams answerParams = (LinearLayout.LayoutParams) mAnswerBtn.getLayoutParams();
            answerParams.weight = 1.2f;
            mAnswerBtn.setLayoutParams(answerParams);

            LinearLayout.LayoutParams likeParams = (LinearLayout.LayoutParams) mLikeBtn.getLayoutParams();
            likeParams.weight = 1.2f;
            mAnswerBtn.setLayoutParams(likeParams);

            LinearLayout.LayoutParams markParams = (LinearLayout.LayoutParams) markBtn.getLayoutParams();
            markParams.weight = 0;
            markBtn.setLayoutParams(markParams);
        }

        private int getImageHeight(Context c) {
            if (cachedImageHeight > 0) {
                return cachedImageHeight;
            } else {
                cachedImageHeight = AppUtils.getThreeQuartersWidth(c);
                return cachedImageHeight;
            }
        }

        private void setCircularBackground(Context c, ImageView image, int color) {
            if (Build.VERSION.SDK_INT > 16) {
                image.setBackground(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background,
                        color,
                        c));
            } else {
                image.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background,
                        color,
                        c));
            }
        }

        /**
         * The parameters are used as follows: senderTypeface for the title text, senderColor for
         * the date, and title as the title color. isUnread chooses a detail circle tinted with
         * selectedColor or the plain drawable.
         */
        private void applyTextStyle(Typeface senderTypeface, int senderColor, int title, boolean isUnread) {
            Context c = mDate.getContext();
            this.title.setTypeface(senderTypeface);
            this.title.setTextColor(title);
            if (isUnread) {
                detailButton.setImageDrawable(ImageUtils.getTintedDrawable(R.drawable.circular_background_white,
                        this.selectedColor,
                        c));
            } else {
                detailButton.setImageResource(R.drawable.circular_background_white);
            }
            mDate.setTextColor(senderColor);
        }

        private void bind(FeedEntry entry, int position) {
            Context c = sender.getContext();

            //ALTERNATE COLORS
            int circularColor = this.selectedColor;
            // Even positions get alternateColor and odd positions selectedColor; for example,
            // position 4 uses alternateColor and position 5 uses selectedColor.
            if (position % 2 == 0) {
                circularColor = this.alternateColor;
            }
            if (entry.getIsMarked()) {
                markedItem.setVisibility(View.VISIBLE);
            } else {
                markedItem.setVisibility(View.GONE);
            }
            sender.setTypeface(senderTypeface);
            mDate.setTypeface(senderTypeface);
            // Texts are cleared first because holders are recycled; a date that fails to parse
            // then shows empty instead of the previous entry's date.
            sender.setText("");
            mDate.setText("");
            title.setText("");
            // Falls back to the description when the title is null or empty.
            title.setText(TextUtils.isEmpty(entry.getTitle()) ? entry.getDescription() : entry.getTitle());
            loadingView.setVisibility(View.GONE);
            ImageUtils.loadImage(entry.getImageUrl(), imageMessage, c);
            if (entry.getVideoDescriptor() != null && entry.getVideoDescriptor().isVideo()) {
                mPlayVideoImage.setVisibility(View.VISIBLE);
                mPlayVideoImage.setImageResource(R.drawable.ic_play_circle_outline_white_48dp);
            } else {
                mPlayVideoImage.setVisibility(View.GONE);
            }
            try {
                // A date that does not match the pattern, or any exception while formatting it,
                // leaves the date empty instead of failing the bind.
                Date date = DateUtils.parseDate(entry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");
                mDate.setText(DateUtils.formatDate(date, "dd/MM HH:mm"));
            } catch (Exception e) {
                mDate.setText("");
            }

            sender.setText(c.getResources().getString(R.string.feed_message_by, entry.getSender()));
            // The icon is replaced only when the type maps to an EventType2; otherwise a recycled
            // holder keeps its earlier icon.
            EventType2 eventType = EventType2.findById(entry.getType());
            if (eventType != null) {
                ImageUtils.setIconWithWhiteTint(c, imageActivity, eventType.getIconAlternate());
            }
            if (entry.getIsUnread()) {
                applyUnreadStyle();
            } else {
                applyReadStyle();
            }
            setCircularBackground(c, imageActivityBackground, circularColor);

            if (mRecipientName != null) {
                mRecipientName.setVisibility(View.GONE);
            }
            if (mAttachmentIcon != null) {
                if (entry.getHasAttach()) {
                    mAttachmentIcon.setVisibility(View.VISIBLE);
                } else {
                    mAttachmentIcon.setVisibility(View.GONE);
                }
            }
            // The custom layout hides the colored circle and overrides the event icon with
            // icone_noticia_topo tinted with alternateColor.
            if (useCustomLayout) {
                imageActivityBackground.setVisibility(View.GONE);
                Drawable icon = ContextCompat.getDrawable(c, R.drawable.icone_noticia_topo);
                Drawable newIcon = ImageUtils.tintDrawable(icon, alternateColor);
                imageActivity.setImageDrawable(newIcon);

                if (feedCircularBorder != null) {
                    feedCircularBorder.setVisibility(View.GONE);
                }
            }


            bindInteractions(entry.getInteractions());

        }

        private void bindInteractions(FeedInteractions feedInteractions) {

            mLikeBtn.setSelectedColor(selectedColor);
            mAnswerBtn.setSelectedColor(selectedColor);

            // Three cases. Both allowed: both buttons show at normal weights. Neither allowed: the
            // button row and divider hide. Exactly one allowed: that button shows alone, widened.
            // Example: answers allowed and likes not gives the answer button weight 3.0 and hides
            // the like button.
            if (feedInteractions != null) {

                if (feedInteractions.getAllowAnswerMessage() && feedInteractions.getAllowLikeMessage()) {

                    // like && reply: show buttons
                    setButtonsVisibility(View.VISIBLE);
                    setupButtonWeights();

                } else if (!feedInteractions.getAllowAnswerMessage() && !feedInteractions.getAllowLikeMessage()) {

                    // no like && no reply: hide buttons
                    setButtonsVisibility(View.GONE);

                } else {

                    // like xor reply: show buttons and emphasize it

                    FeedLikeButton leftButton;
                    FeedLikeButton rightButton;

                    if (feedInteractions.getAllowAnswerMessage()) {
                        leftButton = mAnswerBtn;
                        rightButton = mLikeBtn;
                    } else {
                        leftButton = mLikeBtn;
                        rightButton = mAnswerBtn;
                    }

                    setButtonsVisibility(View.VISIBLE);

                    emphasizeButton(leftButton, rightButton);

                }

                mLikeBtn.setLiked(feedInteractions.getSentLike());
                mAnswerBtn.setLiked(feedInteractions.getSentReply());

                // The answer text is replaced only when a non-empty message is given; otherwise
                // the button keeps its current text.
                if (AppUtils.isNotEmpty(feedInteractions.getAnswerBtnMessage())) {
                    mAnswerBtn.setText(feedInteractions.getAnswerBtnMessage());
                }

            } else {

                // no interactions: hide buttons
                setButtonsVisibility(View.GONE);

            }

        }

        private void emphasizeButton(FeedLikeButton highlightedButton, FeedLikeButton hiddenButton) {

            LinearLayout.LayoutParams answerParams = (LinearLayout.LayoutParams) highlightedButton.getLayoutParams();
            // The kept button gets weight 3.0 and the other is set to GONE.
            answerParams.weight = 3.0f;
            highlightedButton.setLayoutParams(answerParams);

            hiddenButton.setVisibility(View.GONE);

        }

        /**
         * The divider, the container and both buttons are set together, so a button hidden earlier
         * by emphasizeButton does not stay hidden on a recycled holder.
         */
        private void setButtonsVisibility(int visibility) {

            mBtnDivider.setVisibility(visibility);
            mBtnContainer.setVisibility(visibility);

            // force visibility on the buttons too
            mAnswerBtn.setVisibility(visibility);
            mLikeBtn.setVisibility(visibility);

        }

        public void applyReadStyle() {

            Context c = mDate.getContext();

            applyTextStyle(senderTypeface, ContextCompat.getColor(c, R.color.color_feed_sender),
                    ContextCompat.getColor(c, R.color.color_feed_title), false);
        }

        @Override
        public void onClick(View v) {
            if (v == null) {
                return;
            }
            int type = 0;
            // Codes sent to the listener: 1 like, 2 answer, 10 play image, 11 marker; any other
            // view, including the row itself, gives 0.
            switch (v.getId()) {
                case R.id.feed_list_item_like_btn:
                    type = 1;
                    break;
                case R.id.feed_list_item_answer_btn:
                    type = 2;
                    break;
                case R.id.feed_video_play_image:
                    type = 10;
                    break;
                case R.id.feed_list_item_marker_btn:
                    type = 11;
                    break;
            }
            if (actionListener != null) {
                // The position counts any header row, since the header is an adapter item.
                actionListener.onActionSelected(v, type, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (actionListener != null) {
                actionListener.onItemLongPressed(v, getLayoutPosition());
            }
            // Returning true consumes the long press.
            return true;
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public View loadingIndicator;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // onBindFooterViewHolder shows or hides it according to footerVisible.
            this.loadingIndicator = itemView.findViewById(R.id.loading_status_show_more);
        }
    }
}
