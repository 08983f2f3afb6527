/*
 * Shows the user's active GPS notifications and lets the user change their travel mode or cancel
 * them. onCreateView unwraps the notification list from the arguments and builds the injection
 * component with the user, the first notification's mode, the list and this fragment; that fills
 * the presenter and both adapters, which are then set on two vertical lists. The presenter is
 * attached only between onResume and onPause, and its callbacks switch the loading, empty and
 * mode-chooser views. Companion builds the arguments bundle and then the fragment from it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection.EditGpsNotificationsComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection.EditGpsNotificationsModule;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Active notices of the user: changes their travel mode or cancels them.
 */
public final class EditGpsNotificationsFragment extends BaseFragment
        implements EditGpsNotificationsContract.View, EditGpsNotificationsContract.AdapterListener {

    public static final Companion Companion = new Companion();
    /**
     * The same object as Companion, reachable under a second name.
     */
    public static final Companion FACTORY = Companion;

    /**
     * Filled by inject in injectDependencies; null until onCreateView has run.
     */
    public EditGpsNotificationsContract.Presenter presenter;
    public EditGpsNotificationsAdapter adapter;
    public GpsModalAdapter modalAdapter;

    private View mModalContainer;
    private View mEmptyView;
    private View mLoadingView;

    private void injectDependencies(List<GpsNotification> notifications) {
        // The mode comes from the first notification only; an empty list gives null. For example,
        // a list [A with "CARRO", B with "A_PE"] gives "CARRO".
        String modal = notifications.isEmpty() ? null : notifications.get(0).getModal();
        EditGpsNotificationsComponent.builder()
                .appComponent(getToolbarHelper())
                .module(new EditGpsNotificationsModule(getUser(), modal, notifications, this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.edit_gps_notifications_fragment, container, false);

        List<GpsNotification> notifications = null;
        if (getArguments() != null) {
            // The key must match the one written by Companion.newInstance(List).
            notifications = Parcels.unwrap(getArguments().getParcelable("EXTRA_GPS_NOTIFICATIONS"));
        }
        // A missing list becomes an empty one, because injectDependencies calls isEmpty on it.
        injectDependencies(notifications != null ? notifications : new ArrayList<GpsNotification>());

        mModalContainer = view.findViewById(R.id.edit_gps_notifications_modal_container);
        mEmptyView = view.findViewById(R.id.edit_gps_notifications_empty);
        mLoadingView = view.findViewById(R.id.edit_gps_notifications_loading);

        RecyclerView modalList = view.findViewById(R.id.edit_gps_notifications_modal_list);
        modalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        modalList.setAdapter(modalAdapter);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Checked right after injection, before the presenter is attached, so an empty list shows
        // the empty view at once.
        if (presenter.getItemCount() == 0) {
            showEmpty();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached on resume and detached on pause, so presenter callbacks reach only
        // a visible fragment.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void showLoading(boolean loading) {
        // Calls made before onCreateView set this view are ignored.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(Exception e) {
        // Errors go to the host listener when one is set; otherwise they are dropped.
        if (listener != null) {
            listener.showError(e);
        }
    }

    @Override
    public void showEmpty() {
        // Requires onCreateView to have run, since both views are used without a null check.
        mEmptyView.setVisibility(View.VISIBLE);
        mModalContainer.setVisibility(View.GONE);
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setModal(String modal) {
        modalAdapter.setModal(modal);
    }

    @Override
    public void setMultipleModals(boolean multipleModals) {
        // The mode chooser shows only when there are several modes and at least one item; for
        // example, true with zero items still hides it.
        mModalContainer.setVisibility(multipleModals && presenter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelNotificationClick(int position) {
        // The click only passes the position on; the presenter then reports the removal back
        // through notifyItemRemoved.
        presenter.cancelNotification(position);
    }

    @Override
    public void onModalSelected(String modal) {
        presenter.loadModal(modal);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Wraps the list with Parceler under the key that onCreateView reads back.
         */
        public final Bundle newInstance(List<GpsNotification> notifications) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_GPS_NOTIFICATIONS", Parcels.wrap(notifications));
            return bundle;
        }

        /**
         * Takes the bundle from the method above; a bundle without the key leads to an empty list.
         */
        public final BaseFragment newInstance(Bundle bundle) {
            EditGpsNotificationsFragment fragment = new EditGpsNotificationsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
