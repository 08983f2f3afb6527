/*
 * Handles intents carrying location results and intents asking to cancel tracking. A location
 * result is passed with the current user to notifyArrival, whose answer comes back in onResult;
 * that removes closed notices from the open list, checks whether any cached entrance still ends in
 * the future, and ends tracking when nothing is open or no entrance is still running.
 * finishTracking clears the tracker state, optionally reports a cancel for all notice ids,
 * broadcasts a finish message and sets isFinishing before connecting a GoogleApiClient, whose
 * onConnected then removes the location updates.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BiCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.AvisosRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ClosedNoticesList;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationContent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.ProximityUpdate;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GpsTrackerIntentService extends IntentService implements ExceptionCallback, BiCallback<ProximityUpdate, ClosedNoticesList>,GoogleApiClient.ConnectionCallbacks {

    public SessionManager dataRepository;
    public GpsTrackerService gpsRepository;
    private Context context;
    /**
     * Built at most once per service instance by buildGoogleApiClient and only used to stop
     * updates.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Gate for removeLocationUpdates: reset to false for every intent and set true by
     * finishTracking before it connects the client, so a connection only unregisters updates when
     * tracking is ending.
     */
    private boolean isFinishing;

    public GpsTrackerIntentService() {
        super(GpsTrackerIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        ((DefaultApplication) context).getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        this.isFinishing = false;
        if(intent == null) return;

        // A cancel request wins over any location result carried by the same intent.
        Boolean cancelRequisition = intent.getBooleanExtra("SHOULD_CANCEL", false);
        // extractResult returns null when the intent carries no location result, in which case
        // nothing happens.
        LocationResult locationResult = LocationResult.extractResult(intent);
        if(cancelRequisition) {
            finishTracking(R.string.gps_client_user_cancel, true);
        }else if(locationResult != null){
            if (Build.VERSION.SDK_INT >= 26) {
                Notification notification = NotificationHelper.createTrackerNotification(context);
                startForeground(-100, notification);
            }
            requestLocationUpdate(locationResult.getLastLocation());
        }
    }

    @Override
    public void onExceptionResponse(Exception ex) {

    }

    @Override
    public void onConnectionSuspended(int code) {

    }

    private void removeLocationUpdates(){
        // Both checks are needed: onConnected runs for every connection, but updates are removed
        // only while finishing, after which the client is disconnected.
        if (googleApiClient.isConnected()) {
            if(isFinishing){
                PendingIntent pendingIntent = NotificationHelper.createUpdateLocationIntent(context);

                com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, pendingIntent);
                googleApiClient.disconnect();
                timber.log.Timber.d("Pending Intent Removed");
            }
        }
    }

    private void finishTracking(int messageRes, boolean cancel) {
        // Read before refresh and clearEntrances, so the cancel call gets the ids as they stood
        // before those calls.
        List<GpsNotification> notifications = this.gpsRepository.getNotifications();
        this.gpsRepository.refresh();
        this.gpsRepository.clearEntrances();

        ArrayList<Integer> noticeIds = new ArrayList<>();
        for(GpsNotification notification : notifications){
            noticeIds.add(notification.getId());
        }

        // Only the user cancel path sends the cancel status; the finish paths from onResult pass
        // false. The reply is not awaited, so the rest of the teardown runs right away.
        if(cancel) {
            gpsRepository.sendStatusUpdate(new AvisosRequest(noticeIds, "CANCELAR"), new Callback<NotificationContent>() {
                @Override
                public void onSuccess(NotificationContent response) {
                    // the response is ignored
                }

                @Override
                public void onError(Exception ex) {
                    GpsTrackerIntentService.this.onExceptionResponse(ex);
                }
            });
        }

        // Must be set before buildGoogleApiClient, because the connection it starts calls
        // removeLocationUpdates, which does nothing unless this is true.
        isFinishing = true;

        gpsRepository.cancelNotification(messageRes);
        buildGoogleApiClient(context);
        broadcastFinish(messageRes);
        NotificationHelper.cancelActionNotification(context);
    }

    private void broadcastFinish(int message) {
        Intent localIntent = new Intent("br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.action.FINISH_GPS_REQUEST").putExtra("MESSAGE_RES", message);
        // Broadcasts the Intent to receivers in this application.
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }

    private void requestLocationUpdate(Location location) {
        this.gpsRepository.notifyArrival(this.dataRepository.getCurrentUser(), location, this, this);
    }

    /**
     * Builds and connects a GoogleApiClient, once.
     */
    private void buildGoogleApiClient(Context context) {
        if (googleApiClient != null) return;

        googleApiClient = new GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .addApi((Api) com.google.android.gms.location.LocationServices.API)
            .build();

        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        removeLocationUpdates();
    }

    @Override
    public void onResult(ProximityUpdate proximityUpdate, ClosedNoticesList closedNoticesList) {
        // openedNotifications is a copy so removals do not change the list read from
        // gpsRepository.
        List<GpsNotification> notifications = gpsRepository.getNotifications();
        List<GpsNotification> openedNotifications = new ArrayList<>(notifications);
        SparseArray<Entrance> entranceCache = gpsRepository.getEntranceCache();

        // Example: open ids 1, 2, 3 and closed [2] leave [1, 3], which is shown; if no notices are
        // closed the shown list is left as is.
        if(closedNoticesList.getAvisosEncerrados().size() > 0){
            //pull out closed notifications from open notifications
            for(Integer id : closedNoticesList.getAvisosEncerrados()){
                for(GpsNotification notification : notifications){
                    if(notification.getId().compareTo(id) == 0){
                        openedNotifications.remove(notification);
                        break;
                    }
                }
            }

            this.gpsRepository.showNotifications(openedNotifications);
        }

        // finished unless some cached entrance still ends in the future
        Boolean requestFinished = true;
        // Example: an entrance ending ten minutes from now keeps tracking alive; if all cached
        // entrances have ended, or the cache is null or empty, the request counts as finished.
        if(entranceCache != null && entranceCache.size() > 0){
            Date now = Calendar.getInstance(Locale.getDefault()).getTime();
            for(int i = 0; i < entranceCache.size(); i++){
                Entrance entrance = entranceCache.get(entranceCache.keyAt(i));
                if(entrance != null && entrance.getFinalTime().after(now)){
                    requestFinished = false;
                    break;
                }
            }
        }

        // requestFinished picks the error_message string even if notices remain open, while all
        // notices closed with an entrance still running picks the plain finished message; cancel
        // is false, so no cancel status is sent.
        if(openedNotifications.size() == 0 || requestFinished){
            int message = requestFinished ? R.string.gps_client_finished_notifications_error_message :
                    R.string.gps_client_finished_notifications_message;
            finishTracking(message, false);
        }
    }
}
