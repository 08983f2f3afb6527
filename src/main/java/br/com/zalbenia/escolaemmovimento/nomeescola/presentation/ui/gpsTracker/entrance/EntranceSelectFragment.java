/*
 * Lets the user pick one or more entrances from a list and sends the chosen ones back as the
 * activity result. start packs the items into an Intent under ITEMS and opens the menu activity
 * for a result. onCreateView reads ITEMS from the fragment arguments, sorts them by title and
 * loads them into an EntranceAdapter that reports taps back to this fragment. Each tap on an
 * unselected row must pass a same-unit check and a duplicate-client check against the current
 * selection before the superclass toggles it. saveAndFinish returns the selection under
 * REQUEST_OBJ_DATA.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceUnit;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.SimpleChooseObjFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public class EntranceSelectFragment extends SimpleChooseObjFragment<SelectableItem> implements ViewIndexListener {
    private List<SelectableItem> entrances;

    public static EntranceSelectFragment newInstance(Bundle data) {
        EntranceSelectFragment fragment = new EntranceSelectFragment();
        fragment.setArguments(data);
        return fragment;
    }
    
    /**
     * Does nothing when activity is null; the list is wrapped with Parceler so it can travel in
     * the Intent, and request code 4 with the SELECT_ENTRANCES menu item is passed on to
     * SimpleMenuFragmentActivity.
     */
    public static void start(Activity activity, List<SelectableItem> items, androidx.fragment.app.Fragment targetFragment) {
        if (activity != null) {
            Intent intent = new Intent(activity, SimpleMenuFragmentActivity.class);
            intent.putExtra("ITEMS", Parcels.wrap(items));
            SimpleMenuFragmentActivity.startWithMenuForResult(
                    activity,
                    targetFragment,
                    intent,
                    new MenuItem("SELECT_ENTRANCES"),
                    4);
        }
    }

    private List<SelectableItem> getSelectedItems() {
        if(selectedItems != null && selectedItems.size() > 0) {
            return new ArrayList<>(selectedItems.values());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * First means first in the iteration order of selectedItems' values, so the unit check
     * compares against whichever selected item that order yields.
     */
    private SelectableItem getFirstSelected() {
        if(selectedItems != null && selectedItems.size() > 0) {
            List<SelectableItem> list = new ArrayList<>(selectedItems.values());
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null item, for an item that is neither Entrance nor EntranceClient, or
     * when the entrance has no unit; a null result on either side makes onViewIndexSelected skip
     * the unit check.
     */
    private Integer getEntranceUnitId(SelectableItem item) {
        EntranceUnit entranceUnit = null;

        if(item == null){
            return null;

        }else if(item instanceof Entrance) {
            entranceUnit = ((Entrance) item).getEntranceUnit();

        } else if(item instanceof EntranceClient) {
            entranceUnit = ((EntranceClient)item).getEntrance().getEntranceUnit();
        }

        if (entranceUnit == null) {
            return null;

        } else {
            return entranceUnit.getId();
        }
    }

    /**
     * Returns true when an Entrance would be paired with anything already selected, in either
     * direction, or when an EntranceClient with the same id, compared ignoring case, is already
     * selected. Example: with an EntranceClient of id "12" selected, picking another
     * EntranceClient "12" returns true and "13" returns false; with nothing selected the loop
     * never runs and the result is false.
     */
    private boolean hasDuplicateClient(SelectableItem selectedItem) {
        String selectedItemClientId = selectedItem.getId_SelItem();
        List<SelectableItem> currentItems = getSelectedItems();

        // Verifica se a entrada não é de cliente, neste caso não há verificação
        if(TextUtils.isEmpty(selectedItemClientId)) {
            return false;
        }
        for(SelectableItem item: currentItems) {
            // Se houver mais de um clickstation sem cliente selecionado, então as estações sem cliente são duplicadas.
            if(item instanceof Entrance  &&  selectedItem instanceof Entrance) {
                return true;

            // Se NÃO houver item de clickstation sem cliente já selecionado e o cliente do item selecionado já estiver associado a um item, então é duplicado.
            } else if(item instanceof EntranceClient  && (selectedItem instanceof Entrance)) {
                return true;

            } else if(item instanceof Entrance     &&  (selectedItem instanceof EntranceClient)) {
                return true;

            } else if(item instanceof EntranceClient  && item.getId_SelItem().equalsIgnoreCase(selectedItemClientId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle data = getArguments();
        // The arguments must carry ITEMS; the cast is unchecked, so the list is assumed to hold
        // only SelectableItem objects.
        entrances = (List<SelectableItem>) Parcels.unwrap(data.getParcelable("ITEMS"));
        // Sorting happens before loadItems so rows appear in title order; every title must be
        // non-null, since String.compareTo with a null on either side throws NullPointerException.
        Collections.sort(entrances, (item1, item2) -> compareByTitle(item1, item2));
        loadItems(entrances);
        return view;
    }

    private static int compareByTitle(SelectableItem item1, SelectableItem item2) {
        return item1.getTitle_SelItem().compareTo(item2.getTitle_SelItem());
    }

    @Override
    protected void saveAndFinish() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("REQUEST_OBJ_DATA", Parcels.wrap(new ArrayList<>(selectedItems.values())));
        // Requires the fragment to be attached, because getActivity() is dereferenced here and on
        // the next line; unlike getSelectedItems, this path also assumes selectedItems is
        // non-null.
        getActivity().setResult(-20, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
        // The checks run only when selecting; a tap on an already selected row goes straight to
        // the superclass, so deselecting is never blocked.
        if(!adapter.getItem(position).isSelected_SelItem()) {
            SelectableItem firstSelected = getFirstSelected();
            Integer unitId1 = getEntranceUnitId(firstSelected);
            Integer unitId2 = getEntranceUnitId(adapter.getItem(position));

            // Verifica as unidades das entradas, se não forem iguais não poderão ser incluídas
            if(unitId1 != null && unitId2 != null && unitId1.compareTo(unitId2) != 0) {
                showToast2(getResources().getString(R.string.select_entrances_error_same_unit));
                return;
            
            // Se ocorre a seleção de um cliente duplicado então exibe um mensagem e não executa a seleção
            } else if(hasDuplicateClient(adapter.getItem(position))) {
                showToast2(getResources().getString(R.string.select_entrances_error_duplicated_client));
                return;
            }
        }

        super.onViewIndexSelected(view, position);
    }

    @Override
    protected void loadItems(List list) {
        // A new adapter is built on every call with this fragment as its listener, so taps on its
        // rows reach onViewIndexSelected; the raw List is handed on without a type check.
        adapter = new EntranceAdapter(getActivity(),  list, this);
        mRecyclerView.setAdapter(adapter);
    }
}
