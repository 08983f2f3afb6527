/*
 * Service that calls updateEntranceModal every five seconds for a list of entrances and notifies
 * the user when filtering turns up matching notices. onStartCommand reads the entrances and a
 * timestamp from the intent and starts a Timer whose task makes that call; the response arrives in
 * onResponse, onStackLoaded stores the new timestamp for the next poll and hands entrances and
 * notices to the filter, whose result comes back in onFinishFilter and, if not empty, posts a
 * notification that opens the main activity. Task removal or destruction stops the timer and
 * refreshes entrances.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.EntranceNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.FilterResultListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.f.NotificationsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;

import com.android.volley.Response;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

public class ManageGpsStackIntentService extends Service implements FilterResultListener, ExceptionCallback, Response.Listener {

    public SessionManager dataRepository;
    public GpsTrackerService gpsRepository;
    public EntranceNotificationFilter stackPoller;
    public Context context;
    private Timer timer;
    private TimerTask timerTask;
    private Runnable runnable;
    private List<Entrance> entrances;
    /**
     * Cursor sent with each poll; replaced by the timestamp of every loaded response, so the next
     * tick uses the latest one.
     */
    private String timestamp;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ((DefaultApplication) context).getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras the service stops at once; with extras but no entrances it stays started
        // without polling.
        if (intent.getExtras() != null) {
            entrances = Parcels.unwrap(intent.getParcelableExtra("ENTRANCES"));
            timestamp = intent.getStringExtra("TIMESTAMP");

            if (entrances != null) {
                startPolling();
            }
        } else {
            stopSelf();
        }

        // With START_NOT_STICKY, if the process is killed the system does not restart the service
        // until a new start request.
        return START_NOT_STICKY;
    }

    private void startPolling(){
        // Stopping first keeps a repeated start from leaving an earlier timer running alongside
        // the new one.
        stopPolling();

        // The runnable is built once but reads entrances and timestamp when it runs, so later
        // changes to those fields reach the next poll.
        if(runnable == null){
            runnable = new Runnable() {
                @Override
                public void run() {
                    gpsRepository.updateEntranceModal(dataRepository.getCurrentUser(), entrances, timestamp, ManageGpsStackIntentService.this, ManageGpsStackIntentService.this);
                }
            };
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runnable.run();
            }
        };
        // Delay 0 and period 5000 ms: the first poll runs at once on the Timer's thread, then
        // every 5 seconds, e.g. at 0, 5, 10 seconds.
        timer.schedule(timerTask,0,5000);
    }

    private void stopPolling(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Runs from both onTaskRemoved and onDestroy; the null checks in stopPolling make the second
     * pass over the timer fields do nothing.
     */
    private void cleanupOnTaskRemoved(){
        Log.d("onTaskRemoved", "onTaskRemoved");
        stopPolling();

        gpsRepository.refreshEntrances();
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        cleanupOnTaskRemoved();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanupOnTaskRemoved();
    }

    @Override
    public void onExceptionResponse(Exception ex) {
    }

    @Override
    public void onFinishFilter(Object notificationsObj, Bundle bundle) {
        this.showStackNotification((List<GpsNotification>) notificationsObj, bundle);
    }

    public void showStackNotification(List<GpsNotification> nots, Bundle bundle) {
        if (nots == null) return;
        if(nots.size() > 0) {
            Intent intent = MainBaseActivity.createIntent(context, dataRepository.getPermissionsUrl(dataRepository.getCurrentUser()), dataRepository.getUserPermissions(dataRepository.getCurrentUser()));
            intent.putExtra("ENTRANCES", Parcels.wrap(entrances));
            intent.putExtra("OPEN_MANAGE_STACK", true);
            // With CLEAR_TOP, an existing instance of the activity in the task is brought forward
            // with activities above it cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NotificationHelper.showActivityNotification(getApplicationContext(),
                    intent,
                    getApplicationContext().getResources().getString(R.string.send_position_fragment_action_bar_title),
                    getApplicationContext().getResources().getString(R.string.gps_manage_stack_new_item));
        }
    }

    /**
     * Stores the returned timestamp and filters the entrances against the returned notices.
     */
    public void onStackLoaded(NotificationsResponse response) {
        this.timestamp = response.getTimestamp();
        this.stackPoller.filterEntrances(entrances, response.getAvisos(), "EM_ANDAMENTO", this);
    }

    @Override
    public void onResponse(Object response) {
        this.onStackLoaded((NotificationsResponse) response);
    }
}
