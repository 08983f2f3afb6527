/*
 * Screen that lists gps permissions with pull-to-refresh and opens details or a new-permission
 * form. onCreateView binds views, injects the presenters and adapter, and wires the list. It then
 * asks the login presenter for app resources, whose permissions decide whether the add menu item
 * appears. The permissions presenter is attached and loads in onResume and is detached in onPause.
 * It reports back through the PermissionsView methods, which drive the swipe spinner, the empty
 * view and adapter refreshes. Row taps arrive as onViewIndexSelected and go back to the presenter
 * by index.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection.PermissionsComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection.PermissionsModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

public final class PermissionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener, LoginContract.LoginView, PermissionsContract.PermissionsView {

    public static final Companion Companion = new Companion(null);

    /**
     * Filled by injection during onCreateView. Every use checks for null and throws
     * UninitializedPropertyAccessException if injection has not run.
     */
    public PermissionsContract.PermissionsPresenter presenter;
    public LoginContract.LoginPresenter resourcesPresenter;
    /**
     * False until showResources finds authorized signup allowed; onCreateOptionsMenu reads it to
     * decide whether the add item is shown.
     */
    private boolean canAddAuthorization;
    @BindView(value = R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(value = R.id.entrance_permission_no_data)
    public View mNoDataView;
    @BindView(value = R.id.entrance_permission_swipe_to_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public PermissionsAdapter adapter;
    private HashMap viewCache;
    private Unbinder unbinder;

    private void setupRecyclerView() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }
        // Vertical, non-reversed layout; orientation 1 is LinearLayoutManager.VERTICAL.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView rv2 = mRecyclerView;
        if (rv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }
        // adapter must already be injected, which is why onCreateView calls injectDependencies
        // before this method.
        PermissionsAdapter permissionsAdapter = adapter;
        if (permissionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        rv2.setAdapter(permissionsAdapter);
    }

    private void injectDependencies() {
        // Builds the screen's component from the app component, a PresenterModule on the host
        // activity, and a PermissionsModule. The PermissionsModule receives this fragment as its
        // ViewIndexListener plus a context, which must be non-null or throwNpe fires.
        PermissionsComponent.PermissionsComponentBuilder builder = PermissionsComponent.builder().setAppComponent(getToolbarHelper()).setPresenterModule(new PresenterModule((Context) getActivity()));
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        builder.setPermissionsModule(new PermissionsModule((ViewIndexListener) this, context)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // listener comes from BaseFragment; the Intrinsics check throws if it is null, before the
        // loading state is set.
        BaseView mListener = listener;

        Intrinsics.checkExpressionValueIsNotNull(mListener, "mListener");
        mListener.setLoading(true);
        PermissionsContract.PermissionsPresenter permissionsPresenter = presenter;
        PermissionsContract.PermissionsPresenter permissionsPresenter2 = permissionsPresenter;
        if (permissionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        // The view is attached before loadPermissions, so results of that load have a view to
        // reach.
        permissionsPresenter2.attachView((PermissionsContract.PermissionsView) this);
        PermissionsContract.PermissionsPresenter permissionsPresenter3 = presenter;
        if (permissionsPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        permissionsPresenter3.loadPermissions();
    }

    @Override
    public void onPause() {
        // Clears both loading indicators, then detaches the view that onResume attached, keeping
        // attach and detach paired across resume cycles.
        super.onPause();
        BaseView mListener = listener;

        Intrinsics.checkExpressionValueIsNotNull(mListener, "mListener");
        mListener.setLoading(false);
        setLoading2(false);
        PermissionsContract.PermissionsPresenter permissionsPresenter = presenter;
        if (permissionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        permissionsPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the same presenter call as onResume and shows the
        // spinner; showLoading(false) is what hides it.
        PermissionsContract.PermissionsPresenter permissionsPresenter = presenter;
        if (permissionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        permissionsPresenter.loadPermissions();
        SwipeRefreshLayout swipeRefreshLayout = mSwipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.permission_list, container, false);

        // Binding must come first because setupRecyclerView and the refresh listener read bound
        // view fields. Injection must precede setupRecyclerView because it sets the adapter.
        unbinder = ButterKnife.bind(this, view);
        injectDependencies();
        setupRecyclerView();
        // Lets onCreateOptionsMenu run so the add item can be offered.
        setHasOptionsMenu(true);
        SwipeRefreshLayout swipeRefreshLayout = mSwipeRefreshLayout;

        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        LoginContract.LoginPresenter loginPresenter = resourcesPresenter;
        if (loginPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResourcesPresenter");
        }
        // The fragment registers as the LoginView so that showResources, showError and
        // showUpgradeDialog can be called on it. It then requests login for getUser() with false
        // as the second argument.
        loginPresenter.setView((LoginContract.LoginView) this);
        LoginContract.LoginPresenter loginPresenter2 = resourcesPresenter;
        if (loginPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResourcesPresenter");
        }
        loginPresenter2.attemptLogin(getUser(), false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added only if canAddAuthorization is already true when the menu is built; a
        // null menu then throws.
        if (canAddAuthorization) {
            if (menu == null) {
                Intrinsics.throwNpe();
            }
            menu.add(0, R.id.action_bar_clean_edit_text_button, 0, "Adicionar Autorização");
            menu.findItem(R.id.action_bar_clean_edit_text_button).setIcon(R.drawable.ic_add);
            // Flag 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the add icon in the action
            // bar.
            menu.findItem(R.id.action_bar_clean_edit_text_button).setShowAsActionFlags(2);
        }
    }


    /**
     * Row taps arrive here with the adapter position and are handed to the presenter unchanged.
     */
    @Override
    public void onViewIndexSelected(View v, int index) {
        PermissionsContract.PermissionsPresenter permissionsPresenter = presenter;
        if (permissionsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        permissionsPresenter.onItemClicked(index);
    }

    @Override
    public void showPermission(GpsUserPermission user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Opens the details screen as a PERMISSIONS_DETAILS menu item, built from
        // AddPermissionProfilePicFragment.newInstance with the tapped permission and false.
        ActivityLauncher.openMenuActivity((Activity) getActivity(), new MenuItem("PERMISSIONS_DETAILS"), AddPermissionProfilePicFragment.Companion.newInstance(user, false), false);
    }

    /**
     * Reads allowAuthorizedSignup from the configuration's permissions. A missing permissions
     * object gives false, while a null flag makes the Intrinsics check throw. Example: permissions
     * present with the flag true sets canAddAuthorization to true; with no permissions object it
     * becomes false.
     */
    @Override
    public void showResources(AppConfig resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        boolean canAdd;
        if (resources.getPermissions() != null) {
            UserPermissions permissions = resources.getPermissions();
            Intrinsics.checkExpressionValueIsNotNull(permissions, "resources.generalPermissions");
            Boolean allowAuthorizedSignup = permissions.getAllowAuthorizedSignup();
            Intrinsics.checkExpressionValueIsNotNull(allowAuthorizedSignup, "resources.generalPermissions.canAddAthorization");
            canAdd = allowAuthorizedSignup;
        } else {
            canAdd = false;
        }
        canAddAuthorization = canAdd;
    }

    @Override
    public void showError(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Errors from the permissions presenter are shown by the hosting BaseView listener.
        listener.showError(exception);
    }

    @Override
    public void showError(Exception e, AppConfig resources) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
    }

    /**
     * Drives both indicators together: the swipe spinner and the BaseFragment loading state with
     * the gps_permission_search message.
     */
    @Override
    public void showLoading(boolean show) {
        SwipeRefreshLayout swipeRefreshLayout = mSwipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(show);
        setLoading(show, false, R.string.gps_permission_search);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A null item gives a null id and falls through to false.
        Integer valueOf = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.action_bar_clean_edit_text_button) {
            ActivityLauncher.openMenuActivity((Activity) getActivity(), new MenuItem("NEW_PERMISSION"), NewPermissionFragment.Companion.createArguments(), false);
            // Returning true marks the add item as handled. Every other item returns false and is
            // left to other handlers.
            return true;
        }
        return false;
    }

    @Override
    public void showNoData(boolean show) {
        View view;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty view takes no layout space while data
        // exists.
        if (show) {
            view = mNoDataView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataView");
            }
            i = 0;
        } else {
            view = mNoDataView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataView");
            }
            i = 8;
        }
        view.setVisibility(i);
    }

    /**
     * Empties the cache map if it exists; a null map is left alone.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void notifyDataChanged() {
        PermissionsAdapter permissionsAdapter = adapter;
        if (permissionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // The adapter re-reads count and items from the presenter, so this alone refreshes the
        // list after the presenter's data changes.
        permissionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpgradeDialog(boolean toUpdate, String urlDownload) {
        Intrinsics.checkParameterIsNotNull(urlDownload, "urlDownload");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        // Kotlin's default-constructor marker
        public Companion(Object marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; all setup happens in onCreateView and onResume.
         */
        public final PermissionsFragment newInstance() {
            return new PermissionsFragment();
        }
    }
}
