/*
 * RecyclerView adapter that renders a feed entry's detail screen as mixed rows: entry header,
 * attachments, an attachment-error row, interaction buttons, an HTML body in a WebView and
 * internal-link buttons. Counts, type codes and items all come from the FeedDetailsPresenter.
 * onCreateViewHolder maps each code to a layout and holder, and bindItem casts the presenter's
 * item to what that holder expects. The interactions row reads the marked flag from currentEntry,
 * which only the entry row sets, so the entry row must bind first. markedOnly is shared by every
 * entry binding, and setMarkedOnly rebinds the current position.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.EventType2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.interactions.FeedInteractions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.FeedAttachmentsViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders.BaseFeedDetailsHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedLikeButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction, because a null argument becomes -1. It is handed to
     * FeedEntryViewHolder as that holder's position argument.
     */
    protected Integer highlightColor;
    protected List<Client> clients;
    /**
     * screenWidth holds the secondary color and screenHeight the primary color read from AppUtils
     * at construction. They reach FeedEntryViewHolder as alternateColor and normalColor
     * respectively.
     */
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Supplies everything the adapter shows: row count, per-row type code, item object, attachment
     * total and current position. The adapter keeps no list of its own.
     */
    protected FeedDetailsContract.FeedDetailsPresenter dataSource;
    protected FeedsPresenter.FeedActionListener listener;
    /**
     * Emptied by the observer registered in the constructor whenever a full data-set change is
     * notified.
     */
    protected Map<String, Integer> idToPosition;
    /**
     * Set each time an entry row binds. The interactions branch of bindItem dereferences it
     * without a null check, so it must be set before any interactions row binds.
     */
    protected FeedEntry currentEntry;
    /**
     * Starts false. It is read by every entry-row binding and forwarded to the base holder's
     * two-argument bind.
     */
    protected boolean markedOnly;

    public FeedDetailsAdapter(Context context, Integer highlightColor, List<Client> clients, FeedDetailsContract.FeedDetailsPresenter dataSource, FeedsPresenter.FeedActionListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.idToPosition = new HashMap<>();
        this.highlightColor = highlightColor;
        this.clients = clients;
        this.screenWidth = AppUtils.getCurrentSecondaryColor(context);
        this.screenHeight = AppUtils.getCurrentPrimaryColor(context);
        this.markedOnly = false;

        if (this.highlightColor == null) {
            this.highlightColor = -1;
        }

        if (this.clients == null) {
            this.clients = new ArrayList<>();
        }

        // onChanged fires for notifyDataSetChanged but not for item-range notifications such as
        // the notifyItemChanged in setMarkedOnly, so only full refreshes clear idToPosition.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                idToPosition.clear();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter's per-position id doubles as the view type code. It must be one of the
        // codes handled in onCreateViewHolder, or the row gets the error layout.
        return dataSource.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view types: 0 entry, 3 attachment, 6 attachment error, 1 interactions, 5 html, 7 internal link
        RecyclerView.ViewHolder vh;
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .feed_details_item, parent, false);
            // Argument order matters: the primary color becomes normalColor and the secondary
            // color becomes alternateColor. highlightColor fills the position slot that bind uses
            // for its parity choice.
            vh = new FeedEntryViewHolder(view, screenHeight, screenWidth, this.highlightColor, this.listener);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .file_descriptor_item, parent, false);
            vh = new FeedAttachmentsViewHolder(view, listener);
        } else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .details_files_error_download, parent, false);
            vh = new DownloadAttachmentViewHolder(view, listener);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .feed_interactions_container, parent, false);
            vh = new FeedInteractionsViewHolder(view, listener);
        }
        else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .docs_item_webview, parent, false);
            vh = new WebViewHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .internal_link_button_vh, parent, false);
            vh = new InternalLinkViewHolder(view, listener);

        } else {
            // Any unrecognised code, such as 2 or 4, falls back to the attachment-error row, so a
            // holder is always returned.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .details_files_error_download, parent, false);
            vh = new DownloadAttachmentViewHolder(view, listener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setMarkedOnly(boolean markedOnly) {
        this.markedOnly = markedOnly;
        // Only the row at the presenter's current position is rebound, and the new flag takes
        // effect through FeedEntryViewHolder.bind. Other visible rows keep their old state until
        // they are rebound.
        notifyItemChanged(dataSource.getCurrentPosition());
    }

    /**
     * Dispatches on the holder's runtime class and casts the presenter's item to the type that
     * holder expects. A mismatch between type code and item class throws ClassCastException.
     * DownloadAttachmentViewHolder has no branch, so its row shows only what its layout and
     * constructor set.
     */
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FeedEntryViewHolder) {
            ((FeedEntryViewHolder) holder)
                    .bind((FeedEntry) dataSource.getItem(position));
            currentEntry = (FeedEntry) dataSource.getItem(position);
        } else if (holder instanceof FeedAttachmentsViewHolder) {
            ((FeedAttachmentsViewHolder) holder)
                    .bind((FileDescriptor) dataSource.getItem(position), position, dataSource.getTotal());
        } else if (holder instanceof FeedInteractionsViewHolder) {
            ((FeedInteractionsViewHolder) holder)
                    .bindInteractions((FeedInteractions) dataSource.getItem(position), currentEntry.getIsMarked());
        } else if (holder instanceof WebViewHolder) {
            ((WebViewHolder) holder)
                    .bindHtml((FeedEntry) dataSource.getItem(position));
        } else if (holder instanceof InternalLinkViewHolder) {
            ((InternalLinkViewHolder) holder)
                    .bindDescriptor((FileDescriptor) dataSource.getItem(position));
        }
    }

    /**
     * Header row of the details list. It binds message, sender, title, elapsed date, marked and
     * filed badges, event icon, optional image and video marker, then hands off to the base
     * holder.
     */
    public class FeedEntryViewHolder extends BaseFeedDetailsHolder {

        @BindView(R.id.feed_detail_message_textfield)
        public TextView mMessage;

        @BindView(R.id.feed_video_play_image)
        public ImageView mPlayVideoImage;

        @BindBool(R.bool.use_custom_feed)
        public boolean mUseCustomFeed;

        private final int normalColor;
        private final int alternateColor;
        /**
         * Fixed at construction and not the adapter position. The adapter passes highlightColor
         * here, which defaults to -1.
         */
        private final int position;


        public FeedEntryViewHolder(View view, int normalColor, int alternateColor, int position, ViewIndexListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            this.normalColor = normalColor;
            this.alternateColor = alternateColor;
            this.position = position;
            setClickListeners();
        }

        /**
         * Applies the same tinted circular drawable through setBackground on API 17 and above, and
         * through the deprecated setBackgroundDrawable below that. The argument is passed to
         * ImageUtils.getTintedDrawable as the tint.
         */
        @SuppressWarnings("deprecation")
        private void setIconBackground(int colorId) {
            Context context = mIconTypeActivityBackground.getContext();
            if (Build.VERSION.SDK_INT > 16) {
                mIconTypeActivityBackground.setBackground(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background, colorId, context));
            } else {
                mIconTypeActivityBackground.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background, colorId, context));
            }
        }

        public void bind(final FeedEntry entry) {
            final Context context = mMessage.getContext();
            int entryType = entry.getType();
            // A negative position counts as odd here. With the default -1, -1 % 2 is -1 in Java,
            // so normalColor is chosen; a position of 4 would choose alternateColor.
            int feedBackgroundColor = position % 2 == 0 ? alternateColor : normalColor;

            // The auto-link mask is set before setText because TextView applies linkification when
            // text is set. That is what makes supported patterns in the description clickable.
            mMessage.setTextIsSelectable(true);
            mMessage.setAutoLinkMask(AppUtils.getSupportedIntentFlags(context));
            mMessage.setLinksClickable(true);

            mMessage.setText(entry.getDescription());
            mMessage.setText(entry.getDescription());


            mSender.setText(context.getResources().getString(R.string.feed_message_by, entry.getSender()));
            mSummary.setText(entry.getTitle());
            // An entry date that does not match yyyy-MM-dd'T'HH:mm:ss throws ParseException. It is
            // caught below, leaving the date label empty instead of aborting the bind.
            try {
                Date createdDate = DateUtils.parseDate(entry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");
                Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
                mDate.setText(DateUtils.formatElapsed(createdDate, currentDate));
            } catch (ParseException ex) {
                mDate.setText("");
            }
            // Both badges are set in each branch because holders are recycled. Setting only
            // VISIBLE would leave a badge from a previous entry showing.
            if (entry.getIsMarked()) {
                mMarkedItem.setVisibility(View.VISIBLE);
            } else {
                mMarkedItem.setVisibility(View.GONE);
            }
            if (entry.getIsFiled()) {
                mFiledItem.setVisibility(View.VISIBLE);
            } else {
                mFiledItem.setVisibility(View.GONE);
            }

            setIconBackground(feedBackgroundColor);

            if (entry.getVideoDescriptor() != null && entry.getVideoDescriptor().isVideo()) {
                mPlayVideoImage.setVisibility(View.VISIBLE);
                mPlayVideoImage.setImageResource(R.drawable.ic_play_circle_outline_white_48dp);
            } else {
                mPlayVideoImage.setVisibility(View.GONE);
            }

            mRecipientName.setVisibility(View.GONE);

            // An unknown type id yields null, and then the icon keeps what it showed before, which
            // on a recycled row is the previous entry's icon.
            EventType2 eventType = EventType2.findById(entryType);
            if (eventType != null) {
                ImageUtils.setIconWithWhiteTint(context,
                        mIconTypeActivity, eventType.getIconAlternate());
            }


            // Without an image URL the view collapses to zero height and is hidden, so the header
            // leaves no gap.
            if (entry.isUrlImageNull()) {
                mImage.getLayoutParams().height = 0;
                mImage.setVisibility(View.GONE);
            } else {
                mImage.setVisibility(View.VISIBLE);
                mImage.setBackgroundResource(R.drawable.background_amazon_image_view);
                // With a URL, the height comes from AppUtils.getThreeQuartersWidth, and the
                // placeholder background stays until Glide reports back. Disk caching is set to
                // ALL, which keeps both original and transformed data.
                mImage.getLayoutParams().height = AppUtils.getThreeQuartersWidth(context);
                final ImageView imageView = mImage;
                RequestOptions requestOptions =
                        new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .load(entry.getImageUrl())
                        .apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                             Target<Drawable> target,
                                             boolean isFirstResource) {
                                imageView.setBackgroundResource(R.drawable.background_amazon_image_view);
                                // On failure the placeholder background stays. Returning false
                                // lets Glide continue with its normal error handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                             Target<Drawable> target, DataSource dataSource,
                                             boolean isFirstResource) {
                                 // Once the image is ready, resource id 0 removes the placeholder
                                 // background. Returning false lets Glide place the drawable into
                                 // the view itself.
                                 imageView.setBackgroundResource(0);

                                return false;

                            }
                        })
                        .into(mImage);
            }

            // This runs after the event-type icon is set. So when use_custom_feed is true, the
            // fixed news icon tinted with alternateColor replaces it, and the circular background
            // is hidden.
            if(mUseCustomFeed){
                mIconTypeActivityBackground.setVisibility(View.GONE);

                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icone_noticia_topo);
                drawable = ImageUtils.tintDrawable(drawable, alternateColor);

                mIconTypeActivity.setImageDrawable(drawable);
            }


            // An entry with HTML hides the plain message; the HTML is shown by the WebViewHolder
            // row bound to the same entry.
            if (entry.showHtml()) {
                mMessage.setVisibility(View.GONE);
            }

            // Finishes with the base holder's bind, passing the adapter's current markedOnly flag.
            this.bind(entry, FeedDetailsAdapter.this.markedOnly);
        }


    }

    /**
     * Row of reply, like and mark buttons. Weights and visibility are recomputed on every bind
     * from the FeedInteractions permissions and the entry's marked flag. Clicks become action
     * codes for the FeedActionListener.
     */
    public static class FeedInteractionsViewHolder extends BaseViewHolder {

        @BindView(R.id.feed_list_item_answer_btn)
        FeedLikeButton mAnswerBtn;

        @BindView(R.id.feed_list_item_like_btn)
        FeedLikeButton mLikeBtn;

        @BindView(R.id.feed_list_item_marker_btn)
        FeedMarkButton mMarkerBtn;

        @BindView(R.id.feed_list_item_btn_container)
        View mBtnContainer;

        int accentColor;

        protected FeedInteractionsViewHolder(View view, ViewIndexListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);


            mAnswerBtn.setOnClickListener(this);
            mLikeBtn.setOnClickListener(this);
            mMarkerBtn.setOnClickListener(this);
            accentColor = AppUtils.getCurrentPrimaryColor(mAnswerBtn.getContext());
        }

        /**
         * Returns the button weights to 1, so a recycled row that arrangeButtons had widened to
         * weight 3 gets the even layout when both actions are allowed.
         */
        private void resetWeights(){
            LinearLayout.LayoutParams mMarkerLayout = (LinearLayout.LayoutParams) mAnswerBtn.getLayoutParams();
            mMarkerLayout.weight = 1;
            mAnswerBtn.setLayoutParams(mMarkerLayout);

            LinearLayout.LayoutParams mAnswerLayout = (LinearLayout.LayoutParams) mLikeBtn.getLayoutParams();
            mAnswerLayout.weight = 1;
            mAnswerBtn.setLayoutParams(mAnswerLayout);

            LinearLayout.LayoutParams mLiketLayout = (LinearLayout.LayoutParams) mMarkerBtn.getLayoutParams();
            mLiketLayout.weight = 1;
            mMarkerBtn.setLayoutParams(mLiketLayout);
        }

        /**
         * Example: answers allowed, likes not, entry unmarked. The answer button is widened to
         * weight 3 and shares its LayoutParams with the marker, the like button is hidden, and the
         * marker is labelled mark_feed. A null interaction hides reply and like, but
         * setButtonsVisibility still leaves the container and marker visible.
         */
        private void bindInteractions(FeedInteractions interaction, Boolean isMarked) {
            Context context = mAnswerBtn.getContext();

            mLikeBtn.setSelectedColor(accentColor);
            mAnswerBtn.setSelectedColor(accentColor);
            mMarkerBtn.setSelectedColor(accentColor);

            //CASES OF INTERACTION
            if (interaction != null) {
                if (interaction.getAllowAnswerMessage() && interaction.getAllowLikeMessage()) {
                    setButtonsVisibility(View.VISIBLE);
                    resetWeights();
                } else if (!interaction.getAllowAnswerMessage() && !interaction.getAllowLikeMessage()) {
                    setButtonsVisibility(View.GONE);
                } else {
                    if (interaction.getAllowAnswerMessage()) {
                        setButtonsVisibility(View.VISIBLE);
                        arrangeButtons(mAnswerBtn, mLikeBtn, mMarkerBtn);
                    } else if (interaction.getAllowLikeMessage()) {
                        setButtonsVisibility(View.VISIBLE);
                        arrangeButtons(mLikeBtn, mAnswerBtn, mMarkerBtn);
                    }
                }
                mMarkerBtn.setVisibility(View.VISIBLE);
                // isMarked is unboxed here, so a null flag throws. Unmarked rows get the mark_feed
                // label and marked rows get the checked marker icon.
                if (!isMarked) {
                    mMarkerBtn.setText(context.getString(R.string.mark_feed));
                } else {
                    mMarkerBtn.setImageResource(R.drawable.ic_marker_chkd);
                    // For a marked entry that disallows answers, the like button is widened beside
                    // the marker and the answer button is hidden, matching the like-only branch
                    // above.
                    if (!interaction.getAllowAnswerMessage()) {
                        arrangeButtons(mLikeBtn, mAnswerBtn, mMarkerBtn);
                    }
                }

                mLikeBtn.setLiked(interaction.getSentLike());
                mAnswerBtn.setLiked(interaction.getSentReply());
                mMarkerBtn.setMarked(isMarked);

                // A custom answer label replaces the button text only when it is non-empty.
                // Otherwise the text from the layout or a previous binding stays.
                if (AppUtils.isNotEmpty(interaction.getAnswerBtnMessage())){
                    mAnswerBtn.setText(interaction.getAnswerBtnMessage());
                }
            } else {
                setButtonsVisibility(View.GONE);
            }
            // 5 dp of vertical padding, converted to pixels with the current resources, is applied
            // on every bind whichever case ran above.
            int margin = AppUtils.dpToPx(context.getResources(), 5);
            mBtnContainer.setPadding(0, margin, 0, margin);
        }

        // Widens the first button next to the marker and hides the second one
        private void arrangeButtons(FeedLikeButton mAnswerBtn, FeedLikeButton mLikeBtn, FeedMarkButton mMarkerBtn) {
            // The parameters shadow the fields, so callers choose which button is widened and
            // which is hidden. One LayoutParams object, taken from the first button, is given to
            // both it and the marker, so both end at weight 3.
            LinearLayout.LayoutParams mMarkerLayout = (LinearLayout.LayoutParams) mAnswerBtn.getLayoutParams();
            mMarkerLayout.weight = 3;
            mMarkerBtn.setLayoutParams(mMarkerLayout);
            mAnswerBtn.setLayoutParams(mMarkerLayout);
            mLikeBtn.setVisibility(View.GONE);
        }

        private void setButtonsVisibility(int visibility) {
            // The container and marker become visible for any argument, GONE included; only reply
            // and like follow the argument. The marker also gets weight 3.
            mBtnContainer.setVisibility(View.VISIBLE);
            mLikeBtn.setVisibility(visibility);
            mAnswerBtn.setVisibility(visibility);
            mMarkerBtn.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams mMarkerLayout = (LinearLayout.LayoutParams) mMarkerBtn.getLayoutParams();
            mMarkerLayout.weight = 3;
            mMarkerBtn.setLayoutParams(mMarkerLayout);
        }


        @Override
        public void onClick(View v) {
            // this.listener comes from BaseViewHolder and is cast here, so the holder must be
            // built with a FeedActionListener, as the adapter does.
            FeedsPresenter.FeedActionListener listener = (FeedsPresenter.FeedActionListener) this.listener;

            int action = -1;

            // action codes: 2 reply, 1 like, 11 mark
            switch (v.getId()){
                case R.id.feed_list_item_answer_btn:
                    action = 2;
                    break;
                case R.id.feed_list_item_like_btn:
                    action = 1;
                    break;
                case R.id.feed_list_item_marker_btn:
                    action = 11;
                    break;
                default:
                    // Clicks from any other view are ignored without notifying the listener.
                    return;
            }

            listener.onFeedActionClick(v, action, getLayoutPosition());
        }
    }

    /**
     * Card-styled button row for an internal-link attachment. Clicks report the row's layout
     * position through the ViewIndexListener, and nothing happens when no listener is set.
     */
    public class InternalLinkViewHolder extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.pay_now_icon)
        TextView mFontAwesomeIcon;
        @BindView(R.id.placeholder_icon)
        ImageView mPlaceHolderIcon;
        @BindView(R.id.pay_now_layout)
        CardView mLayout;
        @BindView(R.id.pay_now_text_view)
        TextView mTitleView;

        public InternalLinkViewHolder(View itemView, ViewIndexListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);

            mLayout.setOnClickListener(this);
            // The card background is a white rounded shape tinted with the primary color, set once
            // per holder.
            Drawable drawable = ImageUtils.getTintedDrawable(R.drawable.round_shape_white, AppUtils.getCurrentPrimaryColor(mLayout.getContext()), mLayout.getContext());
            mLayout.setBackground(drawable);
        }


        /**
         * Requires a non-null icon and file name, since both are checked with isEmpty. An empty
         * name shows the generic link string. An empty icon hides the white icon text and shows
         * the placeholder image instead.
         */
        public void bindDescriptor(FileDescriptor fileDescriptor){
            String icon = fileDescriptor.getFontAwesomeIcon();
            String title = fileDescriptor.getFileName().isEmpty() ?
                    mFontAwesomeIcon.getContext().getString(R.string.link) : fileDescriptor.getFileName();


            if(!icon.isEmpty()){
                ImageUtils.showIconText(icon, mFontAwesomeIcon, ContextCompat.getColor(mFontAwesomeIcon.getContext(),android.R.color.white), mFontAwesomeIcon.getContext());
                mFontAwesomeIcon.setVisibility(View.VISIBLE);
                mPlaceHolderIcon.setVisibility(View.GONE);
            }else {
                mFontAwesomeIcon.setVisibility(View.GONE);
                mPlaceHolderIcon.setVisibility(View.VISIBLE);
            }

            mTitleView.setText(title);
        }


        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }
    }


    /**
     * Attachment-download error row with no bind step in the adapter. Retry clicks go to
     * BaseViewHolder's onClick, which this class does not override.
     */
    public class DownloadAttachmentViewHolder extends BaseViewHolder {
        @BindView(R.id.details_attach_retry_button)
        public TextView mRetryRetrieveAttach;

        public DownloadAttachmentViewHolder(View view, FeedsPresenter.FeedActionListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);

            mRetryRetrieveAttach.setOnClickListener(this);
        }

    }

    /**
     * Renders an entry's HTML description in a WebView configured once per holder; each bind
     * reloads the content.
     */
    private class WebViewHolder extends RecyclerView.ViewHolder {
        private WebView webView;

        private WebViewHolder(View view) {
            super(view);

            webView = view.findViewById(R.id.docs_item_webview);

            // Content is laid out at overview width with a wide viewport, JavaScript is disabled,
            // and all zoom controls are off. The progress and page callbacks below do nothing.
            WebSettings webSettings = webView.getSettings();
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);

            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Every link followed inside the HTML goes to AppUtils.openUrlDefault.
                    // Returning true stops the WebView from loading the link itself.
                    AppUtils.openUrlDefault(webView.getContext(), url);
                    return true;
                }
            });
        }

        /**
         * The HTML is loaded with no base URL and no history URL. The encoding argument is
         * charset=utf-8 below Lollipop and UTF-8 from Lollipop on.
         */
        private void bindHtml(FeedEntry entry) {
            String html = entry.getHtmlDescription();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                webView.loadDataWithBaseURL(null, html, "text/html", "charset=utf-8", null);
            } else {
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }
    }
}
