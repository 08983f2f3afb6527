/*
 * Shows the notification queue for a list of entrances, with a horizontal filter row above it.
 * onCreateView unwraps the entrances, injects the presenter and gives it the entrances, then
 * builds the filter adapter, which talks to the presenter directly, and the list adapter, which
 * reports back to this fragment. On resume the presenter is attached and loads notifications, and
 * it fills the list and the counts through the View callbacks. onStop starts
 * ManageGpsStackIntentService with the entrances and the presenter's timestamp, and onStart stops
 * it, so the service runs only while the screen is stopped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.TrackerOption;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Queue of the parents arriving at the entrances the user manages or watches.
 */
public class ManageEntrancesFragment extends BaseFragment implements ManageEntrancesContract.View,
        ManageEntrancesAdapter.ManageEntrancesListener {

    @Inject
    public ManageEntrancesContract.ManageEntrancesPresenter presenter;

    /**
     * Created in onCreateView; the presenter's callbacks may only arrive after that, which holds
     * because it is attached in onResume.
     */
    private ManageEntrancesAdapter adapter;
    private FilterEntrancesAdapter filterAdapter;
    /**
     * Never null once onCreateView has run: a missing argument becomes an empty list.
     */
    private List<Entrance> entrances;
    private View mEmptyView;

    public static ManageEntrancesFragment newInstance(Bundle args) {
        ManageEntrancesFragment fragment = new ManageEntrancesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<TrackerOption> createFilterOptions() {
        // Copied into a new list, so appending does not change TrackerOption's own list.
        List<TrackerOption> options = new ArrayList<>(TrackerOption.Companion.getEntranceOptions());
        // The authorization filter is appended after the travel modes; for example, two modes give
        // three filters, with authorization last.
        options.add(new TrackerOption(R.string.tracker_options_autorizations_title, R.drawable.ic_autorization_white_24dp, -1,
                null, false, 0, false, 0, -1, true, true));
        return options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.manage_entrances_fragment, container, false);
        // Injection must come before setEntrances below, which uses the presenter.
        getToolbarHelper().inject(this);

        if (getArguments() != null) {
            entrances = Parcels.unwrap(getArguments().getParcelable("ENTRANCES"));
        }
        // An empty list keeps the isEmpty check in onStop from failing.
        if (entrances == null) {
            entrances = new ArrayList<>();
        }
        presenter.setEntrances(entrances);

        filterAdapter = new FilterEntrancesAdapter(createFilterOptions(), presenter,
                getResources().getDisplayMetrics().widthPixels);
        RecyclerView filterList = view.findViewById(R.id.manage_entrances_filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);

        adapter = new ManageEntrancesAdapter(this);
        // The entrances are set before any notifications arrive, and showNotifications later
        // replaces them with the presenter's list.
        adapter.setEntrances(entrances);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        mEmptyView = view.findViewById(R.id.manage_entrances_empty);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // Stops the service that onStop may have started, so it does not keep running while
            // the screen is shown.
            getActivity().stopService(new Intent(getActivity(), ManageGpsStackIntentService.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Loading is called after attachView, so the results have a view to go to.
        presenter.loadNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    // Keeps polling the queue in background while the screen is not visible
    @Override
    public void onStop() {
        super.onStop();
        // Only a screen that is still alive and has entrances hands off to the service; a
        // finishing activity starts nothing.
        if (getActivity() != null && !getActivity().isFinishing() && !entrances.isEmpty()) {
            Intent intent = new Intent(getActivity(), ManageGpsStackIntentService.class);
            intent.putExtra("ENTRANCES", Parcels.wrap(entrances));
            // The presenter's timestamp goes with the entrances, so the service receives the
            // screen's last timestamp.
            intent.putExtra("TIMESTAMP", presenter.getTimestamp());
            getActivity().startService(intent);
        }
    }

    @Override
    public void showNotifications(List<Entrance> entrances, List<GpsNotification> notifications) {
        adapter.setEntrances(entrances);
        adapter.setNotifications(notifications);
        // The empty view depends on the notifications, not on the entrances; an empty notification
        // list shows it even when entrances exist.
        mEmptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFilterCounts(Map<String, Integer> counts) {
        filterAdapter.setEntranceCounts(counts);
    }

    @Override
    public void showError(Exception exception) {
        if (listener != null) {
            listener.showError(exception);
        }
    }

    @Override
    public void onViewIndexSelected(View view, int position) {
        // Selecting a row acts the same as a call click.
        onCallClick(view, position);
    }

    @Override
    public void onCallClick(View v, int position) {
        // The position is resolved through the adapter's current notifications.
        presenter.onNotificationClick(adapter.getNotification(position));
    }

    @Override
    public void onAuthorizedClick(int position) {
        List<Client> authorizedUsers = adapter.getNotification(position).getAuthorizedUsers();
        // Without an activity or any authorized users, no dialog opens.
        if (getActivity() == null || authorizedUsers == null) {
            return;
        }

        // One name per authorized user, in the same order.
        String[] names = new String[authorizedUsers.size()];
        for (int i = 0; i < authorizedUsers.size(); i++) {
            names[i] = authorizedUsers.get(i).getTitle_SelItem();
        }
        // The names are shown for information only: the items have no click action, and the
        // confirm button only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tracker_options_autorizations_title)
                .setItems(names, null)
                .setPositiveButton(R.string.dialog_message_confirm, null)
                .show();
    }
}
