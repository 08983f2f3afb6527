/*
 * Shows a list of FeedEntry objects in a RecyclerView, inflating feed_list_item_b for each row and
 * filling it in the inner ViewHolder. onBindViewHolder picks a color for each row from the app's
 * current primary and secondary colors and passes the entry and that color to ViewHolder.bind.
 * bind sets the icon, title, sender, type label, mark and filed badges, and a formatted date. Row
 * clicks go to the ViewIndexListener with the row's layout position, gated by the clickEnabled
 * flag that the holders share with the adapter and that setClickEnabled resets.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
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
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

public class FeedFilterAdapterTags extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference and indexed directly by getItemCount and onBindViewHolder, so
     * it must be non-null.
     */
    private List<FeedEntry> entries;
    private ViewIndexListener listener;
    /**
     * Starts true, so the first row click is delivered; onClick sets it false, and only
     * setClickEnabled(true) lets another click through.
     */
    private boolean clickEnabled = true;

    public FeedFilterAdapterTags(Context context, List<FeedEntry> entries, ViewIndexListener listener) {
        super();
        this.context = context;
        this.entries = entries;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_list_item_b, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both colors are read from AppUtils on every bind, so a change in the app colors appears
        // the next time a row is bound.
        int currentColor = AppUtils.getCurrentPrimaryColor(context);
        int secondaryColor = AppUtils.getCurrentSecondaryColor(context);

        // Rows alternate between the secondary and the primary color
        int primary;
        // Worked case: position 0 gets secondaryColor, 1 gets currentColor, 2 gets secondaryColor
        // again.
        primary = position % 2 == 0 ? secondaryColor : currentColor;

        ViewHolder viewHolder = (ViewHolder) holder;
        // The same holder is passed as receiver and argument, so inside bind the holder parameter
        // and this are one object.
        viewHolder.bind(entries.get(position), viewHolder, primary);

    }



    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Inner, not static, so onClick reads the adapter's listener and clickEnabled directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.feed_list_item_icon_image)
        ImageView icon;
        @BindView(R.id.feed_mark_icon)
        ImageView markIcon;
        @BindView(R.id.feed_list_item_summary)
        TextView tvTitle;
        @BindView(R.id.feed_list_item_sender_textview)
        TextView authorName;
        @BindView(R.id.feed_date)
        TextView dayMonth;
        @BindView(R.id.feed_list_item_circular_border)
        View feedCircularBorder;
        @BindView(R.id.view_background_Left)
        RelativeLayout viewBackgroundLeft;
        @BindView(R.id.feed_list_item_detail_button)
        ImageView detailButton;
        @BindView(R.id.feed_list_item_has_attachment)
        View mAttachmentIcon;
        @BindView(R.id.feed_list_item_recipient_textview)
        TextView mRecipientName;
        @BindView(R.id.feed_list_item_icon_image_background)
        ImageView imageActivityBackground;
        @BindView(R.id.view_marked_item)
        ConstraintLayout markedItem;
        @BindView(R.id.view_filed_item)
        ConstraintLayout filedItem;
        @BindView(R.id.view_item_type)
        RelativeLayout typeLayout;
        @BindView(R.id.tv_type)
        TextView typeText;
        @BindView(R.id.iv_type_icon)
        ImageView littleIconLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            // Fills the annotated fields through the matching ViewBinding class; bind depends on
            // this having run.
            ButterKnife.bind(this, itemView);
        }

        private void setCircularBackground(Context context, ImageView view, int color) {
            // Above JELLY_BEAN setBackground is used; on JELLY_BEAN and older the
            // setBackgroundDrawable call sets the same tinted circle.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background, color, context));
            } else {
                view.setBackgroundDrawable(ImageUtils.getTintedDrawable(R.drawable.white_color_circular_background, color, context));
            }
        }


        public void bind(FeedEntry entry, ViewHolder holder, int colors) {

            Context context = holder.icon.getContext();

            // The row color reaches the row only here, as the tint of the circular drawable set
            // behind imageActivityBackground.
            setCircularBackground(context, imageActivityBackground, colors);
            // These four views are hidden on every bind, so this list never shows them whatever
            // the entry holds.
            viewBackgroundLeft.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            markIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
            mAttachmentIcon.setVisibility(View.GONE);
            mRecipientName.setVisibility(View.GONE);


            NotificationType.NotificationIcon icon = new NotificationType.NotificationIcon();
            // The icon resource is looked up from the entry's type code.
            icon = (NotificationType.getIconByCode(entry.getType()));
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context,icon.getIconRes()));

            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dialog_color_message));
            holder.tvTitle.setText(entry.getTitle());

            holder.authorName.setText(entry.getSender());

            // Both branches set the visibility, so a reused holder never keeps the mark state of
            // the entry it showed before.
            if (entry.getIsMarked()){
                markedItem.setVisibility(View.VISIBLE);
            }else {
                markedItem.setVisibility(View.GONE);
            }

            // As with the mark badge, both branches are needed so a reused holder drops the
            // previous filed state.
            if (entry.getIsFiled()){
                filedItem.setVisibility(View.VISIBLE);
            }else {
                filedItem.setVisibility(View.GONE);
            }

            // The type label comes from the same type code that chose the icon.
            String title = NotificationType.getNameByCode(entry.getType());
            holder.typeText.setText(title);
            holder.typeText.setTextColor(context.getResources().getColor(R.color.dark_green));

            holder.littleIconLogo.setColorFilter(ContextCompat.getColor(context, R.color.dark_green));

            try {
                // The string must follow yyyy-MM-dd'T'HH:mm:ss. A daysFromToday result of -363
                // still takes the short dd/MM HH:mm form; -364 or lower falls to the form with the
                // year.
                Date entryDate = DateUtils.parseDate(entry.getEntryDate(), "yyyy-MM-dd'T'HH:mm:ss");

                // Dates within the last year are shown without the year
                if (DateUtils.daysFromToday(entryDate) > -364)
                    this.dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM HH:mm"));
                else {
                    this.dayMonth.setText(DateUtils.formatDate(entryDate, "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception e) {
                // Any exception from parsing or formatting blanks the date, so a reused holder
                // never shows the previous entry's date.
                this.dayMonth.setText("");
            }

        }

        @Override
        public void onClick(View v) {
            // Only the first click is delivered until clicks are enabled again
            if (listener != null && clickEnabled) {
                clickEnabled = false;
                // The listener receives the clicked row view and its position in the current
                // layout.
                listener.onViewIndexSelected(v, getLayoutPosition());
            }
        }
    }

}
