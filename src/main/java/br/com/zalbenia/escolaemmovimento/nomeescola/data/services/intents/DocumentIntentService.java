/*
 * Fetches folder counters for the signed-in user's documents and broadcasts the resulting status.
 * onCreate injects documentService and session from the application's component, and this must
 * happen before onHandleIntent reads them. onHandleIntent builds a TokenTimestamp that carries
 * only the user's token and calls fetchFolderCounters. It then relays either the returned record's
 * status or "-1" through NotificationHelper, using this service's action and extra names.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.DocumentRecord;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.d.a.TokenTimestamp;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.NotificationHelper;

public class DocumentIntentService extends IntentService {

    /**
     * The application context is kept for the injector cast and for the broadcasts sent from the
     * callbacks.
     */
    private Context appContext;

    @Inject public ContentService documentService;
    @Inject public SessionManager session;

    public DocumentIntentService() {
        super(DocumentIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the app's Application class to be DefaultApplication; injection fills
        // the @Inject fields.
        appContext = getApplicationContext();
        ((DefaultApplication) appContext).getAppComponent().inject(this);
    }

    protected void onHandleIntent(Intent intent) {

        User user = session.getCurrentUser();

        if (user == null) {
            return;
        }

        // Only the token is set here; no timestamp is assigned before the call.
        TokenTimestamp tokenTimestamp = new TokenTimestamp();
        tokenTimestamp.setToken(user.getToken());

        documentService.fetchFolderCounters(user, tokenTimestamp, new Callback<DocumentRecord>() {
            @Override
            public void onSuccess(DocumentRecord result) {
                // Receivers get the server's status string unchanged, while the error path always
                // sends "-1".
                NotificationHelper.sendBroadcastMessage(appContext,
                        "DocumentIntentService.BROADCAST_ACTION",
                        result.getStatus(),
                        "DocumentIntentService.STATUS_REQUEST");
            }

            @Override
            public void onError(Exception exception) {
                NotificationHelper.sendBroadcastMessage(appContext,
                        "DocumentIntentService.BROADCAST_ACTION",
                        "-1",
                        "DocumentIntentService.STATUS_REQUEST");
            }
        });
    }
}
