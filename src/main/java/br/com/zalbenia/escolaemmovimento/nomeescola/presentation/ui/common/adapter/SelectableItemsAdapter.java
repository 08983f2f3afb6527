package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

public class SelectableItemsAdapter<T extends SelectableItem> extends RecyclerView.Adapter<SelectableItemsAdapter.ViewHolder> {

    protected Activity activity;
    private final List<T> items;
    private final ViewIndexListener listener;

    public SelectableItemsAdapter(Activity activity, List<T> items, ViewIndexListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public T getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_check_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        SelectableItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.mTitle.setText(item.getTitle_SelItem());
        holder.mDescription.setText(item.getDescription_SelItem());
        holder.mDescription2.setVisibility(View.GONE);
        holder.mCheck.setVisibility(item.isSelected_SelItem() ? View.VISIBLE : View.INVISIBLE);
        ImageUtils.showAvatarDefault(item.getImageUrl_SelItem(), item.getTitle_SelItem(), holder.mIcon, holder.mIconText, activity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ViewIndexListener listener;
        public ImageView mIcon;
        public TextView mIconText;
        public TextView mTitle;
        public TextView mDescription;
        public TextView mDescription2;
        public ImageView mCheck;

        public ViewHolder(View itemView, ViewIndexListener listener) {
            super(itemView);
            this.listener = listener;
            mIcon = itemView.findViewById(R.id.selectable_item_icon);
            mIconText = itemView.findViewById(R.id.selectable_item_icon_text);
            mTitle = itemView.findViewById(R.id.selectable_item_title);
            mDescription = itemView.findViewById(R.id.selectable_item_description);
            mDescription2 = itemView.findViewById(R.id.selectable_item_description2);
            mCheck = itemView.findViewById(R.id.selectable_item_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onViewIndexSelected(view, getAdapterPosition());
            }
        }
    }
}
