/*
 * Extends the feed details list with a row type for calendar events. onCreateViewHolder inflates
 * event_detail_item for the event view type and hands other types to FeedDetailsAdapter. bindItem
 * routes EventViewHolder rows to bind, passing the Event at that position together with its
 * FeedEntry form from dataSource; every other row goes to the superclass. EventViewHolder fills in
 * the title, description, date, time range, place and an optional image, and shows the marked and
 * filed state from the FeedEntry.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.holders.BaseFeedDetailsHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedMarkButton;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventDetailAdapter extends FeedDetailsAdapter
{
    /**
     * Compared against viewType in onCreateViewHolder; any other value is inflated by the
     * superclass.
     */
    private static final int EVENT_ITEM_VIEW_TYPE = 2;

    public EventDetailAdapter(Context context,
                              int selectedIndex,
                              List<Client> clientsFilter,
                              FeedDetailsContract.FeedDetailsPresenter presenter,

                              FeedsPresenter.FeedActionListener listener)
    {
        super(context, selectedIndex, clientsFilter, presenter, listener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == EVENT_ITEM_VIEW_TYPE)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_detail_item, parent, false);

            // The holder receives the adapter's listener field for its click handling.
            return new EventViewHolder(view, this.listener);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        // Rows are routed by holder class, and the item at that position is cast to Event, so a
        // non-Event item in an EventViewHolder row throws ClassCastException.
        if (holder instanceof EventViewHolder)
        {
            ((EventViewHolder) holder).bind((Event) dataSource.getItem(position), dataSource.toFeedEntry((Event) dataSource.getItem(position)));
        }
        else
        {
            super.bindItem(holder, position);
        }
    }

    /**
     * Holder for one event row; its annotated views are filled by ButterKnife in the constructor.
     */
    public class EventViewHolder extends BaseFeedDetailsHolder
    {

        @BindView(R.id.event_detail_message_textfield)
        public TextView mMessage;

        @BindView(R.id.event_detail_begin_date)
        public TextView mBeginDate;

        @BindView(R.id.event_detail_begin_time)
        public TextView mEventTime;

        @BindView(R.id.event_detail_place)
        public TextView mPlace;

        @BindView(R.id.detail_image)
        public ImageView mImage;

        @BindView(R.id.event_detail_top_divider)
        public View mDivider;

        @BindView(R.id.feed_list_item_marker_btn)
        public FeedMarkButton mMarkButton;

        public EventViewHolder(View itemView, ViewIndexListener listener)
        {
            super(itemView, listener);

            // Binding comes before the listeners are attached, because mMarkButton stays null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            setClickListeners();
            // The holder itself handles mark-button clicks.
            mMarkButton.setOnClickListener(this);


        }

        /**
         * Get icon by item id
         * @param context The {@link Context}
         * @param id ID of item to get the icon
         * @return {@link Drawable} with icon of event
         */
        private Drawable getIconDrawable(Context context, int id)
        {
            // Any id not listed below falls back to the place icon.
            int resId = R.drawable.ic_event_place_white;

            switch (id)
            {
                case R.id.event_detail_begin_date:
                    resId = R.drawable.ic_event_date_white;
                    break;

                case R.id.event_detail_begin_time:
                    resId = R.drawable.ic_event_time_white;
                    break;

                case R.id.event_detail_place:
                    resId = R.drawable.ic_event_place_white;
                    break;
            }

            // The chosen icon is tinted with the feed_details_sender color before it is returned.
            return ImageUtils.tintDrawable(
                    ContextCompat.getDrawable(context, resId),
                    ContextCompat.getColor(context, R.color.feed_details_sender));
        }

        public void bind(Event event, FeedEntry feedEntry)
        {
            // The context comes from mSummary, a view inherited from the base holder.
            Context context = mSummary.getContext();

            // With no FeedEntry, the mark button and both the marked and filed indicators are
            // hidden.
            if (feedEntry != null)
            {
                mMarkButton.setMarked(feedEntry.getIsMarked());
                mMarkedItem.setVisibility(feedEntry.getIsMarked() ? View.VISIBLE : View.GONE);
                mFiledItem.setVisibility(feedEntry.getIsFiled() ? View.VISIBLE : View.GONE);
            }
            else
            {
                mMarkButton.setVisibility(View.GONE);
                mMarkedItem.setVisibility(View.GONE);
                mFiledItem.setVisibility(View.GONE);
            }

            // The base holder's bind runs first, so the text and visibility set below take
            // precedence for any view that both touch.
            bind(event, markedOnly);

            // The divider shows only when the event has no answer type.
            if (TextUtils.isEmpty(event.getTypeAnswer())) mDivider.setVisibility(View.VISIBLE);
            else mDivider.setVisibility(View.GONE);

            mSummary.setText(event.getTitle());
            mMessage.setTextIsSelectable(true);
            mMessage.setAutoLinkMask(AppUtils.getSupportedIntentFlags(context));
            mMessage.setLinksClickable(true);
            // Surrounding whitespace is trimmed; a null description leaves the text null.
            mMessage.setText(event.getDescription() == null ? null : event.getDescription().trim());

            if (AppUtils.isNullOrEmpty(event.getDescription())) mMessage.setVisibility(View.GONE);
            else mMessage.setVisibility(View.VISIBLE);

            mSender.setVisibility(View.GONE);
            mRecipientName.setVisibility(View.GONE);
            // mDate shows the time elapsed between the event's last update and the current moment.
            mDate.setText(DateUtils.formatElapsed(event.getLastUpdateDate(), new Date(Calendar.getInstance().getTimeInMillis())));

            // Each text view passes its own id to getIconDrawable, so it gets its matching left
            // icon.
            mPlace.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(context, mPlace.getId()), null, null, null);
            mEventTime.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(context, mEventTime.getId()), null, null, null);
            mBeginDate.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(context, mBeginDate.getId()), null, null, null);

            if (AppUtils.isNotEmpty(event.getPlace()))
            {
                mPlace.setText(event.getPlace());
                mPlace.setVisibility(View.VISIBLE);
            }
            else
            {
                mPlace.setVisibility(View.GONE);
            }

            mIconTypeActivity.setImageResource(R.drawable.icone_calendario_topo);


            // If the start date can't be formatted, the error is logged and mBeginDate keeps
            // whatever text it already had.
            try
            {
                mBeginDate.setText(DateUtils.formatDate(event.getInitialDate(), "dd/MM/yyyy"));
            }
            catch (Exception e)
            {
                timber.log.Timber.e(e.toString());
            }

            // All-day events show a fixed string; other events show the start and end as HH:mm,
            // for example 08:00 and 10:30, inside event_duration_time.
            if (event.isAllDay())
            {
                mEventTime.setText(context.getString(R.string.calendar_all_day_time));
            }
            else
            {
                try
                {
                    String firstDate = DateUtils.formatDate(event.getInitialDate(), "HH:mm");
                    String lastDate = DateUtils.formatDate(event.getFinalDate(), "HH:mm");
                    mEventTime.setText(context.getString(R.string.event_duration_time, firstDate, lastDate));
                }
                catch (Exception e)
                {
                    timber.log.Timber.e(e.toString());
                }
            }

            if (event.isUrlImageNull())
            {
                mImage.setVisibility(View.GONE);
            }
            else
            {
                mImage.setVisibility(View.VISIBLE);
                mImage.setBackgroundResource(R.drawable.background_amazon_image_view);
                // The height is set from AppUtils.getThreeQuartersWidth before loading, so the
                // image slot has its size while the image loads.
                mImage.getLayoutParams().height = AppUtils.getThreeQuartersWidth(context);

                // Images are cached on disk and shown without a fade animation.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate();

                Glide
                        .with(context)
                        .load(event.getImageUrl())
                        .apply(options)
                        .listener(new RequestListener<Drawable>()
                        {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                            {
                                // On failure the placeholder background stays; returning false
                                // lets Glide carry on with its normal failure handling.
                                mImage.setBackgroundResource(R.drawable.background_amazon_image_view);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                            {
                                // On success the placeholder background is removed, so it does not
                                // show behind the loaded image.
                                mImage.setBackgroundResource(0);
                                return false;
                            }
                        })
                        .into(mImage);
            }
        }
    }
}
