/*
 * Builds one OkHttpClient, shared by every caller, that runs three interceptors and uses 30-second
 * connect, read and write timeouts. The client is created on the first call and returned unchanged
 * on every later call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import okhttp3.OkHttpClient;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpClientProvider {

    private static OkHttpClient client;

    public static final Integer connectTimeout = 30;
    public static final Integer readTimeout = 30;
    public static final Integer writeTimeout = 30;

    public synchronized static OkHttpClient getClient(HeaderInterceptor headerInterceptor,
                                           UrlInterceptor urlInterceptor,
                                           ProceedInterceptor proceedInterceptor) {
        // Only the first call's interceptors are used; the arguments passed on later calls are
        // ignored. OkHttp runs application interceptors in the order they were added, so the
        // header interceptor runs first, then the URL one, then the proceed one.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(urlInterceptor)
                    .addInterceptor(proceedInterceptor)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
