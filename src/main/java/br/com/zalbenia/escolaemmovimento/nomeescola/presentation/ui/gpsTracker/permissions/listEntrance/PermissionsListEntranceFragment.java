/*
 * Shows the entrance-permission list in a swipe-to-refresh RecyclerView and acts as the view for
 * two presenters. The list presenter owns the data and calls back setLoading, refreshList,
 * setNoDataVisible, showError and openDetails; the login presenter's resources set
 * canAddAuthorization. onCreateView binds views, injects dependencies, seeds the presenter with
 * the list and timestamp from the activity's intent, and starts a login attempt. onResume
 * re-attaches the presenter and reloads only when that seed is stale, and onPause detaches it. A
 * swipe or the toolbar menu also triggers a refresh. A row tap travels from the adapter to
 * onViewIndexSelected, then to the presenter, then to openDetails.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsUserPermission;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.UserPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection.PermissionsListEntranceComponentImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection.PermissionsListEntranceModule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PermissionsListEntranceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener, LoginContract.LoginView, ListEntranceContract.ListEntranceView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.entrance_permission_no_data)
    public View mNoDataView;
    @BindView(R.id.entrance_permission_swipe_to_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the binding made in onCreateView; its unbind nulls the three view fields.
     */
    private Unbinder unbinder;
    /**
     * These three fields are set by injection in setupComponent and stay null until then. Every
     * access checks them and throws an uninitialized-property error if injection has not run.
     */
    public ListEntranceContract.ListEntrancePresenter presenter;
    public LoginContract.LoginPresenter resourcesPresenter;
    public PermissionsListEntranceAdapter adapter;
    private boolean canAddAuthorization;
    /**
     * Time in milliseconds carried as PERMISSIONS_LAST_UPDATE. It is 0 when the intent lacks the
     * extra, and null when there is no activity or intent, in which case onResume throws
     * NullPointerException.
     */
    private Long lastUpdate;
    public static final PermissionsListEntranceFragment.Companion Companion = new PermissionsListEntranceFragment.Companion((Object) null);
    private HashMap viewCache;

    /**
     * Needs both the bound mRecyclerView and the injected adapter, so it must run after
     * ButterKnife.bind and setupComponent. Orientation 1 is LinearLayoutManager.VERTICAL, and
     * false means items are not laid out in reverse.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext(), 1, false)));
        recyclerView = this.mRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        }

        PermissionsListEntranceAdapter adapter;
        adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }

    private final void setupComponent() {
        // The fragment passes itself as the ViewIndexListener, whose onViewIndexSelected forwards
        // taps to the presenter. A detached fragment has no context, and throwNpe then throws
        // NullPointerException.
        PermissionsListEntranceComponentImpl.Builder builder = PermissionsListEntranceComponentImpl.builder().setAppComponent(this.getToolbarHelper()).setPresenterModule(new PresenterModule((Context) this.getActivity()));
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // inject(this) supplies presenter, resourcesPresenter and adapter, so nothing that reads
        // them may run before this call.
        builder.setModule(new PermissionsListEntranceModule((ViewIndexListener) this, context)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Attaching again is needed because onPause detaches; on first display the presenter is
        // attached both here and in onCreateView.
        presenter.attachView((ListEntranceContract.ListEntranceView) this);
        Long lastUpdate = this.lastUpdate;
        if (lastUpdate == null) {
            Intrinsics.throwNpe();
        }
        // Reload when the list handed over by the activity is more than five seconds old.
        if(System.currentTimeMillis() - lastUpdate > 5000L) {
            // Example: a lastUpdate of 0 (extra missing) makes the difference equal to the whole
            // current time, so the list reloads; a seed stamped 2000 ms ago is kept.
            presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }
            presenter.refresh();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both loading indicators before detaching, so none stays on while the screen is
        // hidden.
        this.setLoading(false);
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // The spinner is switched on after the request is made; in this class, setLoading(false),
        // for example from onPause, is the call that clears it.
        presenter.refresh();
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeRefreshLayout;
        if(swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: views are bound before setupRecyclerView uses mRecyclerView, and
        // injection happens before any presenter field is read.
        View view = inflater.inflate(R.layout.permission_list, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.setupComponent();
        this.setupRecyclerView();
        LoginContract.LoginPresenter resourcesPresenter = this.resourcesPresenter;
        if (resourcesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResourcesPresenter");
        }

        // The login presenter gets this view before attemptLogin runs, so its results can reach
        // showResources or the two-argument showError.
        resourcesPresenter.setView((LoginContract.LoginView) this);
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.attachView((ListEntranceContract.ListEntranceView) this);
        FragmentActivity activity = this.getActivity();
        Intent intent;
        if (activity != null && (intent = activity.getIntent()) != null) {
            this.lastUpdate = intent.getLongExtra("PERMISSIONS_LAST_UPDATE", 0L);
        } else {
            this.lastUpdate = null;
        }
        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        activity = this.getActivity();
        Parcelable permissionsParcel = null;
        if (activity != null) {
            intent = activity.getIntent();
            if (intent != null) {
                permissionsParcel = intent.getParcelableExtra("PERMISSIONS_LIST");
            }
        }
        // Without the PERMISSIONS_LIST extra the presenter receives an empty ArrayList, so the
        // list starts with zero rows rather than null.
        Object permissions = permissionsParcel != null ? Parcels.unwrap(permissionsParcel) : new ArrayList<GpsUserPermission>();
        Intrinsics.checkExpressionValueIsNotNull(permissions, "Parcels.unwrap<List<GpsU…agment.PERMISSIONS_LIST))");
        presenter.setPermissions((List) permissions);
        // Required for onCreateOptionsMenu to be called and add the refresh menu item.
        this.setHasOptionsMenu(true);
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }

        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        resourcesPresenter = this.resourcesPresenter;
        if (resourcesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResourcesPresenter");
        }

        // The login attempt starts last, after every listener is wired.
        resourcesPresenter.attemptLogin(this.getUser(), false);
        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // The first item of the inflated menu is the refresh action.
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.refresh_view, menu);
        }

        if (menu != null) {
            // getItem(0) throws IndexOutOfBoundsException when the menu has no items, which
            // happens if menuInflater was null and nothing else added an entry.
            MenuItem itemRefresh = menu.getItem(0);

            if (itemRefresh != null) {
                itemRefresh.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem it) {
                        // Goes through getPresenter, so an uninjected presenter throws instead of
                        // being used as null.
                        getPresenter().refresh();
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        presenter.onItemClick(position);
    }

    @Override
    public void openDetails(GpsUserPermission user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Opens the menu activity under the PERMISSIONS_DETAILS item, hosting
        // AddPermissionProfilePicFragment for this permission, with the flags true and false
        // passed as given.
        ActivityLauncher.openMenuActivity((Activity)this.getActivity(), new br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem("PERMISSIONS_DETAILS"), AddPermissionProfilePicFragment.Companion.newInstance(user, true), Boolean.valueOf(false));
    }

    @Override
    public void showResources(AppConfig resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        boolean canAdd;
        if(resources.getPermissions() != null) {
            UserPermissions permissions = resources.getPermissions();
            Intrinsics.checkExpressionValueIsNotNull(permissions, "resources.generalPermissions");
            Boolean allowed = permissions.getAllowAuthorizedSignup();
            Intrinsics.checkExpressionValueIsNotNull(allowed, "resources.generalPermissions.canAddAthorization");
            canAdd = allowed.booleanValue();
        } else {
            canAdd = false;
        }

        this.canAddAuthorization = canAdd;
    }

    @Override
    public void showError(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Errors from the list presenter are shown by the host through its BaseView listener.
        listener.showError(exception);
    }

    @Override
    public void showUpgradeDialog(boolean check, String urlDownload) {
        Intrinsics.checkParameterIsNotNull(urlDownload, "urlDownload");
    }

    @Override
    public void showError(Exception e, AppConfig resources) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
    }

    @Override
    public void setLoading(boolean loadState) {
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        }

        swipeRefreshLayout.setRefreshing(loadState);
        this.setLoading(loadState, false, R.string.gps_permission_search);
    }

    @Override
    public void refreshList() {
        PermissionsListEntranceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // The adapter re-reads count and rows from the presenter, so the presenter's list must
        // already be updated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataVisible(boolean visible) {
        View noDataView;
        int visibility;
        if (visible) {
            noDataView = this.mNoDataView;
            if (noDataView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataView");
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden empty-state view takes no layout
            // space.
            visibility = 0;
        } else {
            noDataView = this.mNoDataView;
            if (noDataView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoDataView");
            }

            visibility = 8;
        }

        noDataView.setVisibility(visibility);
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseView listener = this.listener;
        Intrinsics.checkExpressionValueIsNotNull(listener, "mListener");
        // The host's loading state is switched on at onStart and off at onStop; a null listener
        // throws IllegalStateException from the expression check.
        listener.setLoading(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseView listener = this.listener;
        Intrinsics.checkExpressionValueIsNotNull(listener, "mListener");
        listener.setLoading(false);
    }

    /**
     * Unlike the field, this never returns null: it throws when injection has not run.
     */
    public final ListEntranceContract.ListEntrancePresenter getPresenter() {
        ListEntranceContract.ListEntrancePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return presenter;
    }

    /**
     * Only empties viewCache if it exists; onDestroyView calls it.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * newInstance creates a fragment with no arguments; all its data comes from the hosting
     * activity's intent.
     */
    public static final class Companion {
        public final PermissionsListEntranceFragment newInstance() {
            return new PermissionsListEntranceFragment();
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; it only lets the static field call a public constructor.
         */
        public Companion(Object marker) {
            this();
        }
    }
}
