/*
 * OkHttp interceptor that passes each request on unchanged and returns the response as received.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class ProceedInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
