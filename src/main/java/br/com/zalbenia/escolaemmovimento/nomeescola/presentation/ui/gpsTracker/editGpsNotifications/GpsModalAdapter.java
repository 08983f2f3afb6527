/*
 * Shows the fixed set of entrance travel modes from TrackerOption and highlights the one that
 * matches the current mode. A row counts as selected when its mode equals the stored mode,
 * ignoring case. setModal replaces the stored mode and redraws every row. A click reports that
 * row's mode string to the listener, which sends it to the presenter; the presenter may then call
 * setModal to confirm it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

/**
 * Travel modes ("A_PE" / "CARRO") of the active notices; the current one is highlighted.
 */
public class GpsModalAdapter extends RecyclerView.Adapter<GpsModalAdapter.ViewHolder> {

    /**
     * Fetched once, when the adapter is created; both its size and its order come from
     * TrackerOption.
     */
    private final List<TrackerOption> options = TrackerOption.Companion.getEntranceOptions();
    private final EditGpsNotificationsContract.AdapterListener listener;
    private String modal;

    /**
     * modal may be null; equalsIgnoreCase(null) is false, so no row is highlighted.
     */
    public GpsModalAdapter(String modal, EditGpsNotificationsContract.AdapterListener listener) {
        this.modal = modal;
        this.listener = listener;
    }

    public void setModal(String modal) {
        this.modal = modal;
        // Every row is redrawn, because both the old and the new selection change colour.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_tracker_option_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, options.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mActionIcon;
        public TextView mActionDesc;
        public TextView mActionHeader;

        public ViewHolder(View view) {
            super(view);
            mActionIcon = view.findViewById(R.id.start_tracker_option_image);
            mActionDesc = view.findViewById(R.id.start_tracker_option_title);
            mActionHeader = view.findViewById(R.id.start_tracker_option_header);
            view.setOnClickListener(this);
        }

        public void bind(int position, TrackerOption option) {
            Context context = mActionDesc.getContext();
            // The case is ignored, so a mode of "carro" selects an option whose mode is "CARRO".
            boolean selected = option.getModalOption().equalsIgnoreCase(modal);
            // Selected rows use the app's current primary colour, and the others use gray; the
            // same colour tints the icon background and the text.
            int color = selected ? AppUtils.getCurrentPrimaryColor(context) : ContextCompat.getColor(context, R.color.gray);

            // The header shows only above the first row; the else branch is needed because holders
            // are recycled across positions.
            if (position == 0) {
                mActionHeader.setVisibility(View.VISIBLE);
                mActionHeader.setText(R.string.start_tracker_options_header);
            } else {
                mActionHeader.setVisibility(View.GONE);
            }
            mActionIcon.setBackground(ImageUtils.getTintedDrawable(R.drawable.circular_background_white, color, context));
            mActionIcon.setImageDrawable(ContextCompat.getDrawable(context, option.getIconRes()));
            // The name is a string resource id, so it is resolved in the row's context.
            mActionDesc.setText(option.getNameRes());
            mActionDesc.setTextColor(color);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The option is looked up at click time from the current position, not kept from
                // bind.
                listener.onModalSelected(options.get(position).getModalOption());
            }
        }
    }
}
