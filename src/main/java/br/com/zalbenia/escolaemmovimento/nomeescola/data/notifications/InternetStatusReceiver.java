/*
 * Re-broadcasts connectivity changes: onReceive asks AppUtils.isNetworkAvailable and sends a new
 * CONNECTIVITY_ACTION broadcast carrying that Boolean result.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public class InternetStatusReceiver extends BroadcastReceiver {

    private void sendConnectionStatus(Context context, Boolean isOnline){
        Intent getConnectionStatus = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        getConnectionStatus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Listeners must read the result from this "STATUS_INTERNET" extra, which the system's own
        // connectivity broadcasts do not carry.
        getConnectionStatus.putExtra("STATUS_INTERNET",isOnline);
        context.sendBroadcast(getConnectionStatus);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sendConnectionStatus(context, AppUtils.isNetworkAvailable(context));
    }
}
