/*
 * Shows feed entries in the same row layout and with the same row logic as FiledFeedAdapter. Each
 * row gets a type icon, title, sender, description, type label and date. The caller gives the
 * entry list and a ViewIndexListener. onBindViewHolder chooses an alternating theme color and
 * hands it to ViewHolder.bind, which tints the icon and fills the text views. Clicks depend on the
 * shared mClickEnabled flag, which starts false: setClickEnabled(true) lets one click through, and
 * that click turns the flag off again.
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
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

public class MarkedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FeedEntry> entries;
    private ViewIndexListener listener;
    /**
     * Read and cleared from every ViewHolder's onClick, so one flag controls all rows at once.
     */
    private boolean mClickEnabled;

    /**
     * The list reference is stored as given; context is used only for reading theme colors during
     * binds.
     */
    public MarkedFeedAdapter(Context context, List<FeedEntry> entries, ViewIndexListener listener) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.mClickEnabled = clickEnabled;
    }

    @Override
    public int getItemCount() {
        // entries must be non-null by the time RecyclerView asks for the count.
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the row it was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types inflate the same layout; RecyclerView attaches the row itself, hence
        // attachToRoot false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filtered_list, parent, false);
        return new MarkedFeedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both colors are fetched on each bind rather than cached in the adapter.
        int currentColor = AppUtils.getCurrentPrimaryColor(context);
        int secondaryColor = AppUtils.getCurrentSecondaryColor(context);

        // Rows alternate between the secondary and the primary color
        int primary;
        // An even position such as 4 takes the secondary color; an odd one such as 5 takes the
        // primary color.
        primary = position % 2 == 0 ? secondaryColor : currentColor;

        // Safe to cast since onCreateViewHolder returns only MarkedFeedAdapter.ViewHolder.
        MarkedFeedAdapter.ViewHolder viewHolder = (MarkedFeedAdapter.ViewHolder) holder;
        viewHolder.bind(entries.get(position), viewHolder, primary);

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
        @BindView(R.id.tv_tag_filtered_msg)
        TextView tvTag;
        @BindView(R.id.tv_tag02_filtered_msg)
        TextView tvTag02;
        @BindView(R.id.tv_type_filtered_msg)
        TextView tvType;
        @BindView(R.id.view_item_type)
        RelativeLayout typeLayout;
        @BindView(R.id.tv_type)
        TextView typeText;
        @BindView(R.id.iv_type_icon)
        ImageView littleIconLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            // ButterKnife assigns the annotated fields from itemView, which bind relies on.
            ButterKnife.bind(this, itemView);
        }

        /**
         * colors is applied to the type icon only. The type label, small icon and date are written
         * through this, which is the holder passed in from onBindViewHolder.
         */
        public void bind(FeedEntry entry, MarkedFeedAdapter.ViewHolder holder, int colors) {

            Context context = holder.icon.getContext();
            // EventType2 maps the entry's type code to an icon resource, and NotificationType maps
            // the same code to the label text.
            final Drawable tintedDrawable = ImageUtils.tintDrawable(ContextCompat.getDrawable(context, EventType2.findById(entry.getType())
                    .getIcon()), colors);
            holder.icon.setImageDrawable(tintedDrawable);

            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dialog_color_message));
            holder.tvTitle.setText(entry.getTitle());

            holder.authorName.setText(entry.getSender());

            holder.message.setText(entry.getDescription());

            String title = NotificationType.getNameByCode(entry.getType());
            typeText.setText(title);
            typeText.setTextColor(context.getResources().getColor(R.color.dark_green));

            littleIconLogo.setColorFilter(ContextCompat.getColor(context, R.color.dark_green));

            try {
                // The date string must match this pattern, without a time zone or fraction, or the
                // catch below applies.
                Date entryDate = DateUtils.parseDate(entry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");

                // Dates within the last year are shown without the year
                if (DateUtils.daysFromToday(entryDate) > -364)
                    this.dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM HH:mm"));
                else {
                    this.dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception e) {
                // On any parse or format error the date field is cleared and the rest of the row
                // stays filled.
                this.dayMonth.setText("");
            }

        }

        @Override
        public void onClick(View v) {
            // Only the first click is delivered until clicks are enabled again
            if (listener != null && mClickEnabled) {
                mClickEnabled = false;
                // The flag was cleared just before this call, so further taps are ignored until
                // the caller re-enables clicks.
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }
    }

}
