/*
 * Runs a position-sharing screen with a map: it checks location settings and permission, then
 * draws whichever TrackingResult the presenter pushes through showTrackingState. Two location
 * feeds run side by side. A callback feed forwards fixes to presenter.onLocationChanged and only
 * runs while the fragment is resumed. A PendingIntent feed to UpdateLocationBroadcastReceiver
 * starts once a LocationUpdate result arrives and is not removed in onPause. A local broadcast
 * receiver, registered in onResume, stops both feeds and reports a reason code to the presenter.
 * Views must be bound in onViewCreated before any state method runs, and the map draws nothing
 * until onMapReady has stored it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers.UpdateLocationBroadcastReceiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.EntranceClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.results.TrackingResult;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.checkLocationPermissions.CheckLocationPermissionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.entrance.EntranceSelectFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.activity.ManageEntrancesActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal.GpsModalCallbacks;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.modal.GpsModalFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions.TrackerOptionsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.trackerOptions.TrackerOptionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AvatarView;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class SendPositionFragment extends BaseFragment implements CheckLocationPermissionsFragment.Listener, GpsModalCallbacks.OptionSelectListener , SendPositionContract.SendPositionView, TrackerOptionsContract.OptionSelectionListener, OnMapReadyCallback {

    /**
     * The three avatar slots, in order. showNotifications fills them by index, so a notification
     * past the third adds its name to the text but gets no avatar.
     */
    @BindViews({R.id.gps_notification_total_img_1, R.id.gps_notification_total_img_2, R.id.gps_notification_total_img_3})
    List<AvatarView> mAvatars;
    @BindView(R.id.distance_txv)
    TextView mDistanceTxv;
    @BindView(R.id.distance_view)
    View mDistanceView;
    @BindView(R.id.gps_pending_notifications_container)
    View mGpsNotificationContainer;
    @BindView(R.id.gps_notification_total_desc)
    TextView mGpsNotificationTotalDesc;
    @BindView(R.id.btn_init_navigation)
    Button mInitGpsTracker;
    @BindView(R.id.warning_message)
    TextView mWarningMessage;
    @BindView(R.id.instructions_view)
    View mInstructionsView;
    @BindView(R.id.map_container)
    View mMapContainer;
    @BindView(R.id.btn_manage_entrance)
    Button mManageEntrance;
    @BindView(R.id.warning_view)
    View mWarningView;
    @BindView(R.id.blur_view)
    View mBlurView;
    @BindView(R.id.permissions_fragment_container)
    View mPermissionsFragmentContainer;
    @BindView(R.id.loading_message_txv)
    TextView mLoadingMessageTxv;
    @BindView(R.id.loading_view)
    View mLoadingView;

    @Inject
    SessionManager sessionStore;
    @Inject
    SendPositionContract.SendPositionPresenter presenter;

    private SupportMapFragment mapFragment;
    /**
     * Created lazily by getFusedLocationClient and stays null while the fragment has no activity.
     */
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private com.google.android.gms.location.LocationCallback locationCallback;
    /**
     * Request for the PendingIntent feed started by startLocationService; the request below is for
     * the callback feed and the settings check.
     */
    private LocationRequest locationRequest;
    private LocationRequest fragmentLocationRequest;
    /**
     * Boxed flag that keeps startLocationService from registering twice. onViewCreated must set it
     * before startLocationService reads it, because unboxing null would throw;
     * removeLocationUpdates clears it.
     */
    private Boolean isServiceRunning;
    /**
     * Set to true only by showLocationUpdate and reset to false at the start of every
     * showTrackingState, so it tracks the latest result; isSendingActive reads null as false.
     */
    private Boolean isSending;
    /**
     * Created in onViewCreated; onPrepareOptionsMenu does nothing while it is still null.
     */
    private MenuItem statusItem;
    private BroadcastReceiver finishRequestReceiver;
    private Unbinder unbinder;
    /**
     * Null until onMapReady; showLocation and showEntranceFences skip drawing while it is null.
     */
    private com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * The single own-position marker, replaced on every fix and dropped when stopTracking clears
     * the map.
     */
    private com.google.android.gms.maps.model.Marker userMarker;
    /**
     * The last permissions child shown; activity and permission results are forwarded to it.
     */
    private CheckLocationPermissionsFragment permissionsFragment;

    /**
     * Switches to the active-sharing layout: buttons hidden, distance shown, background feed
     * started (a no-op if already running), entrances drawn, then the own marker on top. isSending
     * is set here, after showTrackingState reset it, so this is the only result type that leaves
     * the menu in sending mode.
     */
    private void showLocationUpdate(TrackingResult.LocationUpdate locationUpdate) {
        hideAllViews();
        setLoadingVisible(false);
        setInitButtonVisible(false);
        setManageEntranceVisible(false);
        showDistance(locationUpdate);
        startLocationService();
        resetState();
        showEntranceFences(locationUpdate.getEntrances());
        showLocation(locationUpdate.getLocation());
        isSending = true;
        mInstructionsView.setVisibility(View.VISIBLE);
        NotificationHelper.createTrackerNotification(getActivity());
    }

    /**
     * A notified status shows the spinner with a retrieving message. Otherwise it builds the idle
     * layout from the wifi and gps flags. Example: wifi true, gps false gives the init button, no
     * manage button and a 108dp blur. Both true give 156dp. Both false leave the blur hidden, and
     * the warning view appears.
     */
    private void showRequestState(TrackingResult.StatusUpdate status) {
        if (status.getNotified()) {
            showLoading();
            showMessageRes(R.string.gps_retrieve_position);
        } else {
            hideAllViews();
            setLoadingVisible(false);
            setInitButtonVisible(status.getWifiEnabled());
            setManageEntranceVisible(status.getGpsEnabled());
            resetState();
            showLocation(status.getLocation());
            showNotifications(status.getNotifications());
            if (status.getWifiEnabled() && status.getGpsEnabled()) {
                mBlurView.getLayoutParams().height = AppUtils.dpToPx(getResources(), 156);
                mBlurView.setVisibility(View.VISIBLE);
            } else if (status.getWifiEnabled() || status.getGpsEnabled()) {
                mBlurView.getLayoutParams().height = AppUtils.dpToPx(getResources(), 108);
                mBlurView.setVisibility(View.VISIBLE);
            }
            // The index is a string resource id shown through the listener. The user-cancel id is
            // excluded, so a cancel stops the feeds without a message.
            if (status.getIndex() > -1 && status.getIndex() != R.string.gps_client_user_cancel) {
                listener.showActions(status.getIndex(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, null);
            }

            // Any index of zero or more means the request has ended, so both feeds are removed.
            if (status.getIndex() > -1) {
                removeLocationUpdates();
            }

            // The blur is hidden only when both flags are false, so this check shows the warning
            // exactly when nothing else is offered.
            if (mInitGpsTracker.getVisibility() == View.GONE
                    && mManageEntrance.getVisibility() == View.GONE
                    && mBlurView.getVisibility() == View.GONE) {
                mWarningView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A ResourceException resolves its own text against the activity; any other exception shows
     * the generic error. In both cases the exception also goes to the listener.
     */
    private void showErrorState(TrackingResult.Failure failure) {
        Exception exception = failure.getError();
        hideAllViews();
        setLoadingVisible(false);
        setInitButtonVisible(false);
        setManageEntranceVisible(false);
        mWarningView.setVisibility(View.VISIBLE);
        if (exception instanceof ResourceException) {
            mWarningMessage.setText(((ResourceException) exception).resolveMessage(getActivity()));
        } else {
            mWarningMessage.setText(R.string.error);
        }
        listener.showError(failure.getError());

    }

    /**
     * Adds a new child each call, tagged with the class simple name that onFlowComplete pops by.
     * The exception is null when only the permission is missing, and forceCheck is passed through
     * to newInstance.
     */
    private void showPermissionsFragment(com.google.android.gms.common.api.ResolvableApiException exception, boolean forceCheck) {
        mPermissionsFragmentContainer.setVisibility(View.VISIBLE);
        permissionsFragment = CheckLocationPermissionsFragment.newInstance(forceCheck);
        permissionsFragment.setListener(this);
        permissionsFragment.setApiClient(exception);
        getChildFragmentManager().beginTransaction().add(R.id.permissions_fragment_container, permissionsFragment, CheckLocationPermissionsFragment.class.getSimpleName()).commit();
    }

    private void setLoadingVisible(Boolean loadingVisible) {
        int visibility = loadingVisible ? View.VISIBLE : View.GONE;
        mLoadingView.setVisibility(visibility);
    }

    /**
     * Returns null if the client was never created and the fragment is now detached.
     */
    private com.google.android.gms.location.FusedLocationProviderClient getFusedLocationClient() {
        if (locationClient == null && getActivity() != null) {
            locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        }
        return locationClient;
    }

    /**
     * Built once so that the same instance is both registered and removed; removeLocationUpdates
     * only matches the callback object that was registered. Results with no last location are
     * dropped.
     */
    private com.google.android.gms.location.LocationCallback getLocationCallback() {
        if (locationCallback == null) {
            locationCallback = new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (null != locationResult.getLastLocation()) {
                        presenter.onLocationChanged(locationResult.getLastLocation());
                    }
                }
            };
        }
        return locationCallback;
    }

    /**
     * Adds a fresh map fragment. getMapAsync is only called later, in requestLastLocation, so
     * onMapReady fires after that call rather than here.
     */
    private void showMapFragment() {
        mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.main_activity_fragment_container, mapFragment).commit();
    }

    /**
     * Cancels the notification and both feeds, then clears the map, which also removes the
     * entrance fences. The marker reference is nulled so showLocation does not try to remove a
     * marker the map already cleared. Afterwards the presenter is told tracking is enabled again.
     */
    private void stopTracking() {
        NotificationHelper.cancelTrackerNotification(getContext());
        removeLocationUpdates();
        if (googleMap != null) {
            googleMap.clear();
            userMarker = null;
        }
        presenter.setTrackingEnabled(true);
    }

    /**
     * A new receiver is created on each onResume and replaces the field that onPause unregisters.
     * The action must match the sender's. A missing MESSAGE_RES extra reaches
     * presenter.updateDistance as -1.
     */
    private void registerFinishReceiver() {
        final IntentFilter filter = new IntentFilter("br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.action.FINISH_GPS_REQUEST");
        finishRequestReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    int reason = intent.getIntExtra("MESSAGE_RES", -1);
                    removeLocationUpdates();
                    presenter.updateDistance(reason);
                }
            }
        };
        if (getActivity() != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishRequestReceiver, filter);
        }
    }

    private void unregisterFinishReceiver() {
        if (getActivity() != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishRequestReceiver);
        }
    }

    /**
     * Request code 0 and the same component and action give an intent that matches the earlier one
     * on every call, which lets removeLocationUpdates cancel the request made in
     * startLocationService. FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes its extras.
     */
    private PendingIntent getLocationPendingIntent() {
        Intent locationIntent = new Intent(getActivity(), UpdateLocationBroadcastReceiver.class);
        locationIntent.setAction("br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers.action.PROCESS_UPDATE");
        return PendingIntent.getBroadcast(getActivity(), 0, locationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Does nothing without fine-location permission, and then isServiceRunning keeps its value.
     */
    private void removeLocationUpdates() {
        if (hasLocationPermission()) {
            getFusedLocationClient().removeLocationUpdates(getLocationPendingIntent());
            getFusedLocationClient().removeLocationUpdates(getLocationCallback());
            isServiceRunning = false;
        }
    }

    /**
     * Attaches an empty arguments bundle.
     */
    public static SendPositionFragment newInstance() {
        SendPositionFragment fragment = new SendPositionFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Takes its value from getAccuracy and treats it as meters. Example: 850 gives 0.85, which is
     * at most 1, so the meters string shows 850. 2500 gives 2.5, so the km string shows 2.5. A
     * null or non-positive value hides the distance view.
     */
    private void showDistance(TrackingResult.LocationUpdate locationUpdate) {
        Float distance = locationUpdate.getAccuracy();
        if (distance != null && distance > 0) {
            mDistanceView.setVisibility(View.VISIBLE);
            Float distanceInKm = distance / 1000f;
            if (distanceInKm <= 1) {
                mDistanceTxv.setText(getResources().getString(R.string.gps_distance_only_meters, locationUpdate.getAccuracy()));
            } else {
                mDistanceTxv.setText(getResources().getString(R.string.gps_distance_only_km, distanceInKm));
            }
        } else {
            mDistanceView.setVisibility(View.GONE);
        }
    }

    private void setManageEntranceVisible(Boolean manageEntranceVisible) {
        int visibility = manageEntranceVisible ? View.VISIBLE : View.GONE;
        mManageEntrance.setVisibility(visibility);
    }

    /**
     * Removes only the callback feed; the PendingIntent feed keeps running across pause.
     */
    private void removeFragmentUpdates() {
        if (hasLocationPermission()) {
            getFusedLocationClient().removeLocationUpdates(getLocationCallback());
        }
    }

    /**
     * On SecurityException the flag stays false, so the next LocationUpdate result tries again.
     */
    private void startLocationService() {
        if (isServiceRunning) return;
        try {
            getFusedLocationClient().requestLocationUpdates(getLocationRequest(), getLocationPendingIntent());
            isServiceRunning = true;
            timber.log.Timber.i("startLocationService");
        } catch (SecurityException securityException) {
            showToast2(getResources().getString(R.string.gps_tracker_error));
        }
    }

    /**
     * Removes first so the repeated calls from onResume and requestLastLocation never stack two
     * registrations. Passing a null looper delivers callbacks on the calling thread.
     */
    private void startFragmentLocationUpdates() {
        try {
            removeFragmentUpdates();
            if (hasLocationPermission()) {
                getFusedLocationClient().requestLocationUpdates(getFragmentLocationRequest(), getLocationCallback(), null);
                timber.log.Timber.i("startFragmentLocationUpdates");
            }
        } catch (SecurityException exception) {
            showToast2(getResources().getString(R.string.gps_tracker_error));
        }
    }

    /**
     * Shown for a Stopped result.
     */
    private void showNoEntrancesError() {
        hideAllViews();
        setLoadingVisible(false);
        setInitButtonVisible(false);
        setManageEntranceVisible(false);
        mWarningView.setVisibility(View.VISIBLE);
        mWarningMessage.setText(R.string.gps_client_no_entrances_available_error);
    }

    /**
     * Hides the loading message text; showRequestState's notified branch sets a message right
     * after this.
     */
    public void showLoading() {
        hideAllViews();
        setLoadingVisible(true);
        setInitButtonVisible(false);
        setManageEntranceVisible(false);
        mLoadingMessageTxv.setVisibility(View.GONE);
    }

    /**
     * Resets only the content panels and the notifications container (null hides it). Callers
     * still set the loading view and both buttons themselves.
     */
    private void hideAllViews() {
        mDistanceView.setVisibility(View.GONE);
        mBlurView.setVisibility(View.GONE);
        mInstructionsView.setVisibility(View.GONE);
        mWarningView.setVisibility(View.GONE);
        showNotifications(null);
    }

    private void resetState() {
    }

    private boolean hasLocationPermission() {
        return AppUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Also repositions the manage button. With the init button visible, the manage button sits
     * below it with 30/0/30/20dp margins; otherwise the rule is removed and all four margins are
     * 30dp. The API 17 guard covers removeRule.
     */
    private void setInitButtonVisible(Boolean initButtonVisible) {
        int visibility = initButtonVisible ? View.VISIBLE : View.GONE;
        mInitGpsTracker.setVisibility(visibility);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mManageEntrance.getLayoutParams();

            int leftMargin;
            int topMargin;
            int rightMargin;
            int bottomMargin;

            if (initButtonVisible) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.btn_init_navigation);
                leftMargin = AppUtils.dpToPx(getResources(), 30);
                topMargin = AppUtils.dpToPx(getResources(), 0);
                rightMargin = AppUtils.dpToPx(getResources(), 30);
                bottomMargin = AppUtils.dpToPx(getResources(), 20);
            } else {
                layoutParams.removeRule(RelativeLayout.BELOW);
                leftMargin = AppUtils.dpToPx(getResources(), 30);
                topMargin = AppUtils.dpToPx(getResources(), 30);
                rightMargin = AppUtils.dpToPx(getResources(), 30);
                bottomMargin = AppUtils.dpToPx(getResources(), 30);
            }

            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            mManageEntrance.setLayoutParams(layoutParams);
        }
    }

    /**
     * Names are joined with a leading separator that is stripped later. Example: clients Ana and
     * Beto build ", Ana, Beto", which becomes "Ana, Beto". Two avatars are shown, the text is
     * anchored to the second image and the plural string gets 2. An entry with no client that is
     * not the own user adds no name, but its avatar slot is still filled with nulls and shown.
     */
    private void showNotifications(List<GpsNotification> notifications) {
        if (notifications == null || notifications.size() == 0) {
            mGpsNotificationContainer.setVisibility(View.GONE);
            return;
        }

        mGpsNotificationContainer.setVisibility(View.VISIBLE);
        String displayNames = "";
        String imageURL;
        String name;
        for (int i = 0; i < notifications.size(); i++) {
            imageURL = null;
            name = null;
            GpsNotification notification = notifications.get(i);
            EntranceClient client = notification.getClient();

            if (client != null) {
                name = notifications.get(i).getClient().name;
                displayNames = String.format("%s, %s", displayNames, name);
                imageURL = notifications.get(i).getClient().imageUrl;
            } else if (notification.getOwnUser()) {
                name = getUser().getName();
                displayNames = String.format("%s, %s", displayNames, name);
                imageURL = getUser().getImageURL();
            }

            // Avatar slots exist only for the first three entries.
            if (i < mAvatars.size()) {
               mAvatars.get(i).setNames(imageURL, name);
            }
        }

        for (int i = 0; i < mAvatars.size(); i++){
            if (i >= notifications.size()) {
                mAvatars.get(i).setVisibility(View.GONE);
            } else {
                mAvatars.get(i).setVisibility(View.VISIBLE);
            }
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGpsNotificationTotalDesc.getLayoutParams();
        // Three or more notifications anchor the text to the third image.
        params.startToEnd = notifications.size() == 1 ? R.id.gps_notification_total_img_1 : (notifications.size() == 2 ? R.id.gps_notification_total_img_2 : R.id.gps_notification_total_img_3);

        // The string is either empty or starts with ", ", so dropping two characters removes just
        // the separator.
        if (displayNames.length() > 1) {
            displayNames = displayNames.substring(2);
        }

        if (notifications.size() == 1) {
            mGpsNotificationTotalDesc.setText(getString(R.string.gps_pending_notification_desc, new Object[]{displayNames}));
        } else {
            mGpsNotificationTotalDesc.setText(getString(R.string.gps_pending_notifications_desc, new Object[]{notifications.size(), displayNames}));
        }
    }

    /**
     * Attaches the presenter before starting the callback feed, so early fixes have a view to
     * report to.
     */
    @Override
    public void onResume() {
        super.onResume();
        listener.setLoading(true);
        presenter.attachView(this);
        startFragmentLocationUpdates();
        registerFinishReceiver();
    }

    /**
     * Mirrors onResume. The PendingIntent feed is left running on purpose of the flow: only
     * showRequestState, the finish broadcast and stopTracking remove it.
     */
    @Override
    public void onPause() {
        presenter.detachView();
        listener.setLoading(false);
        removeFragmentUpdates();
        unregisterFinishReceiver();
        super.onPause();
    }

    /**
     * Checks settings using the foreground request, with always-show set. Listeners registered
     * with the activity are dropped when it stops. On success, a missing permission opens the
     * forced permissions flow; otherwise the presenter sends the position and the permission
     * helper runs. On failure, a resolvable error is passed to the permissions flow; other errors
     * open it only if permission is missing.
     */
    public void checkLocationSettings() {
        if (getActivity() == null) {
            return;
        }

        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addLocationRequest(getFragmentLocationRequest());

        builder.setAlwaysShow(true);

        com.google.android.gms.tasks.Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());

        result.addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Stops when isUnavailable() reports true, so a late task result draws nothing.
                if (isUnavailable()) {
                    return;
                }

                if (!hasLocationPermission()) {
                    showPermissionsFragment(null, true);
                    return;
                }

                presenter.sendPosition();

                LocationPermissions.requestLocationPermission(SendPositionFragment.this);
            }
        });

        result.addOnFailureListener(getActivity(), new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (isUnavailable()) {
                    return;
                }

                // When the error is not resolvable and permission is already held, nothing
                // happens.
                if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
                    showPermissionsFragment((com.google.android.gms.common.api.ResolvableApiException) e, false);
                } else if (!hasLocationPermission()) {
                    showPermissionsFragment(null, false);
                }
            }
        });
    }

    /**
     * Shows the no-selectable-entrances message through the listener, with an empty click action.
     */
    @Override
    public void hideLoading() {
        listener.showActions(R.string.gps_client_no_selectable_entrances_error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, null);
    }

    /**
     * While tracking, a modal whose option callback is this fragment is shown. Otherwise
     * onOptionSelected(null) is called directly, so the presenter receives a null message.
     */
    @Override
    public void showInstructions() {
        if (presenter.isTracking()) {
            GpsModalFragment dialog = GpsModalFragment.FACTORY.newInstance();
            dialog.setOptionSelectListener(this);
            listener.showFragmentDialog(dialog, "GpsModalFragment");
        } else {
            onOptionSelected(null);
        }
    }

    /**
     * Opens the tracker options dialog, whose four choices map to the four option callbacks near
     * the end of this class.
     */
    @Override
    public void showWarning() {
        TrackerOptionsFragment dialog = TrackerOptionsFragment.FACTORY.newInstance();
        dialog.setListener(this);
        listener.showFragmentDialog(dialog, "TrackerOptionsFragment");
    }

    /**
     * Opens the profile-picture menu activity for the current session user.
     */
    @Override
    public void hideWarning() {
        ActivityLauncher.openMenuActivity(
                getActivity(),
                new MenuItem("UPDATE_PROFILE_PIC"),
                ChangeProfilePicFragment.FACTORY.createArguments(getSessionManager().getCurrentUser()),
                false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.send_position_fragment, container, false);
    }

    /**
     * Re-runs the settings check so the success path can reach presenter.sendPosition.
     */
    @Override
    public void onPermissionGranted() {
        checkLocationSettings();
    }

    /**
     * The permissions child sees every result first, then the codes below are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionsFragment != null) {
            permissionsFragment.onActivityResult(requestCode, resultCode, data);
        }

        // For request 4 with result -20 and data, the presenter is attached again before use,
        // since onActivityResult runs before onResume. The unwrapped list is unchecked.
        if (requestCode == 4 && resultCode == -20 && data != null) {
            presenter.attachView(this);
            List entranceClients = (List) org.parceler.Parcels.unwrap(data.getParcelableExtra("REQUEST_OBJ_DATA"));
            presenter.setStudents(entranceClients);
        }

        // For request 10, OK sends the position and CANCELED shows an error; any other result code
        // is ignored.
        if (requestCode == 10) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    presenter.sendPosition();
                    break;
                case Activity.RESULT_CANCELED:
                    showMessageRes(R.string.gps_disable_error);
                    break;
            }
        }
    }

    /**
     * Passes the result both to the permissions child and to LocationPermissions, the
     * permissions.dispatcher helper that also drives showLocationPermissionDialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsFragment != null) {
            permissionsFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        LocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Removes the old marker before adding the new one, so at most one own-position marker exists.
     * The camera jumps to zoom 16. A null location, or a map that is not ready, leaves the map as
     * it is.
     */
    @Override
    public void showLocation(Location location) {
        if (location != null && googleMap != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (userMarker != null) {
                userMarker.remove();
                userMarker = null;
            }
            userMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_person_pin_circle_gray_48dp))
                    .title("Sua Posição")
                    .visible(true));
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 16.f));
        }
    }

    /**
     * The cancel item is shown only while sending, and the listener's status switches between the
     * selected title and the plain title.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (statusItem == null) return;
        if (isSendingActive()) {
            menu.findItem(R.id.action_cancel).setVisible(true);
            listener.showStatus(true, statusItem.getSelectedTitle(), null);
        } else {
            menu.findItem(R.id.action_cancel).setVisible(false);
            listener.showStatus(false, statusItem.getTitleID(), statusItem.getTitle());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.gps_tracker_menu, menu);
    }

    /**
     * Order matters: views are bound first because every state method uses them, and
     * isServiceRunning is set before anything can start the service. The map fragment is added
     * before checkLocationSettings, whose path can reach requestLastLocation and getMapAsync.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        getToolbarHelper().inject(this);

        statusItem = new MenuItem("ESTOU_CHEGANDO");
        isServiceRunning = false;


        if (getContext() != null) {
            // listener.getCurrentPosition() is used as the tint color for both buttons and the
            // manage text.
            mInitGpsTracker.setBackground(ImageUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.round_shape_white), listener.getCurrentPosition()));
            mManageEntrance.setTextColor(listener.getCurrentPosition());
            mManageEntrance.setBackground(ImageUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.round_shape_transparent_background), listener.getCurrentPosition()));
        }

        showMapFragment();
        checkLocationSettings();
    }

    /**
     * isSending is reset before dispatching, so only a LocationUpdate turns it back on. A null or
     * unknown result changes no views. Invalidating the menu makes onPrepareOptionsMenu reread
     * isSending.
     */
    @Override
    public void showTrackingState(TrackingResult trackingResult) {
        isSending = false;
        if (null != trackingResult) {
            if (trackingResult instanceof TrackingResult.Idle) {
                showLoading();
            }  else if (trackingResult instanceof TrackingResult.StatusUpdate) {
                showRequestState((TrackingResult.StatusUpdate) trackingResult);
            } else if (trackingResult instanceof TrackingResult.Failure) {
                showErrorState((TrackingResult.Failure) trackingResult);
            } else if (trackingResult instanceof TrackingResult.LocationUpdate) {
                showLocationUpdate((TrackingResult.LocationUpdate) trackingResult);
            } else if (trackingResult instanceof TrackingResult.Stopped) {
                showNoEntrancesError();
            }
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Stores the map, then asks the presenter for pending notifications, which come back as a
     * status to draw on it.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        googleMap = map;
        presenter.checkPendingNotifications();
    }

    /**
     * The positive action continues the permission request and the negative one cancels it.
     */
    public void showLocationPermissionDialog(permissions.dispatcher.PermissionRequest request) {
        listener.showActions(R.string.localization_permission_request, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.proceed();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.cancel();
            }
        });
    }

    @Override
    public void onOptionSelected(String message) {
        presenter.showMessage(message);
    }

    /**
     * Passes this fragment along with the selectable list.
     */
    @Override
    public void showStudents(List<SelectableItem> studentsAndClients) {
        EntranceSelectFragment.start(getActivity(), studentsAndClients, this);
    }

    /**
     * Leaving needs confirmation only while sending is active.
     */
    public boolean shouldConfirmExit() {
        return isSendingActive();
    }

    /**
     * Stops all tracking before the base setup continues.
     */
    @Override
    public void onPreSetup() {

        super.onPreSetup();
        stopTracking();
    }

    /**
     * The last known location may be null; it is forwarded as is. The callback feed and the map
     * request start only here, after permission. A SecurityException is only logged.
     */
    public void requestLastLocation() {
        try {
            getFusedLocationClient().getLastLocation().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    presenter.onLocationChanged(location);
                }
            });
            startFragmentLocationUpdates();
            mapFragment.getMapAsync(this);
        } catch (SecurityException exception) {
            timber.log.Timber.e("SecurityException");
        }
    }

    public void showPermissionDenied() {
        showMessageRes(R.string.localization_permission_request_denied);
    }

    public void showPermissionNeverAskAgain() {
        showMessageRes(R.string.localization_permission_request_on_never_show_again);
    }

    /**
     * The first option turns GPS off in the presenter and the second turns it on.
     */
    @Override
    public void onFirstOptionSelected() {
        presenter.setGpsEnabled(false);
    }

    @Override
    public void onSecondOptionSelected() {
        presenter.setGpsEnabled(true);
    }

    /**
     * The third option loads entrances and the fourth loads notifications; each result comes back
     * through showEntrances or showGpsNotifications.
     */
    @Override
    public void onThirdOptionSelected() {
        presenter.loadEntrances();
    }

    @Override
    public void onFourthOptionSelected() {
        presenter.loadGpsNotifications();
    }

    public Boolean isSendingActive() {
        if (isSending == null) {
            isSending = false;
        }
        return isSending;
    }

    /**
     * Foreground request: 5 s interval and fastest interval, high accuracy and a 5 s max wait,
     * built once and reused by both the updates and the settings check.
     */
    public LocationRequest getFragmentLocationRequest() {
        if (fragmentLocationRequest == null) {
            fragmentLocationRequest = new LocationRequest();
            fragmentLocationRequest.setInterval(5 * 1000L);
            fragmentLocationRequest.setFastestInterval(5 * 1000L);
            fragmentLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            fragmentLocationRequest.setMaxWaitTime(5 * 1000L);
        }
        return fragmentLocationRequest;
    }

    /**
     * Background request: same 5 s cadence, with a 1 s max wait so fixes reach the receiver
     * without being held back.
     */
    public LocationRequest getLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(5 * 1000L);
            locationRequest.setFastestInterval(5 * 1000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setMaxWaitTime(1000L);
        }
        return locationRequest;
    }

    /**
     * The screen counts as detailed only while the presenter's state is a LocationUpdate.
     */
    @Override
    public boolean isDetailed() {
        return presenter.getTrackingState() instanceof TrackingResult.LocationUpdate;
    }

    /**
     * Returns a string resource id as the request code.
     */
    @Override
    public int getRequestCode() {
        return R.string.gps_client_exit_activity;
    }

    /**
     * Pops the child back stack to the entry tagged with the permissions class name and hides its
     * container.
     */
    @Override
    public void onFlowComplete() {
        getChildFragmentManager().popBackStack(CheckLocationPermissionsFragment.class.getSimpleName(), 0);
        mPermissionsFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showEntrances(List<Entrance> entrances) {
        ManageEntrancesActivity.start(getActivity(), entrances);
    }

    @Override
    public void showGpsNotifications(List<GpsNotification> notifications) {
        SimpleFragmentActivity.start(
                getActivity(),
                EditGpsNotificationsFragment.FACTORY.newInstance(notifications),
                "EditGpsNotificationsFragment",
                false);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    /**
     * Each entrance gets a titled marker and a filled circle. The radius is truncated to whole
     * meters, so 150.7 gives 150. Nothing is drawn without an activity or a ready map.
     */
    public void showEntranceFences(List<Entrance> entrances) {
        if (getActivity() == null) {
            return;
        }
        if (googleMap != null) {
            for (Entrance entrance : entrances) {
                LatLng latLng = new LatLng(entrance.getLatitude(), entrance.getLongitude());
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                                .position(latLng)
                                .title(entrance.getName())
                        .visible(true)
                );
                googleMap.addCircle(new com.google.android.gms.maps.model.CircleOptions()
                        .center(latLng)
                        .radius((double) entrance.getVirtualRadiusFence().intValue())
                        .strokeColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray))
                        .fillColor(0x550000FF)
                        .strokeWidth(0.0F));
            }
        }
    }

    /**
     * Cancel from the menu stops tracking the same way onPreSetup does.
     */
    @Override
    public void onMenuItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            stopTracking();
        }
    }

    /**
     * Releases the ButterKnife bindings made in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the LIST_PERMISSIONS resource item.
     */
    @Override
    public void showDistance() {
        ActivityLauncher.openResourceItem(getActivity(), null, new MenuItem("LIST_PERMISSIONS"));
    }

    /**
     * The manage button, the init button and the notification container each forward to one
     * presenter call.
     */
    @OnClick(R.id.btn_manage_entrance)
    public void onInitManageEntranceClick() {
        presenter.showVisibleEntrances();
    }

    @OnClick(R.id.btn_init_navigation)
    public void onInitNavigationClick() {
        presenter.startTracking();
    }

    @OnClick(R.id.gps_pending_notifications_container)
    public void onPendingNotificationClick() {
        presenter.onManageEntranceClick();
    }


}
