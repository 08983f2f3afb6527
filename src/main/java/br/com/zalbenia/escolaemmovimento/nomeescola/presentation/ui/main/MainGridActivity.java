/*
 * Shows the main menu as a grid: it reuses the list activity's flow but installs a grid layout
 * manager with item spacing, turns the navigation adapter into grid mode and adds a header once
 * the menu resources are drawn. The adapter is built on the first call and only has its items
 * swapped on later calls, so the RecyclerView keeps a single adapter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import androidx.recyclerview.widget.GridLayoutManager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.decoration.ItemSpacingDecoration;

public class MainGridActivity extends MainListActivity {

    @Override
    protected void setupAdapter(){
        // The first call creates the adapter in grid mode and attaches it; later calls swap in the
        // current getMenuItems list and keep the same adapter.
        if(navigationAdapter==null){
            navigationAdapter = new NavigationAdapter(this,getMenuItems(), this, true, false);
            navigationAdapter.setGridMode(true);
            mRecyclerView.setAdapter(navigationAdapter);
        }else{
            navigationAdapter.swapItems(getMenuItems());
        }
    }

    @Override
    protected void showMenuResources(AppConfig resources) {
        // The parent draws the menu first, and the header is shown after it for the same
        // resources.
        super.showMenuResources(resources);
        showHeader(resources);
    }

    @Override
    protected void setupLayoutManager() {
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, AppConstants.GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Each call adds another decoration, so this method is expected to run once for each
        // RecyclerView.
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.main_recycler_view_padding)));
        // The position equal to the adapter's item count spans the whole row
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 6 items, positions 0 to 5 take one cell each and position 6 takes the full
                // GRID_SPAN_COUNT; before the adapter exists, every position takes one cell.
                if (navigationAdapter != null && navigationAdapter.getItemCount() == position) {
                    return AppConstants.GRID_SPAN_COUNT;
                } else {
                    return 1;
                }
            }
        });
    }
}
