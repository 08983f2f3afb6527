/*
 * Generic multi-select screen. onCreateView inflates the layout, binds the RecyclerView, gives it
 * a vertical layout manager and starts an empty selection map; subclasses create the adapter and
 * implement loadItems. A tap reaches onViewIndexSelected, which flips the item's flag and lets
 * toggleSelection add or remove it by key, update the status message and title with the count, and
 * refresh the menu. The save action then returns the selected keys through the activity result and
 * finishes the activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter.SelectableItemsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Modelo base para escolha de itens selecionáveis.
 */
public abstract class SimpleChooseObjFragment<T extends SelectableItem> extends BaseFragment implements ViewIndexListener {

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.student_recycler_view)
    public RecyclerView mRecyclerView;
    protected LinearLayoutManager layoutManager;
    /**
     * Not created here; a subclass must assign it before the first tap, because
     * onViewIndexSelected reads from it.
     */
    protected SelectableItemsAdapter adapter;
    
    /**
     * Selected items keyed by getItemKey, so items that share a key count as one. Replaced by an
     * empty map on each onCreateView.
     */
    protected Map<String, T> selectedItems;
    protected abstract void loadItems(List<T> items);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.simple_choose_fragment, container, false);

        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        
        selectedItems = new HashMap<>();

        if (getActivity() != null) {
            getActivity().setTitle(getResources().getString(R.string.destination_title));
        }

        return view;
    }

    protected String getItemKey(T item) {
        // The default key is the item's selectable id; subclasses can override this to key items
        // differently.
        return item.getId_SelItem();
    }

    protected void saveAndFinish() {
        // Devolve as chaves selecionadas como resultado da activity
        Intent returnIntent = new Intent();
        // Only the keys are returned, copied into an ArrayList and wrapped with Parceler under
        // "REQUEST_OBJ_DATA". Their order follows HashMap iteration, not the order of selection.
        returnIntent.putExtra("REQUEST_OBJ_DATA", Parcels.wrap(new ArrayList<>(selectedItems.keySet())));

        if (getActivity() != null) {
            // Callers have to check for result code -20 to read the keys.
            getActivity().setResult(-20, returnIntent);
            getActivity().finish();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The save action is made visible once at least one item is selected.
        if (selectedItems != null && selectedItems.size() > 0) {
            (menu.findItem(R.id.action_save)).setVisible(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.student_class_menu, menu);
    }


    @Override
    public void onViewIndexSelected(View view, int index) {
        // The index must be a valid adapter position, and the item must be of type T for the
        // unchecked cast to hold.
        T item = (T) adapter.getItem(index);

        // The item's own flag and its entry in the map are flipped together, so both change on
        // each tap.
        item.setSelected_SelItem(!item.isSelected_SelItem());
        adapter.notifyItemChanged(index);

        toggleSelection(item);
    }

    @Override
    public String getTitle() {
        // Returns the fixed destination string while attached, not the count stored by setTitle2,
        // and null when detached.
        if (getActivity() != null) {
            return getResources().getString(R.string.destination_title);
        }
        return null;
    }


    protected void toggleSelection(T item) {
        // Example: tapping A and then B leaves two keys, so the status shows "2" and the title
        // becomes "2"; tapping both again empties the map and hides the status, showing the
        // destination title.
        if (selectedItems.containsKey(getItemKey(item))) {
            selectedItems.remove(getItemKey(item));
        } else {
            selectedItems.put(getItemKey(item), item);
        }

        String selectedTitle;
        if (selectedItems.size() > 0) {
            listener.showStatusMessage(true, String.format(Locale.getDefault(), "%d", selectedItems.size()));
            selectedTitle = String.format(Locale.getDefault(), "%d", selectedItems.size());
        } else {
            listener.showStatusMessage(false, getResources().getString(R.string.destination_title));
            selectedTitle = getResources().getString(R.string.destination_title);
        }

        setTitle2(selectedTitle);

        // Makes the system call onPrepareOptionsMenu again, which reveals the save action. This
        // throws if the fragment has no activity.
        getActivity().invalidateOptionsMenu();
    }
    
    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        // Only the save item from student_class_menu is handled; it returns the result and closes
        // the activity.
        if (item.getItemId() == R.id.action_save) {
            saveAndFinish();
        }
    }
}
