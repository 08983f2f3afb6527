package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.content;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationViewHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.adapters.BaseSectionAdapter;

import java.util.List;

public class ContentAdapter extends BaseSectionAdapter<RecyclerView.ViewHolder> {

    private List<MenuItem> items;
    private ViewIndexListener listener;
    private Integer selectedPosition;
    private SparseArray<MenuItem> unreadCache;


    public ContentAdapter(List<MenuItem> menuItems, ViewIndexListener listener) {
        super(false, false);
        this.listener = listener;
        this.items = menuItems;
        this.selectedPosition = null;
        unreadCache = new SparseArray<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_item, parent, false);
        return new ContentViewHolder(v, listener, hasSections);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, Bundle extras) {
        MenuItem menuItem = getItem(position);

        // The section header goes above the first item shown in the write menu.
        Boolean showSection = false;
        if (selectedPosition == null) {
            if (menuItem.isShowInWriteMenu()) {
                selectedPosition = position;
                showSection = true;
            }
        } else {
            showSection = selectedPosition == position;
        }

        MenuItem unreadRegistry = unreadCache.get(menuItem.getId() == 0 ? menuItem.getIdDocument() : menuItem.getId(), null);
        ((ContentViewHolder) holder).bindItem(menuItem, unreadRegistry, showSection);
    }

    public void updateItem(MenuItem updatedItem) {
        if (items == null)
            return;

        Integer id = updatedItem.getId();
        Integer idDocument = updatedItem.getIdDocument();
        unreadCache.put(id == 0 ? idDocument : id, updatedItem);

        for (int i = 0; i < items.size(); i++) {
            MenuItem menuItem = items.get(i);
            if (menuItem.getId() == id && menuItem.getIdDocument() == idDocument) {
                menuItem.setNumberUnreadItems(updatedItem.getNumberUnreadItems());
                menuItem.setNumberUnreadItemsGroup(updatedItem.getNumberUnreadItemsGroup());
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getContentItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder) {

    }

    public MenuItem getItem(int position) {
        return items != null && position < items.size() ? items.get(position) : new MenuItem();
    }

    public static class ContentViewHolder extends NavigationViewHolder {

        public ContentViewHolder(View itemView, ViewIndexListener listener, boolean hasSections) {
            super(itemView, listener, hasSections);
        }

        @Override
        public int getIconResource(MenuItem menuItem) {
            if (menuItem.getWriteMenuDrawable() > 0) {
                return menuItem.getWriteMenuDrawable();
            } else {
                return super.getIconResource(menuItem);
            }
        }

        public void bindItem(MenuItem menuItem, MenuItem unreadRegistry, boolean showSection) {
            super.bind(menuItem, unreadRegistry);
            if (showSection) {
                mSectionContainer.setVisibility(View.VISIBLE);
                mSectionName.setText(R.string.header_create_content_menu_title);
            }
        }

        @Override
        public String getTitleText(MenuItem menuItem) {
            int res = menuItem.getWriteMenuTitle();
            if (res > 0) {
                return mTitle.getContext().getResources().getString(res);
            } else {
                return super.getTitleText(menuItem);
            }
        }
    }
}
