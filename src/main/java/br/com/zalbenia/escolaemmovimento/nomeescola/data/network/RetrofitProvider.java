/*
 * Creates one Retrofit instance with a fixed base URL. It uses the given Gson to convert bodies
 * and an RxJava 2 call adapter so that service methods can return Rx types.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class RetrofitProvider {

    private static RetrofitProvider instance;
    private Retrofit apiClient;

    private RetrofitProvider() {

    }

    public synchronized static Retrofit createService(Gson gson, OkHttpClient client) {
        if (instance == null) {
            instance = new RetrofitProvider();
        }

        return instance.buildApiClient(gson, client);
    }

    private Retrofit buildApiClient(Gson gson, OkHttpClient client) {
        // The instance is built once: the Gson and client from the first call stay in use, and
        // later arguments are ignored.
        if (apiClient == null) {
            apiClient = new Retrofit.Builder()
                    .baseUrl("https://portal.example")
                    .client(client)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return apiClient;
    }
}
