/*
 * Lists entrances to select and adds a line under each row with the name of the entrance behind
 * it. The superclass gets an empty list, and this class keeps its own list and overrides
 * getItemCount and getItem, so every row lookup goes through the list passed in here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.entrance;

import android.app.Activity;
import android.view.View;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter.SelectableItemsAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntranceAdapter extends SelectableItemsAdapter<SelectableItem> {
    /**
     * May be null, in which case getItemCount reports zero rows and getItem returns null.
     */
    private final List<SelectableItem> items;

    public EntranceAdapter(Activity activity, List<SelectableItem> items, ViewIndexListener listener) {
        super(activity, new ArrayList<>(), listener);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void bindItem(SelectableItemsAdapter.ViewHolder holder, int position) {
        // The superclass binding runs first, then the second description line shows the entrance
        // name. For an EntranceClient the name comes from its wrapped Entrance, and any other item
        // type leaves that line as the superclass set it.
        super.bindItem(holder, position);
        SelectableItem item = getItem(position);
        Entrance entrance = null;

        if(item instanceof EntranceClient) {
            entrance = ((EntranceClient)item).getEntrance();

        } else if(item instanceof Entrance) {
            entrance = (Entrance)item;
        }

        if(entrance != null) {
            holder.mDescription2.setVisibility(View.VISIBLE);
            holder.mDescription2.setText(
                    activity.getResources().getString(R.string.select_entrance_item_name,entrance.getName()));
        }
    }

    @Override
    public SelectableItem getItem(int position) {
        // Returns null for a null list or a position at or past the end, for example position 5 in
        // a 5-item list.
        if(items != null && position < items.size()) {
            return this.items.get(position);
        }
        return null;
    }
}
