/*
 * Feeds a RecyclerView with delivery channels, inflating one deliver_channels_item row per channel
 * and passing row taps to a ViewIndexListener as the tapped view and its adapter position. A
 * channel that wraps exactly one sub-channel is displayed as that sub-channel. setChannels swaps
 * the list and redraws every row, and a null list shows zero rows.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter {

  private ViewIndexListener listener;
  private List<DeliverChannel> channels;
  private Activity activity;

  public ChannelAdapter(Activity activity, List<DeliverChannel> channels,
                                                                ViewIndexListener listener) {

    this.channels = channels;

    this.activity = activity;

    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list, which the fragment sets before channels are loaded, counts as empty instead of
    // failing.
    if (channels == null) {
      return 0;
    }

    return channels.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return createChannelViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindItem((ChannelViewHolder) holder, position);
  }

  /**
   * position must be below getItemCount, since getChannel indexes the list directly.
   */
  public void bindItem(ChannelViewHolder holder, final int position) {

    DeliverChannel deliverChannel = getChannel(position);

    // A grouping channel with exactly one child is shown as that child, so the child's name,
    // description and image appear; with two or more children the parent itself is shown.
    if (deliverChannel.getChannels() != null && deliverChannel.getChannels().size() == 1) {
      deliverChannel = deliverChannel.getChannels().get(0);
    }

    holder.titleView.setText(deliverChannel.getName());
    // A null or empty description shows blank text; otherwise leading and trailing whitespace is
    // trimmed.
    holder.descriptionView.setText(TextUtils.isEmpty(deliverChannel.getDescription()) ?
            "" : deliverChannel.getDescription().trim());

    ImageUtils.showAvatarDefault(deliverChannel.getUrlImage(), deliverChannel.getName(),
            holder.iconView, holder.iconTextView, this.activity);
  }

  /**
   * Replaces the list reference and rebinds all rows at once, so no per-item change animations are
   * produced.
   */
  public void setChannels(List<DeliverChannel> channels) {
    this.channels = channels;

    notifyDataSetChanged();
  }

  public ChannelViewHolder createChannelViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    final View view = layoutInflater.inflate(R.layout.deliver_channels_item, parent, false);

    return new ChannelViewHolder(view);
  }

  public DeliverChannel getChannel(final int position) {
    return this.channels.get(position);
  }

  /**
   * Row holder that caches the row's views and acts as its own click listener.
   */
  public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView descriptionView;
    public ImageView iconView;
    public TextView iconTextView;
    public ImageView iconBorderView;

    public ChannelViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.channel_title);
      descriptionView = itemView.findViewById(R.id.channel_description);
      iconView = itemView.findViewById(R.id.channel_icon);
      iconTextView = itemView.findViewById(R.id.channel_icon_text);
      iconBorderView = itemView.findViewById(R.id.channel_icon_border);
      itemView.setOnClickListener(this);

      // Both typefaces are loaded from the enclosing adapter's activity assets each time a holder
      // is created.
      Typeface typefaceRegular = Typeface.createFromAsset(activity.getAssets(),
          "fonts/Roboto-Regular.ttf");
      Typeface typefaceMedium = Typeface.createFromAsset(activity.getAssets(),
          "fonts/Roboto-Medium.ttf");

      titleView.setTypeface(typefaceMedium);
      descriptionView.setTypeface(typefaceRegular);
      iconTextView.setTypeface(typefaceMedium);
    }

    @Override
    public void onClick(View v) {
      if (listener != null) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's data is
        // changing; the listener maps the value back through getChannel.
        listener.onViewIndexSelected(v, getAdapterPosition());
      }
    }
  }
}
