package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.HttpClientProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import c.aa;
import c.ac;
import c.u;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HeaderInterceptor implements u {

    private SessionManager session;

    public HeaderInterceptor(SessionManager session) {
        this.session = session;
    }

    private Integer readIntHeader(u.a_2 chain, String headerName, Integer defaultValue) {
        String value = chain.a().a(headerName);
        return AppUtils.isNotEmpty(value) ? Integer.parseInt(value) : defaultValue;
    }

    private boolean needsHeaders(String path) {
        return !path.equalsIgnoreCase("/api/comunicacao/interacao-mensagem/v1") || !path.equalsIgnoreCase("/api/comunicacao/token-push/v1");
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {

        User user = session != null ? session.getCurrentUser() : null;
        String token = user != null ? user.getToken() : "";

        String path = chain.a().a().h();

        Integer connectTimeout = readIntHeader(chain, "HEADER_CONNECT_TIMEOUT", HttpClientProvider.connectTimeout);
        Integer readTimeout = readIntHeader(chain, "HEADER_READ_TIMEOUT", HttpClientProvider.readTimeout);
        Integer writeTimeout = readIntHeader(chain, "HEADER_WRITE_TIMEOUT", HttpClientProvider.writeTimeout);

        aa.a_2 requestBuilder = chain.a().e()
                .b("Sender", "APP_ANDROID")
                .b("SenderVersion", "9.7.5")
                .b("AppId", "YOUR_APP_ID")
                .b("Accept-Languages", Locale.getDefault().toString())
                .a("HEADER_CONNECT_TIMEOUT")
                .a("HEADER_READ_TIMEOUT")
                .a("HEADER_WRITE_TIMEOUT");

        String clientDomain = session.getBaseUrl();

        // -- Inclui o dominio do cliente no cabeçalho.
        if (!TextUtils.isEmpty(clientDomain) && needsHeaders(path)) {
            requestBuilder.b("X-Dominio-Cliente", clientDomain.toLowerCase().replaceAll("http://", "").replaceAll("https://", ""));
        }

        // -- Inclui o token de acesso no cabeçalho.
        if (!TextUtils.isEmpty(token) && needsHeaders(path)) {
            requestBuilder.b("X-Authorization", token);
            requestBuilder.b("token", token);
        }

        return chain
                .a(connectTimeout, TimeUnit.SECONDS)
                .b(writeTimeout, TimeUnit.SECONDS)
                .c(readTimeout, TimeUnit.SECONDS)
                .a(requestBuilder.a());
    }
}
