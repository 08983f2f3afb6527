/*
 * Feeds a RecyclerView the list of GPS tracker options, loaded lazily on first use and kept for
 * the adapter's lifetime. getItemCount and bindHolder both read that one list. Each row is a
 * SelectActionHolder inflated from the option item layout, shaded by its position's parity, and
 * reporting clicks to the listener given to the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GpsModalAdapter extends RecyclerView.Adapter<GpsModalAdapter.SelectActionHolder> {

    /**
     * Colors passed to every holder; odd positions get oddBackground, and even positions,
     * including 0, get evenBackground.
     */
    private final int oddBackground;
    private final int evenBackground;
    private final ViewIndexListener itemClickListener;

    /**
     * Kotlin's lazy runs the supplier once on the first getValue and returns the cached list
     * afterward, so later repository changes do not show up in this adapter.
     */
    private final Lazy<List<TrackerOption>> trackerOptionsLazy = LazyKt.lazy(GpsModalAdapter$OptionsSupplier.INSTANCE);

    public GpsModalAdapter(int oddBackgroundColor, int evenBackgroundColor, final ViewIndexListener mOnItemClickListener) {
        oddBackground = oddBackgroundColor;
        evenBackground = evenBackgroundColor;
        itemClickListener = mOnItemClickListener;
    }

    private List<TrackerOption> getTrackerOptions() {
        Lazy<List<TrackerOption>> trackerOptionsLazy = this.trackerOptionsLazy;
        return trackerOptionsLazy.getValue();
    }

    @Override
    public int getItemCount() {
        return getTrackerOptions().size();
    }

    @Override
    public SelectActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SelectActionHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * viewType is ignored because every row uses one layout; inflating with attachToRoot false
     * lets the RecyclerView add the view itself.
     */
    public SelectActionHolder createHolder(ViewGroup parent, @SuppressWarnings("UnusedParameters") int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.start_tracker_option_item, parent, false);
        return new SelectActionHolder(v, oddBackground, evenBackground, itemClickListener);
    }

    public void bindHolder(SelectActionHolder holder, int position) {
        holder.bindOption(position, getOption(position));
    }

    /**
     * Indexes the same cached list that getItemCount sizes, so positions from 0 to size minus 1
     * are valid; others throw from List.get.
     */
    public final TrackerOption getOption(int position) {
        return getTrackerOptions().get(position);
    }

    public static final class SelectActionHolder extends BaseViewHolder {
        @BindView(R.id.start_tracker_option_title)
        public TextView mActionDesc;
        @BindView(R.id.start_tracker_option_image)
        public ImageView mActionIcon;
        @BindView(R.id.start_tracker_option_header)
        public TextView mActionHeader;

        private final int oddBackground;
        private final int evenBackground;

        public SelectActionHolder(View itemView, int oddBackground, int evenBackground, ViewIndexListener onItemClickListener) {
            super(itemView, onItemClickListener);
            this.oddBackground = oddBackground;
            this.evenBackground = evenBackground;
            ButterKnife.bind(this, itemView);
            // Clicks on the whole row go to this holder, whose base class was given the listener.
            itemView.setOnClickListener(this);
        }

        public final void bindOption(int position, TrackerOption option) {
            Context c = mActionDesc.getContext();
            // Parity picks the tint: position 3 gives 3 % 2 = 1, so oddBackground; position 4
            // gives 0, so evenBackground.
            int bkColor = (position % 2 > 0) ? oddBackground : evenBackground;
            // Only the first row shows the header; other rows hide it explicitly because a
            // recycled holder may still show it from an earlier bind at position 0.
            if (position == 0) {
                mActionHeader.setVisibility(View.VISIBLE);
                mActionHeader.setText(R.string.start_tracker_options_header);
            } else mActionHeader.setVisibility(View.GONE);
            mActionIcon.setBackground(ImageUtils.getTintedDrawable(R.drawable.circular_background_white, bkColor, c));
            mActionIcon.setImageDrawable(ContextCompat.getDrawable(c, option.getIconRes()));
            mActionDesc.setText(option.getNameRes());
        }
    }
}
