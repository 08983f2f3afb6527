/*
 * Declares a background service whose handler does nothing with the intents it receives.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Intent;

public class PermissionIntentService extends IntentService {
    public PermissionIntentService() {
        super(PermissionIntentService.class.getName());
    }

    protected void onHandleIntent(Intent intent) {
    }
}
