/*
 * Re-broadcasts a connection status to receivers inside this app whenever this receiver fires,
 * using the boolean from AppUtils.isNetworkAvailable.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public class InternetStatusReceiver extends BroadcastReceiver {

    public static final String ACTION_CONNECTION_STATUS = "br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications.action.CONNECTION_STATUS";

    private void sendConnectionStatus(Context context, Boolean isOnline){
        Intent getConnectionStatus = new Intent(ACTION_CONNECTION_STATUS);
        // Restricting the intent to this package keeps other apps from receiving the status.
        getConnectionStatus.setPackage(context.getPackageName());
        getConnectionStatus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getConnectionStatus.putExtra("STATUS_INTERNET",isOnline);
        // Carries the inverse of the status, so an online result sends false under the platform's
        // no-connectivity key.
        getConnectionStatus.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !isOnline);
        context.sendBroadcast(getConnectionStatus);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sendConnectionStatus(context, AppUtils.isNetworkAvailable(context));
    }
}
