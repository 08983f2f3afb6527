// Stand-in for Firebase Messaging's FirebaseMessagingService: no push server is reachable here, so messages reach onMessageReceived only when a run hands one over.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** As the real service: a delivered message (action com.google.android.c2dm.intent.RECEIVE) carries its data as extras. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only messages are handled; Firebase also passes new tokens to onNewToken.
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && intent.getExtras() != null) {
            java.util.Map<String, String> data = new java.util.HashMap<>();
            for (String key : intent.getExtras().keySet()) {
                data.put(key, String.valueOf(intent.getExtras().get(key)));
            }
            onMessageReceived(new RemoteMessage.Builder("stand-in").setData(data).build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
