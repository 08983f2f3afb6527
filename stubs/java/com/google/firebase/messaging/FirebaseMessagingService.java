// Stand-in for Firebase Messaging's FirebaseMessagingService: no push server is reachable here, so messages reach onMessageReceived only when a run hands one over.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
