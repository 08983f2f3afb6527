/*
 * Loads the signed-in user's support requests and broadcasts "0" on success or "-1" on error.
 * onCreate injects requisitionService from the application's component. onHandleIntent then calls
 * fetchRequestsByText, passing the user and the user's internal key. Only the status is passed on,
 * not the response body.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public class RequisitionIntentService extends IntentService {

    @Inject public AttendanceService requisitionService;

    public RequisitionIntentService() {
        super(RequisitionIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((DefaultApplication) getApplicationContext()).getAppComponent().inject(this);
    }

    protected void onHandleIntent(Intent intent) {

        // Without a user no call is made and nothing is broadcast.
        User user = SessionManager.getInstance(this).getCurrentUser();

        if (user == null) {
            return;
        }

        this.requisitionService.fetchRequestsByText(user, user.getUserInternalKey(), new Callback<SupportResponse>() {
            @Override
            public void onSuccess(SupportResponse result) {
                broadcastStatus("0");
            }

            @Override
            public void onError(Exception exception) {
                broadcastStatus("-1");
            }
        });
    }

    /**
     * Receivers listen for this local action and read the status string from the extra.
     */
    private void broadcastStatus(String result) {
        Intent localIntent = new Intent("RequisitionIntentService.BROADCAST_ACTION").putExtra("RequisitionIntentService.STATUS_REQUEST", result);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
