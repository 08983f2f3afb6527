/*
 * Shows a list of FeedEntry items as rows of the content_filtered_list layout and reports row taps
 * to a ViewIndexListener. onBindViewHolder picks an icon tint by row parity and hands the entry to
 * ViewHolder.bind, which fills the icon, title, sender, description, type label and a formatted
 * date. The holder's click handler reads the adapter's clickEnabled flag. That flag starts false
 * and each accepted tap switches it off again, so the caller must call setClickEnabled(true)
 * before the next tap is accepted. The list is kept through the reference passed to the
 * constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.EventType2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

public class PendingFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it directly; row positions
     * index straight into it.
     */
    private List<FeedEntry> feedEntries;
    private Context context;
    private ViewIndexListener listener;
    private boolean clickEnabled;

    public PendingFeedAdapter(Context context, List<FeedEntry> feedEntries, ViewIndexListener listener) {
        this.context = context;
        this.feedEntries = feedEntries;
        this.listener = listener;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public int getItemCount() {
        return feedEntries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder ignores the type and always inflates
        // the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filtered_list, parent, false);

        PendingFeedAdapter.ViewHolder holder = new PendingFeedAdapter.ViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Example: position 0 and every other even row get the secondary colour, position 1 and
        // every other odd row the primary colour.
        int currentColor1 = (AppUtils.getCurrentPrimaryColor(context));

        int currentColor2 = (AppUtils.getCurrentSecondaryColor(context));

        // Alternate the icon tint between rows
        int currentColor = ((position % 2 == 0) ? currentColor2 : currentColor1 );

        ((PendingFeedAdapter.ViewHolder) holder).bind(feedEntries.get(position), (PendingFeedAdapter.ViewHolder)holder, currentColor);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.icon_fitered_item)
        ImageView icon;
        @BindView(R.id.tv_Title_filtered)
        TextView tvTitle;
        @BindView(R.id.tv_author_name)
        TextView authorName;
        @BindView(R.id.tv_message_body)
        TextView message;
        @BindView(R.id.tv_day_month_filtered)
        TextView dayMonth;
        @BindView(R.id.view_item_type)
        RelativeLayout typeLayout;
        @BindView(R.id.tv_type)
        TextView typeText;
        @BindView(R.id.iv_type_icon)
        ImageView littleIconLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);

        }

        public void bind(FeedEntry feedEntry, PendingFeedAdapter.ViewHolder holder, int tint) {

            Context context = holder.icon.getContext();
            // The entry's type code selects an EventType2 whose icon resource is loaded and then
            // tinted with the colour chosen in onBindViewHolder.
            Drawable mDrawable = ContextCompat.getDrawable(context, EventType2.findById(feedEntry.getType()).getIcon());
            mDrawable = ImageUtils.tintDrawable(mDrawable, tint);
            holder.icon.setImageDrawable(mDrawable);

            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.dialog_color_message));
            holder.tvTitle.setText(feedEntry.getTitle());

            holder.authorName.setText(feedEntry.getSender());
            holder.message.setText(feedEntry.getDescription());


            // The same type code also yields the text label; the label and the small type icon are
            // always drawn in dark_green, whatever the row parity.
            String typeName = NotificationType.getNameByCode(feedEntry.getType());

            holder.typeText.setText(typeName);

            holder.typeText.setTextColor(context.getResources().getColor(R.color.dark_green));
            holder.littleIconLogo.setColorFilter(context.getResources().getColor(R.color.dark_green));


            try {
                // The entry date must match the pattern year-month-day, a literal T, then hours,
                // minutes and seconds; any exception from parsing or formatting lands in the catch
                // below, which empties the date text rather than keeping earlier text.
                Date entryDate = DateUtils.parseDate(feedEntry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");

                // Entries from roughly the last year are shown without the year
                if (DateUtils.daysFromToday(entryDate) > -364) {
                    // dayMonth is this holder's own field; onBindViewHolder passes the holder as
                    // both receiver and argument, so it is the same view as holder.dayMonth.
                    dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM HH:mm"));
                } else {
                    dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception ex) {
                dayMonth.setText("");
            }
        }


        @Override
        public void onClick(View v) {
            // A tap is forwarded only when a listener exists and clicks are enabled; the flag is
            // cleared before the callback, so further taps are dropped until setClickEnabled(true)
            // is called again.
            if (listener != null && clickEnabled) {
                clickEnabled = false;
                // getLayoutPosition gives the row's current position in the laid-out list, which
                // the listener can use as an index into the entry list.
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }

    }
}
