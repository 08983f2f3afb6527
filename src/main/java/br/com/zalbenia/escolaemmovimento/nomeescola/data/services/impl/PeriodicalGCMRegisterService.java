/*
 * Registers the device's push token with the backend once a user is logged in. onHandleWork starts
 * a timer that ticks every retryInterval milliseconds. Each tick waits for a session user, uses
 * registerDeviceToken to fetch the instance id and token into SessionManager, and once a token is
 * held stops the timer and calls registerPushToken. A non-null timer field keeps a second polling
 * loop from starting while one runs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.PushTokenService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class PeriodicalGCMRegisterService extends JobIntentService {

    private Timer timer;
    private final int retryInterval = 2000;

    public PushTokenService registerService;

    /**
     * This stays null until an id is fetched, and ticks keep retrying while it is null; only a
     * thrown exception in registerDeviceToken sets it back to null.
     */
    String token = null;
    private User user;
    private Context context;

    public static void enqueueRegister(Context context, Intent intent) {
        // 1000 is the job id this work uses in JobIntentService's queue.
        enqueueWork(context, PeriodicalGCMRegisterService.class, 1000, intent);
    }

    private User getCurrentUser() {
        // Caches the first non-null session user; while no one is logged in, each call asks
        // SessionManager again.
        if (user == null) {
            user = SessionManager.getInstance(this).getCurrentUser();
        }
        return user;
    }

    @Override
    protected void onHandleWork(Intent intent) {

        if (timer != null) {
            return;
        }

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getCurrentUser() == null) {
                    return;
                }
                registerDeviceToken();
                if (token != null) {
                    // The timer is cleared before the network call, so an error callback can start
                    // a fresh loop through onHandleWork.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    registerService.registerPushToken(true, new Callback<PushTokenRequest>() {
                        @Override
                        public void onSuccess(PushTokenRequest ignored) {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The new loop's first tick runs at once with token still set, so
                            // registration is retried without the 2000 ms wait.
                            onHandleWork(new Intent());
                        }
                    });
                }
            }
        }, 0, retryInterval);
    }

    public void registerDeviceToken() {
        FirebaseInstanceId firebaseInstance = FirebaseInstanceId.getInstance();
        try {
            // Both fetches are skipped once a token is held; if either throws, token is reset so
            // the next tick tries again.
            if (getCurrentUser() != null && token == null) {

                token = firebaseInstance.getId();
                SessionManager.getInstance(context).saveToken(token);
                SessionManager.getInstance(context).saveUserToken(firebaseInstance.getToken());

                Timber.d("Token FCM obtido");
            }

        } catch (Exception e) {
            token = null;
            Timber.e(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getApplicationContext();
        ((DefaultApplication) context).getAppComponent().inject(this);
    }
}
