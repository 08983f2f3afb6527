/*
 * Main screen that shows the visible menus as a vertical list, with a collapsing banner and a
 * floating write button. showMenuResources handles each new config: it keeps the config, filters
 * the menus, creates or refreshes the NavigationAdapter and decides whether the button shows. Taps
 * on a row or on the button open the chosen menu through ActivityLauncher with the stored config.
 * onItemUpdated replaces one row in place.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class MainListActivity extends MainBaseActivity implements ViewIndexListener {

    @BindView(R.id.main_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.banner_image)
    public ImageView mBannerImage;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    protected NavigationAdapter navigationAdapter;

    private List<MenuItem> menuItems;
    // The write menu the FAB opens, when the user has one
    private MenuItem writeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list_activity);
        // Binding follows setContentView so the annotated views already exist.
        ButterKnife.bind(this);

        setupToolbar();
        setupLayoutManager();

        // Hidden until showMenuResources finds a write menu.
        mFab.setVisibility(View.GONE);
        mFab.setBackgroundTintList(ColorStateList.valueOf(getAccentColor()));

        handlePushIntent();
    }

    protected void setupLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    protected void setupAdapter() {
        // The adapter is created once; later configs only swap its items on the same RecyclerView.
        if (navigationAdapter == null) {
            navigationAdapter = new NavigationAdapter(this, getMenuItems(), this, true, false);
            mRecyclerView.setAdapter(navigationAdapter);
        } else {
            navigationAdapter.swapItems(getMenuItems());
        }
    }

    protected void showHeader(AppConfig resources) {
        loadHeaderImage(resources, mCollapsingToolbarLayout, mBannerImage);
    }

    @Override
    protected void showMenuResources(AppConfig resources) {
        currentResource = resources;

        menuItems = MenuItem.filterVisibleItems(resources.getMenuItems(), isUserLoggedIn(), mUseAutomaticAnonymousLogin);
        setupAdapter();
        // setupAdapter has just run, so navigationAdapter is non-null here.
        navigationAdapter.setUser(getCurrentUser());

        // Missing permissions count as no send permission, and missing menus leave no write menu,
        // which hides the button.
        boolean canSendMessage = resources.getPermissions() != null && resources.getPermissions().getCanSendMessage();
        writeMenu = resources.getMenuItems() != null ? MenuItem.getSendMessageMenus(canSendMessage, resources.getMenuItems()) : null;
        mFab.setVisibility(writeMenu != null ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.main_fab)
    public void onClickFab() {
        if (writeMenu != null) {
            ActivityLauncher.openResourceItem(this, currentResource, writeMenu);
        }
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        // currentResource is the config from the last showMenuResources.
        ActivityLauncher.openResourceItem(this, currentResource, navigationAdapter.getItem(index));
    }

    @Override
    public void onItemUpdated(MenuItem menuItem) {
        if (navigationAdapter == null) {
            return;
        }
        List<MenuItem> items = getMenuItems();
        // Linear search by isEqual. When no row matches, -1 is passed to putItem.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEqual(menuItem)) {
                position = i;
                break;
            }
        }
        navigationAdapter.putItem(menuItem, position);
    }

    @Override
    protected List<MenuItem> getMenuItems() {
        // Before the first config, each call returns a new empty list, so additions to it are not
        // kept.
        if (menuItems == null) {
            return new ArrayList<>();
        }
        return menuItems;
    }
}
