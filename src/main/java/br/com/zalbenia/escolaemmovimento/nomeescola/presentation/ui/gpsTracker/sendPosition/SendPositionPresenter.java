/*
 * Drives the screen that sends the user's position to entrances and shows the notices about them.
 * All state changes go through publishTrackingState, which stores the current TrackingResult and
 * decides whether the view sees it or a loading indicator. Data arrives through GpsTrackerService
 * callbacks: fetchNotices feeds applyEntranceNotices, and startEntranceTracking feeds
 * updateNotifications with a nearest distance. Location updates rebuild the current LocationUpdate
 * or StatusUpdate, while entrances, notifications, location and selectableItems are shared across
 * calls. setStudents must run before showMessage or isTracking, because both read the stored
 * items.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import android.location.Location;
import android.os.Bundle;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.ActiveEntranceFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ResultCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClientLocation;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.EntranceNotices;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NoticeList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsDistance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.results.TrackingResult;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendPositionPresenter extends PresenterHolder implements SendPositionContract.SendPositionPresenter {

    /**
     * Null until attachView and again after detachView; publishTrackingState and the UI-event
     * methods test it before calling into it.
     */
    private SendPositionContract.SendPositionView view;
    private User user;
    /**
     * Last non-null fix from onLocationChanged, and null before the first one. canShowTracking and
     * every StatusUpdate read it, and checkPendingNotifications acts only while it is still null.
     */
    private Location location;
    private List<GpsNotification> notifications;
    /**
     * Starts as Stopped and is otherwise replaced only inside publishTrackingState, so it always
     * holds the last state published, even one held back from the view.
     */
    private TrackingResult trackingState;
    /**
     * Set true only by sendPosition. While an entrance allows notifying, canShowTracking needs
     * this flag and a location before a non-Stopped state reaches the view.
     */
    private Boolean trackingEnabled;
    private GpsTrackerService gpsTrackerService;
    /**
     * Routes request failures to handleTrackingError, which ends in a StatusUpdate rather than
     * Stopped.
     */
    private final ExceptionCallback exceptionCallback;
    private List<Entrance> entrances;
    /**
     * Filled from fetched notices, set to null when a tracking request succeeds until the
     * follow-up fetch refills it, and passed to the view by onManageEntranceClick.
     */
    private List<GpsNotification> pendingNotices;
    private EntranceNotices entranceNotices;
    private List<SelectableItem> selectableItems;
    private Boolean gpsEnabled;
    public ActiveEntranceFilter activeEntranceFilter;

    public SendPositionPresenter(SessionManager sessionManager,
                                 GpsTrackerService gpsTrackerService,
                                 ActiveEntranceFilter activeEntranceFilter){
        // The user is read once here and sent with every startEntranceTracking request.
        this.user = sessionManager.getCurrentUser();
        this.gpsTrackerService = gpsTrackerService;
        this.entrances = new ArrayList<Entrance>();
        this.trackingState = new TrackingResult.Stopped();
        this.trackingEnabled = false;
        this.activeEntranceFilter = activeEntranceFilter;
        this.notifications = new ArrayList<>();
        // The lambda calls handleTrackingError, so it reads the presenter's fields as they are
        // when a failure arrives, not as they were at construction.
        exceptionCallback = createExceptionCallback();
    }

    /**
     * Returns the smallest Location.distanceTo value in metres, or 0 when either argument is null.
     * An empty list returns null because the loop never runs. Example: entrances at 120 m and 45 m
     * give 45.
     */
    private Float nearestEntranceDistance(List<Entrance> entrances, Location location) {
        if(entrances == null || location == null){
            return 0f;
        }

        Float shortestDistance = null;

        for(Entrance entrance: entrances){
            if(shortestDistance == null || shortestDistance > location.distanceTo(entrance.getLocation())){
                shortestDistance = location.distanceTo(entrance.getLocation());
            }
        }

        return shortestDistance;
    }


    private void applyEntranceNotices(EntranceNotices notices) {
        if(notices == null){
            return;
        }

        // A tracking state already held by the service wins over the freshly fetched notices.
        // Fetched notices are used only when the service has none, and a plain status or idle
        // state is used only when both are empty.
        NoticeList trackingState = gpsTrackerService.getTrackingState();
        // The fields are stored before branching because hasVisibleEntrances and
        // hasNotifiableEntrances read this.entrances.
        this.entranceNotices = notices;
        this.pendingNotices = notices.getAvisosPendentes();
        this.entrances = notices.getPortarias();

        if(trackingState != null) {
            updateNotifications(trackingState.getAvisos(), 0f);
        } else if(notices.getAvisos().size() > 0) {
            updateNotifications(notices.getAvisos(), 0f);
        } else {
            if (entrances.size() > 0) {
                publishTrackingState(new TrackingResult.StatusUpdate(
                        hasVisibleEntrances(),
                        hasNotifiableEntrances(),
                        location,
                        pendingNotices));
            } else {
                publishTrackingState(new TrackingResult.Idle());
            }
        }
    }

    /**
     * The state is stored even with no view attached, so sendPosition or a later attach can
     * republish it. Stopped is always shown, and any other state is shown only when
     * canShowTracking allows it; otherwise the view gets a loading indicator.
     */
    private void publishTrackingState(TrackingResult state) {
        trackingState = state;

        if (view != null && trackingState != null) {
            if(trackingState instanceof TrackingResult.Stopped){
                view.showTrackingState(trackingState);
            } else if (canShowTracking()) {
                view.showTrackingState(state);
            } else {
                view.showLoading();
            }
        }
    }

    /**
     * Shows the failure, requests fresh notices, then publishes Stopped. When the fetch answers,
     * applyEntranceNotices publishes its own state over that Stopped.
     */
    private void handleError(Exception error){
        publishTrackingState(new TrackingResult.Failure(error));
        fetchNotices();
        publishTrackingState(new TrackingResult.Stopped());
    }

    /**
     * An empty filtered list only hides the loading indicator; a non-empty one is handed to the
     * view as students.
     */
    private void onEntrancesFiltered(List list, Bundle renderTypes){
        if(view != null){
            if(list.size()== 0){
                view.hideLoading();
            } else{
                view.showStudents(list);
            }
        }
    }

    /**
     * Replaces the notification list, shows it through the service and saves the service's own
     * entrance list back to it. It then publishes a LocationUpdate that carries the caller's
     * distance, which is 0 when the call comes from applyEntranceNotices.
     */
    private void updateNotifications(List<GpsNotification> notifications, Float nearestDistance) {
        this.notifications = notifications;
        gpsTrackerService.showNotifications(this.notifications);

        List<Entrance> trackedEntrances = gpsTrackerService.getEntrances();
        gpsTrackerService.saveEntrances(trackedEntrances);

        publishTrackingState(new TrackingResult.LocationUpdate(
                true,
                this.notifications,
                trackedEntrances,
                location,
                nearestDistance));
    }


    /**
     * Deduplicates by entrance id, keeping the first item seen, and ignores items that are neither
     * EntranceClient nor Entrance. Example: EntranceClient(id 3), Entrance(id 3), Entrance(id 5)
     * yields two entrances. The output order follows HashMap iteration, not the input order.
     */
    private List<Entrance> extractEntrances(List<SelectableItem> selectableItems) {
        final Map<Integer, Entrance> result = new HashMap<>();

        for (SelectableItem entrance : selectableItems) {
            Entrance e = null;
            if (entrance instanceof EntranceClient) {
                e = ((EntranceClient) entrance).getEntrance();
            } else if (entrance instanceof Entrance) {
                e = (Entrance) entrance;
            }

            if (e != null && result.get(e.getId()) == null) {
                result.put(e.getId(), e);
            }
        }

        return new ArrayList<>(result.values());
    }

    /**
     * Attaching and detaching both start a notice fetch and publish Stopped. With a null view, the
     * publish only records the state.
     */
    private void setView(SendPositionContract.SendPositionView view){
        this.view = view;
        fetchNotices();
        publishTrackingState(new TrackingResult.Stopped());
    }

    /**
     * Same sequence as handleError, but it finishes with a StatusUpdate that has no pending
     * notices, so the screen keeps showing entrance status.
     */
    private void handleTrackingError(Exception error){
        publishTrackingState(new TrackingResult.Failure(error));
        fetchNotices();
        publishTrackingState(new TrackingResult.StatusUpdate(
                hasVisibleEntrances(),
                hasNotifiableEntrances(),
                location,
                null));
    }

    /**
     * Same minimum search as nearestEntranceDistance, over distances the server reports. A null
     * list gives 0 and an empty list gives null.
     */
    private Float nearestDistance(List<GpsDistance> distances) {
        if(distances == null)
            return 0f;

        Float nearest = null;
        for(GpsDistance distance : distances){
            if(nearest == null || nearest > distance.getDistance()){
                nearest = distance.getDistance();
            }
        }
        return nearest;
    }

    private ExceptionCallback createExceptionCallback() {
        return e -> {
            handleTrackingError(e);
        };
    }

    /**
     * True when no entrance allows notifying. Otherwise sendPosition must have run and a location
     * must be known. Example: one notifiable entrance with trackingEnabled still false gives
     * false, so publishTrackingState shows loading.
     */
    private boolean canShowTracking(){
        return !hasNotifiableEntrances() || (trackingEnabled && location != null);
    }

    /**
     * An entrance is visible if the user may either manage it or see it, the same test that
     * hasVisibleEntrances applies.
     */
    private List<Entrance> getVisibleEntrances(){
        List<Entrance> visibleEntrances = new ArrayList<>();
        if(entrances != null){
            for(Entrance entrance: entrances){
                if(entrance.getCanUserManageEntrance() || entrance.getCanUserSeeEntrance()){
                    visibleEntrances.add(entrance);
                }
            }
        }
        return visibleEntrances;
    }

    private boolean hasVisibleEntrances(){
        if(entrances != null){
            for(Entrance entrance: entrances){
                if(entrance.getCanUserManageEntrance() || entrance.getCanUserSeeEntrance()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as one entrance allows the user to notify it; a null or empty list gives false.
     */
    private boolean hasNotifiableEntrances(){
        if(entrances != null){
            for(Entrance entrance: entrances){
                if(entrance.getCanUserNotifyEntrance()){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void detachView() {
        setView(null);
    }

    @Override
    public void startTracking(){
        // Only asks the view to show a warning; the actual request starts later through
        // showMessage.
        if (view == null){
            return;
        }
        view.showWarning();
    }

    @Override
    public void updateDistance(int distance){
        // Distances of zero or less are ignored. A LocationUpdate is swapped for a StatusUpdate
        // that carries the new distance, and other states are left as they are before tracking is
        // turned off.
        if(distance <= 0){
            return;
        }
        gpsTrackerService.clearEntrances();
        gpsTrackerService.cancelNotification(-1);

        if(trackingState instanceof TrackingResult.LocationUpdate){
            publishTrackingState(new TrackingResult.StatusUpdate(
                    hasVisibleEntrances(),
                    hasNotifiableEntrances(),
                    location,
                    distance,
                    null
            ));
        }
        // With notifications present, this publishes Stopped and then a StatusUpdate without any
        // cancel request; with none, it does nothing.
        setTrackingEnabled(false);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is dropped, and a real one is always stored, even when no view is attached to
        // receive it.
        if(location == null){
            return;
        }

        this.location = location;
        if(this.view != null){
            this.view.showLocation(location);

            // A LocationUpdate is rebuilt with the service's current entrances and a freshly
            // computed distance. A StatusUpdate is copied with the same index and the flag set to
            // false. Other states stay untouched.
            if(trackingState instanceof TrackingResult.LocationUpdate){
                List<Entrance> entrances = gpsTrackerService.getEntrances();
                publishTrackingState(new TrackingResult.LocationUpdate(
                        true,
                        this.notifications,
                        entrances,
                        this.location,
                        nearestEntranceDistance(entrances, this.location)));
            } else if(trackingState instanceof TrackingResult.StatusUpdate){
                publishTrackingState( TrackingResult.StatusUpdate.copyWith(
                        (TrackingResult.StatusUpdate) trackingState,
                        ((TrackingResult.StatusUpdate) trackingState).getIndex(),
                        false
                        ));
            }
        }
    }


    public void bindView(SendPositionContract.SendPositionView view) {
        setView(view);
    }


    @Override
    public void setGpsEnabled(Boolean gpsEnabled){
        // The flag is stored for later tracking requests, and the current entrances are filtered
        // with the result delivered to onEntrancesFiltered.
        this.gpsEnabled = gpsEnabled;
        activeEntranceFilter.filterActiveEntrances(
                this.entrances,
                (entrancesList, renderTypes) -> onEntrancesFiltered(entrancesList, renderTypes));
    }

    @Override
    public void showMessage(String message) {
        // Uses the items stored by the last setStudents call together with the typed message.
        startEntranceTracking(selectableItems, message);
    }

    @Override
    public void setStudents(List<SelectableItem> selectableItems) {
        this.selectableItems = selectableItems;
        view.showInstructions();
    }

    /**
     * Publishes Stopped and clears the service's entrances before sending. The subscription is
     * added to the presenter holder.
     */
    public void startEntranceTracking(List<SelectableItem> selectableItems, String message){
        publishTrackingState(new TrackingResult.Stopped());
        gpsTrackerService.clearEntrances();

        this.getPresenter().add(gpsTrackerService.startEntranceTracking(
                user,
                selectableItems,
                location,
                message,
                gpsEnabled,
                new ResultCallback<NoticeList, ClientLocation>() {
                    @Override
                    public void onResult(NoticeList noticeList, ClientLocation value) {

                        // Uses the selectableItems argument captured by this call, not the field,
                        // so a later setStudents does not change what gets saved.
                        List<Entrance> entrances = extractEntrances(selectableItems);
                        gpsTrackerService.saveEntrances(entrances);

                        pendingNotices = null;
                        // The fetch is asynchronous, so updateNotifications runs first with the
                        // nearest reported client distance, and applyEntranceNotices may publish
                        // over it later.
                        fetchNotices();
                        updateNotifications(noticeList.getAvisos(), nearestDistance(value.getClientes()));
                    }

                    @Override
                    public void onError(Exception e) {
                        handleError(e);
                    }
                }
        ));
    }

    @Override
    public void showVisibleEntrances() {
        if (this.view != null) {
            this.view.showEntrances(getVisibleEntrances());
        }
    }

    @Override
    public void setTrackingEnabled(Boolean trackingEnabled) {
        // Does nothing when there are no notifications to act on.
        if(this.notifications == null || this.notifications.size() == 0)
            return;

        publishTrackingState(new TrackingResult.Stopped());
        gpsTrackerService.clearEntrances();
        gpsTrackerService.refresh();
        List<Integer> notificationIds = new ArrayList<>();

        for(GpsNotification notifications: this.notifications){
            notificationIds.add(notifications.getId());
        }

        // true sends a cancel request for every current notification id and publishes a
        // StatusUpdate on success, with failures going to exceptionCallback. false publishes the
        // StatusUpdate right away with no request.
        if(trackingEnabled){
            this.getPresenter().add(gpsTrackerService.sendStatusUpdate(new AvisosRequest(notificationIds, "CANCELAR"), new Callback<NotificationContent>() {
                @Override
                public void onSuccess(NotificationContent spans) {
                    publishTrackingState(new TrackingResult.StatusUpdate(
                            hasVisibleEntrances(),
                            hasNotifiableEntrances(),
                            location,
                            null
                    ));
                }

                @Override
                public void onError(Exception e) {
                    exceptionCallback.onExceptionResponse(e);
                }
            }));
        } else{
            publishTrackingState(new TrackingResult.StatusUpdate(
                hasVisibleEntrances(),
                hasNotifiableEntrances(),
                location,
                null
            ));
        }

    }

    @Override
    public void attachView(SendPositionContract.SendPositionView view) {
        bindView((SendPositionContract.SendPositionView) view);
    }

    @Override
    public TrackingResult getTrackingState(){
        return trackingState;
    }

    @Override
    public void sendPosition(){
        // Republishing the current state lets a state that was shown as loading appear once
        // canShowTracking passes.
        trackingEnabled = true;
        publishTrackingState(trackingState);
    }

    @Override
    public void checkPendingNotifications(){
        // Acts only when no location has arrived and the state is a StatusUpdate. It republishes a
        // copy with the flag true, where onLocationChanged sets it false.
        if(location == null){
            if(this.trackingState instanceof TrackingResult.StatusUpdate){
                TrackingResult.StatusUpdate pendingNotice = (TrackingResult.StatusUpdate)this.trackingState;
                publishTrackingState(TrackingResult.StatusUpdate.copyWith(
                        pendingNotice,
                        pendingNotice.getIndex(),
                        true));
            }
        }
    }

    @Override
    public void loadEntrances(){
        if(this.view != null){
            // Only hides the warning; despite the method name, nothing is loaded here.
            this.view.hideWarning();
        }
    }

    // UI Event
    @Override
    public void loadGpsNotifications() {
        if(this.view != null) {
            // Only asks the view to show the distance; no notifications are requested.
            this.view.showDistance();;
        }
    }

    // UI Event
    @Override
    public void onManageEntranceClick() {
        if (this.view != null) {
            // Passes the last fetched pending notices, which may be null right after a tracking
            // request succeeds.
            this.view.showGpsNotifications(pendingNotices);
        }
    }

    @Override
    public Boolean isTracking(){
        // True when any stored item (an EntranceClient through its entrance, or an Entrance
        // directly) has multipleModals set. It reads the list stored by setStudents.
        for (SelectableItem entrance : selectableItems) {
            if (entrance instanceof EntranceClient) {
                if (((EntranceClient) entrance).entrance.multipleModals) {
                    return true;
                }
                continue;
            }

            if(entrance instanceof Entrance && ((Entrance) entrance).multipleModals){
                return true;
            }
        }

        return false;
    }

    // Fetch Events

    public void fetchNotices() {
        // On success the notices go through applyEntranceNotices. On failure the Failure state is
        // published and then immediately followed by a StatusUpdate built from the current fields.
        this.getPresenter().add(gpsTrackerService.fetchPortarias(new Callback<EntranceNotices>() {
            @Override
            public void onSuccess(EntranceNotices data) {
                applyEntranceNotices(data);
            }

            @Override
            public void onError(Exception error) {
                publishTrackingState(new TrackingResult.Failure(error));
                publishTrackingState(new TrackingResult.StatusUpdate(
                        hasVisibleEntrances(),
                        hasNotifiableEntrances(),
                        location,
                        null));
            }
        }));
    }
}
