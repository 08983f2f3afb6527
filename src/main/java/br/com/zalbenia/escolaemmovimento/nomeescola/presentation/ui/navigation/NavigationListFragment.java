/*
 * Fragment listing the sub menus of one menu item as a grid or a list with unread badges. The item
 * arrives in the arguments and its own sub menus fill the list at once. For a server menu, the
 * login presenter reloads them in onResume and answers through onItemsLoaded or onError. The same
 * presenter answers attemptLogin through showResources or showError, which store the config used
 * when a row is opened. Presenter callbacks and unread registries are set up in onResume and
 * released in onPause.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuCallbacks;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class NavigationListFragment extends BaseFragment implements ViewIndexListener, LoginContract.MenuCallback, MenuCallbacks.MenuItemListener,
        LoginContract.LoginView {

    @BindView(R.id.navigation_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.navigation_no_data_view)
    public View mNoDataView;

    public LoginContract.LoginPresenter presenter;

    private Unbinder unbinder;
    private MenuItem menuItem;
    private List<MenuItem> menuItems;
    private NavigationAdapter adapter;
    /**
     * Last registries returned by the unread count manager; passed into the next load and
     * unregistered in onPause.
     */
    private Map<Integer, MenuCallbacks.MenuRegistry> unreadItems;
    /**
     * Null until the presenter answers attemptLogin, so a tap before then passes a null config to
     * ActivityLauncher.
     */
    private AppConfig appConfig;

    public static NavigationListFragment newInstance(MenuItem menuItem) {
        NavigationListFragment fragment = new NavigationListFragment();

        Bundle bundle = new Bundle();
        // Parceler wraps the item for the arguments Bundle; onCreateView unwraps it under the same
        // key.
        bundle.putParcelable("EXTRAS_MENU", Parcels.wrap(menuItem));

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.create_content_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (getArguments() != null) {
            this.menuItem = Parcels.unwrap(getArguments().getParcelable("EXTRAS_MENU"));
        }
        // Missing arguments fall back to an empty MenuItem, so later calls on menuItem need no
        // null checks.
        if (menuItem == null) {
            menuItem = new MenuItem();
        }

        // Injected here, so the presenter exists before onResume uses it.
        DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .appComponent(getToolbarHelper())
                .build()
                .inject(this);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list starts from the item's own sub menus; onItemsLoaded may replace them later.
        menuItems = menuItem.getSubMenus();
        setupRecyclerView();
        updateNoDataVisibility();
    }

    private void setupRecyclerView() {
        // The grid is used only when the exhibition type equals GRID ignoring case. Any other
        // value, or null, gives a single-column list.
        boolean gridMode = MenuItem.GRID.equalsIgnoreCase(menuItem.getTypeExhibitionMenu());
        adapter = new NavigationAdapter(getActivity(), menuItems, this, false, false);
        adapter.setGridMode(gridMode);
        adapter.setUser(getUser());

        RecyclerView.LayoutManager layoutManager;
        if (gridMode) {
            layoutManager = new GridLayoutManager(getContext(), AppConstants.GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void updateNoDataVisibility() {
        if (menuItems == null || menuItems.size() == 0) {
            mNoDataView.setVisibility(View.VISIBLE);
        } else {
            mNoDataView.setVisibility(View.GONE);
        }
    }

    // Parent menus of the server load their sub menus; local groups already carry them
    private void loadMenuItems() {
        if (menuItem.getId() > 0) {
            presenter.loadMenuItems(getUser(), menuItem.getId());
        }
    }

    private void fetchUnreadCounts(List<MenuItem> items) {
        // Skipped without items, or without the host listener that supplies the count manager.
        if (items == null || listener == null)
            return;

        // The current map is passed in. The reply replaces it and is registered only if the
        // listener is still present.
        listener.getUnreadCountManager().loadUnreadCounts(items, getUser(), unreadItems, this, new Response.Listener() {
            @Override
            @SuppressWarnings({"unchecked"})
            public void onResponse(Object object) {
                unreadItems = (Map<Integer, MenuCallbacks.MenuRegistry>) object;
                if (listener != null) {
                    listener.getUnreadCountManager().register(unreadItems);
                }
            }
        });
    }

    @Override
    public void onItemsLoaded(List<MenuItem> items) {
        // Late replies are dropped once isUnavailable() is true.
        if (isUnavailable()) {
            return;
        }
        // The field is replaced together with the adapter items, so onItemUpdated searches the
        // same list the adapter shows.
        menuItems = items;
        adapter.swapItems(items);
        updateNoDataVisibility();
        fetchUnreadCounts(items);
    }

    @Override
    public void onError(Exception exception) {
        if (isUnavailable()) {
            return;
        }
        updateNoDataVisibility();
        listener.showError(exception);
    }

    @Override
    public void onItemUpdated(MenuItem item) {
        if (adapter == null || menuItems == null) {
            return;
        }
        // Linear search by isEqual; -1 when no loaded item matches.
        int position = -1;
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).isEqual(item)) {
                position = i;
                break;
            }
        }
        adapter.putItem(item, position);
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        ActivityLauncher.openResourceItem(getActivity(), appConfig, adapter.getItem(index));
    }

    @Override
    public void showResources(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void showError(Exception e, AppConfig appConfig) {
        // An error still stores the config it carries, so rows can be opened with it.
        showResources(appConfig);
    }

    @Override
    public void showUpgradeDialog(boolean blockUser, String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Callbacks are set before the requests below so their replies reach this fragment.
        presenter.setMenuCallback(this);
        // the school's configuration (students, ID card) for the menus that need it, from ResourceServiceImpl as CalendarFragment asks it
        presenter.setView(this);
        presenter.attemptLogin(getUser(), false);
        loadMenuItems();
        fetchUnreadCounts(menuItems);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setMenuCallback(null);
        // The cast picks the LoginView overload of setView for the null argument.
        presenter.setView((LoginContract.LoginView) null);
        if (listener != null) {
            // Unregisters the same map the last reply registered.
            listener.getUnreadCountManager().unregister(unreadItems, this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which must not be used after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
