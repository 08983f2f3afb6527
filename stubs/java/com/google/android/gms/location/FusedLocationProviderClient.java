// Stand-in for Play services' FusedLocationProviderClient: positions come from android.location.LocationManager (so a run can feed them through Robolectric's shadow), with no Google Play services app.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    // Update requests of every client, by their LocationCallback or PendingIntent.
    private static final List<Object[]> REQUESTS = new ArrayList<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = manager(context);
        Location latest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        return Tasks.forResult(latest);
    }

    /**
     * This stub ignores the LocationRequest and asks each provider for every fix (0 ms, 0 m),
     * while the real client honours the request's interval and priority.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Each fix is delivered as a result holding that one location, so getLastLocation on it
        // returns the fix.
        start(callback, location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))), target);
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        // The PendingIntent path delivers on the main looper, and it drops its own request if the
        // intent has been cancelled.
        start(callbackIntent, location -> {
            Intent update = new Intent();
            LocationResult.create(Collections.singletonList(location)).putInto(update);
            try {
                callbackIntent.send(context, 0, update);
            } catch (PendingIntent.CanceledException e) {
                stop(context, callbackIntent);
            }
        }, Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(context, callback);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        stop(context, callbackIntent);
        return Tasks.forResult(null);
    }

    private void start(Object key, LocationListener listener, Looper looper) {
        stop(context, key);
        LocationManager manager = manager(context);
        List<String> available = manager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (available.contains(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
            }
        }
        synchronized (REQUESTS) {
            REQUESTS.add(new Object[]{key, listener});
        }
    }

    static void stop(Context context, Object key) {
        List<LocationListener> removed = new ArrayList<>();
        synchronized (REQUESTS) {
            for (Iterator<Object[]> it = REQUESTS.iterator(); it.hasNext(); ) {
                Object[] request = it.next();
                if (request[0].equals(key)) {
                    removed.add((LocationListener) request[1]);
                    it.remove();
                }
            }
        }
        for (LocationListener listener : removed) {
            manager(context).removeUpdates(listener);
        }
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
