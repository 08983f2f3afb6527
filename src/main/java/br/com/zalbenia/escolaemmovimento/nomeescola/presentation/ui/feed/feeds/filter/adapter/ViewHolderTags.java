/*
 * Shows one of three shortcut rows in the feed filter list, for pending, marked or archived
 * entries, with a title, an icon and either a count badge or a right arrow. bind takes the title,
 * icon and count from the type number it is given. The pending count comes from setBadgeCount, and
 * the marked and archived counts come from PendencyJsonBuilder.pendencyRepository. A tap opens the
 * matching list activity, chosen by the holder's view type as assigned by its adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.PendencyJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilededListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.MarkedListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.PendingListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ViewHolderTags extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.headerMark)
    TextView mTitle;

    @BindView(R.id.badge_count)
    TextView count;

    @BindView(R.id.icload_badge_tags)
    ImageView mBadge;

    @BindView(R.id.icon)
    ImageView mIcon;

    @BindView(R.id.badge)
    FrameLayout mBadgeLayout;

    @BindView(R.id.arow_link_right)
    ImageView arrow;

    private FilterFeedActivity.FilterListener listener;
    /**
     * Unboxed in bind for type 22, so setBadgeCount must be called with a non-null value before a
     * pending row is bound.
     */
    private Long badgeCount;


    public ViewHolderTags(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
    }

    // View types: 22 pending, 23 marked, 24 archived
    public void bind(Integer i, ViewHolderTags holder, FilterItemsAdapter.FilterChangeListener filterlistener) {

        // Any number other than 22, 23 or 24 keeps the counter at 0, so the badge is hidden and
        // the arrow shown, with the title and icon left unchanged.
        long counter = 0L;
        switch (i) {
            case 22:
                counter = badgeCount;
                holder.mTitle.setText(R.string.filter_feed_pending_filter);
                mIcon.setImageResource(R.drawable.ic_pendencia_24);
                break;
            case 23:
                counter = PendencyJsonBuilder.pendencyRepository.getMarkedCount();
                holder.mTitle.setText(R.string.filter_feed_marked_filter);
                mIcon.setImageResource(R.drawable.ic_icon_24px_marcar);
                break;
            case 24:
                counter = PendencyJsonBuilder.pendencyRepository.getArchivedCount();
                holder.mTitle.setText(R.string.filter_feed_archived_filter);
                mIcon.setImageResource(R.drawable.ic_icon_24px_arquivar);
                break;
        }


        // A positive count swaps the arrow for the badge, and a zero count swaps them back; both
        // views are set on every bind, because the holder may be reused.
        if (counter > 0) {
            holder.arrow.setVisibility(View.GONE);
            holder.mBadgeLayout.setVisibility(View.VISIBLE);
            // The pending badge uses badge_color; marked and archived badges are drawn in
            // gray_alpha_50.
            if (i == 22) {
                ImageViewCompat.setImageTintList(mBadge, ColorStateList.valueOf(ContextCompat.getColor(mBadge.getContext(), R.color.badge_color)));
            } else {
                ImageViewCompat.setImageTintList(mBadge, ColorStateList.valueOf(ContextCompat.getColor(mBadge.getContext(), R.color.gray_alpha_50)));
            }

            String countText;
            // Example: a count of 150 shows "99+", and a count of 7 shows "7".
            if (counter > 99) {
                countText = "99+";
            } else {
                countText = "" + counter;
            }
            holder.count.setText(countText);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.mBadgeLayout.setVisibility(View.GONE);
        }
    }

    public void setBadgeCount(Long badgeCount) {
        this.badgeCount = badgeCount;
    }

    @Override
    public void onClick(View v) {
        AppCompatActivity context = (AppCompatActivity) v.getContext();

        // These checks read the view type the adapter assigned, not the integer passed to bind, so
        // both must agree for a row to open the list its title names.
        if (getItemViewType() == 22) {
            getLayoutPosition();
            context.startActivity(new Intent(context, PendingListActivity.class));
        }
        if (getItemViewType() == 23) {
            getLayoutPosition();
            context.startActivity(new Intent(context, MarkedListActivity.class));
        }
        if (getItemViewType() == 24) {
            getLayoutPosition();
            context.startActivity(new Intent(context, FilededListActivity.class));
        }
    }

    public interface TagMarker {

    }

}
