// Stand-in for Play services' LocationServices: hands out the stand-in location clients, which need no Google Play services app.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.concurrent.TimeUnit;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    throw new UnsupportedOperationException("The stand-in GoogleApiClient builds no API clients");
                }
            },
            new Api.ClientKey<>());

    /**
     * This stub's result is already successful: await never blocks, setResultCallback answers at
     * once on the caller's thread, and cancel does nothing. The real result completes only after
     * Play services replies.
     */
    public static final FusedLocationProviderApi FusedLocationApi = (client, callbackIntent) -> {
        FusedLocationProviderClient.stop(client.getContext(), callbackIntent);
        return new PendingResult<Status>() {
            @Override
            public Status await() {
                return Status.RESULT_SUCCESS;
            }

            @Override
            public Status await(long time, TimeUnit unit) {
                return Status.RESULT_SUCCESS;
            }

            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public void setResultCallback(ResultCallback<? super Status> callback) {
                callback.onResult(Status.RESULT_SUCCESS);
            }

            @Override
            public void setResultCallback(ResultCallback<? super Status> callback, long time, TimeUnit unit) {
                callback.onResult(Status.RESULT_SUCCESS);
            }
        };
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
