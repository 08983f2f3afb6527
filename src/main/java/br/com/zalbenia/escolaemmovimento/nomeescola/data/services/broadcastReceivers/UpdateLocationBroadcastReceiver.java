/*
 * Forwards a location broadcast to GpsTrackerIntentService by copying the received intent, so its
 * action, data and extras go along, and pointing the copy at the service class.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.GpsTrackerIntentService;

import timber.log.Timber;

public class UpdateLocationBroadcastReceiver extends BroadcastReceiver {

    // Hands the location update (the intent's extras) on to the tracker service.
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Location update");
        Intent serviceIntent = new Intent(intent).setClass(context, GpsTrackerIntentService.class);
        // From API 26 on, a foreground start is used; the service must then call startForeground
        // promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
