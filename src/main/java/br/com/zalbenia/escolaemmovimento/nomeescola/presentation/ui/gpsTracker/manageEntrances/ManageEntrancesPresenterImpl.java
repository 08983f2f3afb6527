/*
 * Keeps the watched-entrance queue on screen. loadNotifications or a poll sends the user, the
 * entrances and the last timestamp to the service. The repository maps the answer's avisos, the
 * result is merged with the rows already held and passed through the filter, and the view gets it
 * after the modal and authorization selections. Each answer, success or error, schedules the next
 * request on the main-thread handler, but only while a view is attached, so detachView ends the
 * loop. A row click sends one status action for that notification and reloads on success.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.FilterResultListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.GpsNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Queue of the entrances the user watches: polls the server every 5 seconds and applies the filters.
 */
public class ManageEntrancesPresenterImpl implements ManageEntrancesContract.ManageEntrancesPresenter {

    /**
     * Delay in milliseconds from one answer or error to the next request; polls are chained per
     * answer, so a slow request pushes the next one back.
     */
    private static final long POLLING_INTERVAL = 5000L;

    private final SessionManager sessionManager;
    private final GpsTrackerService gpsTrackerService;
    private final GpsNotificationRepository gpsNotificationRepository;
    private final GpsNotificationFilter gpsNotificationFilter;
    /**
     * Modals the user has toggled on; when empty, every modal passes the filter.
     */
    private final Set<String> selectedModals = new HashSet<>();
    /**
     * Bound to the main looper, so every poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One shared instance, so removeCallbacks can cancel a pending poll by identity.
     */
    private final Runnable pollRunnable = this::requestQueue;
    private boolean authorizedOnly = false;
    private List<Entrance> entrances = new ArrayList<>();
    private List<GpsNotification> notifications = new ArrayList<>();
    /**
     * Server timestamp from the last successful answer, sent with the next request; null until the
     * first one arrives.
     */
    private String timestamp;
    private ManageEntrancesContract.View view;

    public ManageEntrancesPresenterImpl(SessionManager sessionManager,
                                        GpsTrackerService gpsTrackerService,
                                        GpsNotificationRepository gpsNotificationRepository,
                                        GpsNotificationFilter gpsNotificationFilter) {
        this.sessionManager = sessionManager;
        this.gpsTrackerService = gpsTrackerService;
        this.gpsNotificationRepository = gpsNotificationRepository;
        this.gpsNotificationFilter = gpsNotificationFilter;
    }

    @Override
    public void attachView(ManageEntrancesContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Cancels the pending poll; with view now null, scheduleNextPoll posts nothing more, even
        // if a request still in flight calls back.
        handler.removeCallbacks(pollRunnable);
        gpsTrackerService.refreshEntrances();
        // clear() disposes the pending repository and status subscriptions and leaves the
        // container usable for a later attach.
        disposables.clear();
    }

    @Override
    public void setEntrances(List<Entrance> entrances) {
        // Null becomes an empty list, so requestQueue and showNotifications never get a null list.
        this.entrances = entrances != null ? entrances : new ArrayList<Entrance>();
        gpsNotificationRepository.registerEntrances(this.entrances);
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public void loadNotifications() {
        // Drops any queued poll first, so a manual load and the timer do not both fire; the answer
        // then schedules the single next poll.
        handler.removeCallbacks(pollRunnable);
        requestQueue();
    }

    private void requestQueue() {
        // The answer arrives in onQueueLoaded or onQueueError, and each of them schedules the next
        // poll, which keeps the cycle running.
        gpsTrackerService.updateEntranceModal(sessionManager.getCurrentUser(), entrances, timestamp,
                this::onQueueLoaded, this::onQueueError);
    }

    private void scheduleNextPoll() {
        // Removing before posting keeps at most one poll pending when a load answer, a mapping
        // error and a status reload overlap.
        handler.removeCallbacks(pollRunnable);
        if (view != null) {
            handler.postDelayed(pollRunnable, POLLING_INTERVAL);
        }
    }

    private void onQueueLoaded(NotificationsResponse response) {
        // Stored before mapping, so the next request sends it even if mapping fails.
        timestamp = response.getTimestamp();
        // Mapping errors go to onQueueError, which reschedules again; the remove in
        // scheduleNextPoll keeps that from doubling the timer.
        disposables.add(gpsNotificationRepository.getNotifications(response.getAvisos(), null, null, null, null)
                .subscribe(this::mergeNotifications, this::onQueueError));
        // Scheduled without waiting for the mapping, so the interval counts from the server's
        // answer.
        scheduleNextPoll();
    }

    private void onQueueError(Throwable error) {
        if (view != null) {
            // Throwables that are not Exceptions get wrapped, because the view only takes an
            // Exception.
            view.showError(error instanceof Exception ? (Exception) error : new Exception(error));
        }
        scheduleNextPoll();
    }

    // The new notices are marked to be notified; the ones no longer in the queue are dropped.
    private void mergeNotifications(List<GpsNotification> current) {
        // A held row survives only if its id is in the fresh list; e.g. held ids 1,2,3 and current
        // 2,3,4 keep rows 2 and 3, while current still carries 2,3,4.
        Set<Integer> ids = new HashSet<>();
        for (GpsNotification notification : current) {
            ids.add(notification.getId());
        }
        List<GpsNotification> previous = new ArrayList<>();
        for (GpsNotification notification : notifications) {
            if (ids.contains(notification.getId())) {
                previous.add(notification);
            }
        }

        // The filter gets the surviving rows and a copy of current, so changes it makes to that
        // list do not reach the list the repository emitted.
        gpsNotificationFilter.filterNotifications(previous, new ArrayList<>(current),
                new FilterResultListener<List<GpsNotification>>() {
                    @Override
                    public void onFinishFilter(List<GpsNotification> results, Bundle args) {
                        // The filter result replaces the whole list; the next merge compares
                        // against it and every render reads it.
                        notifications = results;
                        showNotifications();
                    }
                });
    }

    @Override
    public void onNotificationClick(final GpsNotification notification) {
        Entrance entrance = notification.getEntrance();
        if (entrance == null) {
            return;
        }

        // the row's button: release, finish, or undo what is done ("Desfazer liberação" / "Desfazer finalização")
        final String action;
        // Checked first: a row shown as finished gets this action whatever its status or the
        // user's rights.
        if (notification.showAsFinished(entrance)) {
            action = "DESFAZER_LIBERACAO";
        } else if (!GpsNotification.IN_PROGRESS.equalsIgnoreCase(notification.getStatus())) {
            // Any status other than in progress allows only an undo, and only for a finished row
            // the user can manage; every other case does nothing.
            if (!GpsNotification.FINISHED.equalsIgnoreCase(notification.getStatus()) || !entrance.getCanUserManageEntrance()) {
                return;
            }
            action = "DESFAZER_FINALIZACAO";
        } else if (entrance.getCanUserManageEntrance()) {
            // A manager finishes a row that is already released or notified and releases one that
            // is neither; e.g. released false and nothing sent gives LIBERAR.
            action = notification.getHasSentNotification() || notification.getReleased() ? "FINALIZAR" : "LIBERAR";
        } else if (entrance.getCanUserSeeEntrance() && !notification.getReleased()) {
            action = "LIBERAR";
        } else {
            return;
        }

        // Flagged and redrawn before the request, so the row shows the change as in progress.
        notification.setChangingStatus(true);
        showNotifications();

        disposables.add(gpsTrackerService.sendStatusUpdate(
                new AvisosRequest(Collections.singletonList(notification.getId()), action),
                new Callback<NotificationContent>() {
                    @Override
                    public void onSuccess(NotificationContent result) {
                        notification.setChangingStatus(false);
                        // The flag is set locally; loadNotifications then cancels the pending poll
                        // and fetches the queue at once.
                        notification.setHasSentNotification(true);
                        loadNotifications();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Clearing the flag and redrawing makes the row tappable again; its status
                        // fields stay as they were.
                        notification.setChangingStatus(false);
                        showNotifications();
                        if (view != null) {
                            view.showError(e);
                        }
                    }
                }));
    }

    @Override
    public Boolean isAuthorizationFilterSelected() {
        return authorizedOnly;
    }

    @Override
    public Boolean isModalFilterSelected(String modal) {
        return selectedModals.contains(modal);
    }

    @Override
    public void onModalFilterClick(String modal) {
        // remove returns false when the modal was not selected, so a single call toggles it on or
        // off.
        if (!selectedModals.remove(modal)) {
            selectedModals.add(modal);
        }
        showNotifications();
    }

    @Override
    public void onAuthorizedFilterClick() {
        // Flips the authorized-only filter, while onUnauthorizedFilterClick only turns it off.
        authorizedOnly = !authorizedOnly;
        showNotifications();
    }

    @Override
    public void onUnauthorizedFilterClick() {
        authorizedOnly = false;
        showNotifications();
    }

    private void showNotifications() {
        if (view == null) {
            return;
        }

        // Counts cover all rows before filtering, so each modal's count is its total; e.g. modals
        // A, A, B give A=2 and B=1. A null modal is counted under a null key.
        Map<String, Integer> counts = new HashMap<>();
        List<GpsNotification> visible = new ArrayList<>();
        for (GpsNotification notification : notifications) {
            Integer count = counts.get(notification.getModal());
            counts.put(notification.getModal(), count == null ? 1 : count + 1);

            // The two filters combine with AND; authorized-only keeps rows whose authorized-user
            // list is non-null and not empty.
            boolean modalMatches = selectedModals.isEmpty() || selectedModals.contains(notification.getModal());
            boolean authorizationMatches = !authorizedOnly
                    || (notification.getAuthorizedUsers() != null && !notification.getAuthorizedUsers().isEmpty());
            if (modalMatches && authorizationMatches) {
                visible.add(notification);
            }
        }

        view.showFilterCounts(counts);
        // The view gets every entrance but only the rows that passed the filters.
        view.showNotifications(entrances, visible);
    }
}
