/*
 * OkHttp interceptor that adds fixed sender headers and the device locale to each outgoing
 * request. It also adds the client domain and the current user's token from the shared
 * SessionManager. Three private timeout headers, in seconds, are read and applied to the chain,
 * then stripped before sending; absent ones fall back to HttpClientProvider's defaults.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.HttpClientProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HeaderInterceptor implements Interceptor {

    private SessionManager session;

    public HeaderInterceptor(SessionManager session) {
        this.session = session;
    }

    /**
     * Returns the header as an integer, or the default when it is absent or empty. A non-numeric
     * value throws NumberFormatException out of intercept.
     */
    private Integer readIntHeader(Interceptor.Chain chain, String headerName, Integer defaultValue) {
        String value = chain.request().header(headerName);
        return AppUtils.isNotEmpty(value) ? Integer.parseInt(value) : defaultValue;
    }

    private boolean needsHeaders(String path) {
        return !path.equalsIgnoreCase("/api/comunicacao/interacao-mensagem/v1") || !path.equalsIgnoreCase("/api/comunicacao/token-push/v1");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        User user = session != null ? session.getCurrentUser() : null;
        // Empty token when no user is set, which skips the token headers below.
        String token = user != null ? user.getToken() : "";

        String path = chain.request().url().encodedPath();

        Integer connectTimeout = readIntHeader(chain, "HEADER_CONNECT_TIMEOUT", HttpClientProvider.connectTimeout);
        Integer readTimeout = readIntHeader(chain, "HEADER_READ_TIMEOUT", HttpClientProvider.readTimeout);
        Integer writeTimeout = readIntHeader(chain, "HEADER_WRITE_TIMEOUT", HttpClientProvider.writeTimeout);

        // The timeout control headers were already read above and are removed here, so they do not
        // travel with the request.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("Sender", "APP_ANDROID")
                .addHeader("SenderVersion", "9.7.5")
                .addHeader("AppId", "YOUR_APP_ID")
                .addHeader("Accept-Languages", Locale.getDefault().toString())
                .removeHeader("HEADER_CONNECT_TIMEOUT")
                .removeHeader("HEADER_READ_TIMEOUT")
                .removeHeader("HEADER_WRITE_TIMEOUT");

        String clientDomain = session.getBaseUrl();

        // -- Inclui o dominio do cliente no cabeçalho.
        if (!TextUtils.isEmpty(clientDomain) && needsHeaders(path)) {
            requestBuilder.addHeader("X-Dominio-Cliente", clientDomain.toLowerCase().replaceAll("http://", "").replaceAll("https://", ""));
        }

        // -- Inclui o token de acesso no cabeçalho.
        if (!TextUtils.isEmpty(token) && needsHeaders(path)) {
            // The same token goes in both headers.
            requestBuilder.addHeader("X-Authorization", token);
            requestBuilder.addHeader("token", token);
        }

        // Timeouts apply to this call only, in seconds: a HEADER_READ_TIMEOUT of "60" gives a
        // 60-second read timeout.
        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.SECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.SECONDS)
                .withReadTimeout(readTimeout, TimeUnit.SECONDS)
                .proceed(requestBuilder.build());
    }
}
