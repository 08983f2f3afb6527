package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.ResourceParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.MenuItemSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.badge.MenuCallbacks;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;

import io.realm.OrderedRealmCollection;

/**
 * Lists the accounts stored in Realm and the submenus of one menu item. It switches accounts or
 * opens menu entries on click.
 */
public class OptionsFragment extends BaseFragment
        implements ViewIndexListener, MenuCallbacks.MenuItemListener {

    private RecyclerView recyclerView;
    private UserRepository userDataSource;
    private OptionsAdapter adapter;
    private MenuItem menuItem;
    private AppConfig appResources;

    /**
     * Both objects travel as serialized strings. getMenuItem and getAppResources parse them back
     * under the same keys.
     */
    public static OptionsFragment newInstance(final MenuItem menuItem, final AppConfig appResources) {
        final OptionsFragment fragment = new OptionsFragment();
        final Bundle extras = new Bundle();
        final String menusObject = MenuItemSerializer.serializeMenuItem(menuItem);
        final String appResourcesObject =
                MenuItemSerializer.serializeMenuResource(appResources);
        extras.putString("EXTRAS_MENU", menusObject);
        extras.putString("EXTRAS_APP_INFO_RESOURCES", appResourcesObject);
        fragment.setArguments(extras);

        return fragment;

    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        OrderedRealmCollection<User> listData = userDataSource.queryAll();

        // The menu rows are the submenus of the item given to newInstance. The user rows are a
        // Realm query over all users.
        adapter = new OptionsAdapter(getMenuItem().getSubMenus(), this, listData);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The position is already a menuItems index, because the holder's click handler subtracts the
     * user count.
     */
    private void onMenuItemClicked(final int position) {
        final MenuItem menuItem = adapter.getMenuItem(position);
        if (menuItem == null) {
            return;
        }
        switch (menuItem.getFragmentType()) {
            case "DIGITAL_CARD_ID":
                ActivityLauncher.openIdCard(getActivity(), getAppResources(),
                        adapter.getMenuPosition(position));
                break;
            case "LOGOUT":
                listener.logout();
                break;
            default:
                ActivityLauncher.openResourceItem(getActivity(), getAppResources(), menuItem);
                break;
        }

    }

    private void onUserClicked(final int position) {
        User user = adapter.getUser(position);

        // Picking the already selected user does nothing.
        if (user == null || user.getSelected()) {
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance(getContext());
        // The session switch gets a copy rather than the row held by the adapter's collection.
        User copy = user.copy();
        sessionManager.switchUser(copy, new RepositoryCallback() {
            @Override
            public void onSuccess() {
                // A successful switch restarts the app flow from the splash screen.
                SplashScreenActivity.start(getActivity());
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.options_fragment, container, false);

    }

    /**
     * Parsed once and cached. Without arguments an empty AppConfig is used.
     */
    public AppConfig getAppResources() {
        if (appResources == null) {
            appResources = getArguments() != null
                    ? ResourceParser.parseResource(
                    getArguments().getString("EXTRAS_APP_INFO_RESOURCES"))
                    : new AppConfig();
        }

        return appResources;
    }

    @Override
    public void onViewIndexSelected(final View view, final int index) {
        // The tag is the VIEW_TYPE set by the holder's onClick. Any other value is ignored.
        int viewTag = (int) view.getTag();
        if (viewTag == OptionsAdapter.MenuItemViewHolder.VIEW_TYPE) {
            onMenuItemClicked(index);
        } else if (viewTag == OptionsAdapter.UserViewHolder.VIEW_TYPE) {
            onUserClicked(index);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.options_list_view);
        // This must be set before setupRecyclerView, which queries it.
        userDataSource = new UserRealmDao();
        setupRecyclerView();
    }

    @Override
    public void onItemUpdated(MenuItem menuItem) {
        // The adapter also caches these counts, so rows bound later show them.
        adapter.updateMenuItem(menuItem);
    }

    /**
     * Parsed once and cached. Without arguments an empty MenuItem is used.
     */
    public MenuItem getMenuItem() {
        if (menuItem == null) {
            menuItem = getArguments() != null
                    ? ResourceParser.parseMenuItem(getArguments().getString("EXTRAS_MENU"))
                    : new MenuItem();
        }
        return menuItem;
    }
}
