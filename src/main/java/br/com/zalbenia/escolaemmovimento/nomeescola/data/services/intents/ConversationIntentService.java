/*
 * Refreshes the current user's conversations in the background and reports the outcome through a
 * local broadcast. onHandleIntent exits when nobody is signed in. Otherwise it asks
 * ConversationService to load conversations, and the success or error callback broadcasts status
 * "0" or "-1" under the action and extra names used by broadcastStatus. The loaded list itself is
 * not passed on.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Intent;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ConversationService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;

import com.android.volley.Response;

import java.util.List;

public class ConversationIntentService extends IntentService {

    public ConversationIntentService() {
        super(ConversationIntentService.class.getName());
    }

    protected void onHandleIntent(Intent intent) {

        SessionManager manager = SessionManager.getInstance(this);
        User user = manager.getCurrentUser();

        // With no signed-in user no request is made and nothing is broadcast, so receivers hear
        // nothing for this start.
        if (user == null) {
            return;
        }

        ConversationService messagingService = new ConversationService(this);

        messagingService.loadConversations(user, new Response.Listener<List<SessionDetails>>() {
            @Override
            public void onResponse(List<SessionDetails> sessionDetails) {
                broadcastStatus("0");
            }

        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception exception) {

                broadcastStatus("-1");
            }
        });
    }

    private void broadcastStatus(String result) {
        // LocalBroadcastManager delivers only inside this app's process; receivers must register
        // for this exact action string and read the status from this extra.
        Intent localIntent = new Intent("ConversationIntentService.BROADCAST_ACTION").putExtra("ConversationIntentService.STATUS_REQUEST", result);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
