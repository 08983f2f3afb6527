/*
 * Shows one month of calendar events. loadMonth first displays the agenda cached for year and
 * month. When online, it then requests the same range from the server, caches the reply and shows
 * it if the month is still on screen. showEvents merges the server's event groups with events from
 * EventService, and applyFilter passes a copy through the adapter's filter by event type and
 * student. showResources, called by the login presenter, supplies event types and clients, which
 * enable the filter menus and the add button.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.PagerListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.EventFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.agenda.EventCollections;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.EventType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent.AddEventActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.b.ClientsChooserDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.eventtype.EventTypeDialogFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.CalendarMonthYearChooser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Month view of the calendar (menu AGENDA): the month's events from the server, filtered by event type and student.
 */
public class CalendarFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener,
        CalendarMonthYearChooser.OnMonthChangeListener, PagerListener, LoginContract.LoginView, Filter.FilterListener {

    /**
     * Identifiers given to the two filter dialogs, so onPageScrolled and onPageSelected can tell
     * which one answered. REQUEST_EDIT_EVENT is the request code whose result triggers a reload.
     */
    private static final int EVENT_TYPE_DIALOG = 1;
    private static final int CLIENTS_DIALOG = 2;
    private static final int REQUEST_EDIT_EVENT = 3;

    @BindView(R.id.calendar_list_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.calendar_swipe_container)
    public SwipeRefreshLayout mSwipeRefresh;

    /**
     * Also a SwipeRefreshLayout, so pull-to-refresh keeps working while the empty message is
     * shown.
     */
    @BindView(R.id.no_data)
    public SwipeRefreshLayout mNoData;

    @BindView(R.id.no_data_text_view)
    public TextView mNoDataTextView;

    @Inject
    public LoginContract.LoginPresenter presenter;

    @Inject
    public AgendaService eventsRepository;

    private Unbinder unbinder;
    private CalendarEventsAdapter adapter;
    private EventService eventService;
    /**
     * The unfiltered merge built by showEvents. The filter always receives a copy, so this list
     * stays complete between filter passes.
     */
    private List<Event> events = new ArrayList<>();
    private List<EventType> eventTypes;
    /**
     * Holds at most one entry, id to name, because onPageScrolled clears the map before adding the
     * chosen type.
     */
    private Map<String, String> selectedEventTypes = new HashMap<>();
    /**
     * After showResources, index 0 is the synthetic all-students entry with id 0, and real clients
     * start at index 1.
     */
    private List<Client> clients = new ArrayList<>();
    /**
     * "0" equals the id of the all-students entry, meaning no student filter.
     */
    private String selectedStudent = "0";
    /**
     * Follows Calendar.MONTH, so it is zero-based: 0 is January and 11 is December.
     */
    private int month;
    private int year;

    public static BaseFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Injection has to happen here, before onViewCreated and onResume use eventsRepository and
        // presenter.
        DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(getActivity()))
                .appComponent(getToolbarHelper())
                .build()
                .inject(this);

        eventService = new EventService(getActivity());

        Calendar today = Calendar.getInstance();
        month = today.get(Calendar.MONTH);
        year = today.get(Calendar.YEAR);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CalendarEventsAdapter(getActivity(), new ArrayList<Event>(), this, this);
        // Whether the adapter groups events depends on fetchAgendaCount for the current user.
        adapter.setGroupMode(eventsRepository.fetchAgendaCount(getActivity(), getUser()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        mSwipeRefresh.setOnRefreshListener(this);
        mNoData.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // eventTypes stays null until showResources has run, so the login request is repeated on
        // each resume only until resources arrive.
        if (eventTypes == null) {
            presenter.attemptLogin(getUser(), false);
        }
        // loadMonth uses adapter, which onViewCreated has already created by the time onResume
        // runs.
        loadMonth();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setView((LoginContract.LoginView) null);
        eventsRepository.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean isLocked() {
        // Locked once the list holds more than two entries: the all-students entry plus at least
        // two students. With one student the size is 2 and there is no lock.
        return clients.size() > 2;
    }

    public void reloadIfPending() {
        // Skipped when the fragment is unavailable or its views are unbound, because loadMonth
        // touches the adapter and the views.
        if (isUnavailable() || mRecyclerView == null) {
            return;
        }
        loadMonth();
    }

    private void loadMonth() {
        // The header stays on while loading and is switched off only by hideLoading.
        adapter.setShowHeader(true);
        // A failure reading the cache is only logged, so the network request below still runs.
        try {
            showEvents(eventsRepository.fetchAgenda(getActivity(), getUser(), year, month));
        } catch (Exception e) {
            timber.log.Timber.e(e.toString());
        }

        // Offline, the cached month is all that shows and the spinners stop here.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            hideLoading();
            return;
        }

        // Captured because the user may change month before the reply arrives. onSuccess compares
        // these values with the current fields.
        final int requestMonth = month;
        final int requestYear = year;

        // clear zeroes the time fields, so start is midnight on day 1. end is one month later
        // minus 1 ms, the last instant of the month. For month 11 the add rolls end correctly into
        // the next year.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(requestYear, requestMonth, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);

        EventFilter filter = new EventFilter(getUser().getToken());
        filter.setStartDate(start.getTime());
        filter.setEndDate(end.getTime());

        eventsRepository.sendAgendaRequest(filter, new Callback<EventCollections>() {
            @Override
            public void onSuccess(EventCollections result) {
                // The fragment may have detached while the request was running. Without this check
                // the callbacks would touch views that no longer exist.
                if (isUnavailable() || mRecyclerView == null) return;
                try {
                    // The reply is cached under the requested month even if the user has moved on,
                    // so going back to that month shows the data at once.
                    eventsRepository.saveAgenda(getActivity(), getUser(), result, requestYear, requestMonth);
                } catch (Exception e) {
                    timber.log.Timber.e(e.toString());
                }
                // Only a reply for the month still on screen is displayed, so a late answer cannot
                // replace another month's events.
                if (requestMonth == month && requestYear == year) {
                    showEvents(result);
                }
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                if (isUnavailable() || mRecyclerView == null) return;
                // The spinners are stopped before the error goes to the host listener.
                hideLoading();
                listener.showError(e);
            }
        });
    }

    private void showEvents(EventCollections collections) {
        // Merge order is the user's own events, then shared events, general events and finally
        // EventService's local events. A null local list adds nothing.
        List<Event> list = new ArrayList<>();
        list.addAll(collections.getMyEvents());
        list.addAll(collections.getSharedEvents());
        list.addAll(collections.getEvents());

        List<Event> localEvents = eventService.getEvents(getActivity(), getUser());
        if (localEvents != null) {
            list.addAll(localEvents);
        }

        events = list;
        applyFilter();
    }

    private void applyFilter() {
        // The result arrives asynchronously in onFilterComplete, which this fragment receives as
        // the FilterListener.
        adapter.getEventFilter().applyFilter(selectedEventTypes, selectedStudent, new ArrayList<>(events), month, year, this);
    }

    private void hideLoading() {
        adapter.setShowHeader(false);
        mSwipeRefresh.setRefreshing(false);
        mNoData.setRefreshing(false);
    }

    @Override
    public void onFilterComplete(int count) {
        if (isUnavailable() || mRecyclerView == null) return;
        // Zero matches shows the empty view, and any match hides it.
        mNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // After every filter pass the list scrolls to the position returned by
        // updateTodayPosition.
        mRecyclerView.scrollToPosition(adapter.updateTodayPosition());
    }

    @Override
    public void onRefresh() {
        loadMonth();
    }

    @Override
    public void onMonthChanged(int month, int year) {
        // Changing month replaces the fields that loadMonth and its callbacks read, then reloads:
        // cache first, network after.
        this.month = month;
        this.year = year;
        loadMonth();
    }

    @Override
    public void onViewIndexSelected(View view, int index) {
        Event event = adapter.getEvent(index);
        // Editable events, and events whose status is "4" or "5", open AddEventActivity wrapped
        // with Parcels. Every other event opens DetailActivity.
        if (event.getCanEdit() || "4".equals(event.getStatus()) || "5".equals(event.getStatus())) {
            Intent intent = new Intent(getActivity(), AddEventActivity.class);
            intent.putExtra("EXTRAS_ADD_EVENT", Parcels.wrap(Event.class, event));
            startActivityForResult(intent, REQUEST_EDIT_EVENT);
        } else {
            // subList drops the all-students entry at index 0. Math.min keeps the bounds valid
            // when clients is empty, giving subList(0, 0).
            DetailActivity.start(getActivity(), event, new ArrayList<>(clients.subList(Math.min(1, clients.size()), clients.size())), -1, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the edit screen, including a cancel, reloads the month, since resultCode
        // is not checked.
        if (requestCode == REQUEST_EDIT_EVENT) {
            loadMonth();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares its handling with onMenuItemSelected and still returns the superclass result.
        onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // The event-type filter needs eventTypes from showResources. The student filter needs more
        // than two entries, the same test as isLocked.
        if (item.getItemId() == R.id.action_filter_calendar && eventTypes != null) {
            EventTypeDialogFragment dialog = EventTypeDialogFragment.newInstance(EVENT_TYPE_DIALOG);
            dialog.setEventTypes(eventTypes);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "EVENT_TYPE_DIALOG");
        } else if (item.getItemId() == R.id.action_filter_students && clients.size() > 2) {
            ClientsChooserDialogFragment dialog = ClientsChooserDialogFragment.newInstance(CLIENTS_DIALOG, 0,
                    R.string.student_session_title, R.string.event_type_message_confirm, R.string.event_type_message_cancel);
            dialog.setClients(clients);
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), "CLIENTS_DIALOG");
        }
    }

    @Override
    public void onPageScrolled(int identifier, int which) {
        if (identifier == EVENT_TYPE_DIALOG) {
            // eventTypes is already set here, because this dialog is only opened after it is.
            // which indexes that list directly.
            EventType eventType = eventTypes.get(which);
            selectedEventTypes.clear();
            selectedEventTypes.put(eventType.getId(), eventType.getName());
        } else if (identifier == CLIENTS_DIALOG) {
            // which indexes the same list handed to the dialog, so index 0 picks the all-students
            // entry and resets selectedStudent to "0".
            selectedStudent = clients.get(which).getId();
        }
        applyFilter();
    }

    @Override
    public void onPageSelected(int identifier) {
        // Only the event-type dialog has a reset: every type is unmarked and the map emptied
        // before filtering again.
        if (identifier == EVENT_TYPE_DIALOG) {
            for (EventType eventType : eventTypes) {
                eventType.setSelected(false);
            }
            selectedEventTypes.clear();
            applyFilter();
        }
    }

    @Override
    public void showResources(AppConfig appConfig) {
        if (isUnavailable() || mRecyclerView == null) return;

        eventTypes = appConfig.getEventTypes();

        // A fresh list is built on each call, so the all-students entry appears exactly once, at
        // index 0. The adapter receives only the real clients.
        clients = new ArrayList<>();
        Client all = new Client("0", getString(R.string.feed_fragment_general_button));
        all.setCustomAvatar(R.drawable.ic_filter_all_48dp);
        clients.add(all);
        clients.addAll(appConfig.getClients());
        adapter.setClients(appConfig.getClients());

        // The add button shows if at least one event type reports that the user can create
        // calendar events. With no types it stays hidden.
        boolean canCreate = false;
        for (EventType eventType : eventTypes) {
            canCreate = canCreate || Boolean.TRUE.equals(eventType.getUserCanCreateCalendar());
        }
        FloatingActionButton fab = listener.getFloatingActionButton(this);
        if (fab != null) {
            fab.setVisibility(canCreate ? View.VISIBLE : View.GONE);
            fab.setImageResource(R.drawable.ic_add);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), AddEventActivity.class), REQUEST_EDIT_EVENT);
                }
            });
        }

        // Rebuilding the options menu lets the filter items reflect the new eventTypes and
        // clients.
        getActivity().invalidateOptionsMenu();
        applyFilter();
    }

    @Override
    public void showError(Exception e, AppConfig appConfig) {
        // On a login error, the config delivered with it is still applied.
        showResources(appConfig);
    }

    @Override
    public void showUpgradeDialog(boolean blockUser, String message) {
    }
}
