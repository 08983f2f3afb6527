/*
 * Shows a list of message responses as RecyclerView rows, each built from one layout and filled
 * from one MessageResponse. onCreateViewHolder inflates the row and creates a ViewHolder, whose
 * constructor makes the row clickable and binds its views through ButterKnife. onBindViewHolder
 * hands the entry at the bound position to ViewHolder.bind, which sets the tags, a tinted type
 * icon chosen from the type name, and the text fields. Clicks report the row view and its adapter
 * position to the ViewIndexListener held by the adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationType;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ContentFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the backing list, read directly on every count and bind. The adapter keeps the
     * caller's reference, so the caller's later changes show only after the caller triggers a
     * RecyclerView notify method.
     */
    private List<MessageResponse> items;

    /**
     * Receives row clicks. onClick reads this adapter field, and the ViewHolder constructor also
     * assigns it.
     */
    private ViewIndexListener listener;

    public ContentFeedAdapter(List<MessageResponse> items, ViewIndexListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type. onCreateViewHolder inflates the same layout
        // whatever the value is.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the root's layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_filtered_list_b, parent, false);

        return new ViewHolder(v, listener);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
        ViewHolder viewHolder = (ViewHolder) holder;
        final MessageResponse entry = items.get(position);
        viewHolder.bind(entry, viewHolder);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // CONTENT
        @BindView(R.id.icon_fitered_item)         ImageView icon;
        @BindView(R.id.tv_type_filtered_msg)      TextView tvType;
        @BindView(R.id.tv_tag_filtered_msg)       TextView tvTag;
        @BindView(R.id.tv_tag02_filtered_msg)     TextView tvTag02;
        @BindView(R.id.tv_Title_filtered)         TextView tvTitle;
        @BindView(R.id.tv_author_name)            TextView authorName;
        @BindView(R.id.tv_message_body)           TextView message;
        @BindView(R.id.tv_day_month_filtered)     TextView dayMonth;
        @BindView(R.id.tv_hour_filtered)          TextView hour;

        public ViewHolder(View view, ViewIndexListener listener) {
            super(view);
            // Writes the passed listener into the adapter's field, which is the one onClick reads.
            ContentFeedAdapter.this.listener = listener;
            view.setOnClickListener(this);
            // Fills the @BindView fields through ContentFeedAdapter$ViewHolder_ViewBinding. Those
            // fields stay null until this call returns.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row's views from entry; viewHolder is the same holder that onBindViewHolder
         * passes in. The icon view's context is used to resolve colors and drawables.
         */
        public void bind(final MessageResponse entry, ViewHolder viewHolder) {
            Context context = viewHolder.icon.getContext();

            // tvTag shows the first tag in the primary color. When there are two or more tags,
            // tvTag02 shows the second one in the secondary color. A null tag list leaves both
            // views as they were.
            if (entry.getTags() != null) {

                int size = entry.getTags().size();
                for (int i = 0; i < size; i++) {
                    String tag = entry.getTags().get(0);
                    viewHolder.tvTag.setText(tag);

                    // setting primary color to tag01
                    viewHolder.tvTag.setTextColor(
                            AppUtils.getCurrentPrimaryColor(context));

                    if (size > 1) {
                        tag = entry.getTags().get(1);
                        viewHolder.tvTag02.setText(tag);

                        // Setting secondary color to tag02
                        viewHolder.tvTag02.setTextColor(
                                AppUtils.getCurrentSecondaryColor(context));
                    }
                }
            }

            // ANNOUNCEMENT NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.COMUNICADO.name())) {
                // The type name is compared with the name of each NotificationType constant, and a
                // match picks a drawable tinted with the primary color. When nothing matches, the
                // icon keeps whatever drawable it already had.
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_noticia_topo)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // POLL NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.ENQUETE.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_calendario_topo)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // PICTURE NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.FOTO.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_id_student_grid)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // NEWS NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.NOTICIA.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_noticias)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // OCCURRENCE NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.OCORRENCIA.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_chat)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // PORTFOLIO NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.PORTIFOLIO.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_chat)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            //VIDEO NOTIFICATION
            if (entry.getTypeName().equals(NotificationType.VIDEO.name())) {
                Drawable drawable = ImageUtils.tintDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icone_topo_filtro)
                        , AppUtils.getCurrentPrimaryColor(context));
                viewHolder.icon.setImageDrawable(drawable);
            }

            // The title color comes from a fixed resource, unlike the tag and icon colors, which
            // follow the current school colors.
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dialog_color_message));
            // tvType shows the raw type name, the same string the icon choice compared against.
            viewHolder.tvType.setText(entry.getTypeName());
            viewHolder.tvTitle.setText(entry.getSummary());

            viewHolder.authorName.setText(entry.getSender());

            viewHolder.message.setText(entry.getBody());

            viewHolder.dayMonth.setText(entry.getDate());
            viewHolder.hour.setText(entry.getDate());
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position in the adapter. It can be
            // RecyclerView.NO_POSITION while a layout update is pending, and the listener receives
            // that value as it is.
            listener.onViewIndexSelected(v, getAdapterPosition());
        }
    }

}
