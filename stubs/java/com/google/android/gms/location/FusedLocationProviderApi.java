// Stand-in for Play services' FusedLocationProviderApi: the GoogleApiClient-style call the app makes to stop location updates.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FusedLocationProviderApi {
    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent);
}
