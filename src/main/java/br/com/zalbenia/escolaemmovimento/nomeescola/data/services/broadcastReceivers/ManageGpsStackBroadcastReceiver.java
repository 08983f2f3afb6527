/*
 * On every broadcast it receives, this logs a background-task line and starts the GPS stack intent
 * service, so that service runs once per delivery.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentService;

import timber.log.Timber;

public class ManageGpsStackBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Background Task");
        context.startService(new Intent(context, ManageGpsStackIntentService.class));
    }
}
