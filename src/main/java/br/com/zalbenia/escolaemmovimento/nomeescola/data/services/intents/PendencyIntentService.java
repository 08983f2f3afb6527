/*
 * Asks PendencyCacheService for pending items newer than a stored timestamp and broadcasts a
 * status string. onHandleIntent reads the signed-in user and the timestamp stored under the
 * pendency preference keys. It then passes itself as both the error listener and the response
 * listener. onExceptionResponse broadcasts "0" and onResponse broadcasts "-1"; the fetched list is
 * not used here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Intent;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencyCacheService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.android.volley.Response;

import java.sql.Timestamp;
import java.util.List;

public class PendencyIntentService extends IntentService implements ExceptionCallback, Response.Listener<List<NewsEntry>> {

    public PendencyIntentService() {
        super(PendencyIntentService.class.getName());
    }

    protected void onHandleIntent(Intent intent){

        SessionManager manager = SessionManager.getInstance(this);
        User user = manager.getCurrentUser();

        if (user == null) {
            return;
        }

        // The stored timestamp is looked up for this user, so each account fetches from its own
        // reference point.
        Timestamp referenceTimestamp = SessionManager.getInstance(this).getTimestampPreference(user, AppConstants.PENDENCY_PREFERENCES, AppConstants.PENDENCY_TIMESTAMP);

        PendencyCacheService cacheService = new PendencyCacheService(this);

        // The same object handles both outcomes through the two interfaces it implements.
        cacheService.fetchItemsSince(user, referenceTimestamp, this, this);
    }

    @Override
    public void onExceptionResponse(Exception exception) {

        broadcastStatus("0");
    }

    @Override
    public void onResponse(List<NewsEntry> pendencies) {

        broadcastStatus("-1");
    }

    /**
     * Sends a local broadcast inside the app process under this class's action and extra names.
     */
    private void broadcastStatus(String result){
        Intent localIntent = new Intent("PendencyIntentService.BROADCAST_ACTION").putExtra("PendencyIntentService.STATUS_REQUEST", result);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
