/*
 * OkHttp interceptor that redirects each request to a host chosen at send time, keeping its path
 * and query. A custom-URL header of "1" selects the pre-login base URL. For login-style paths,
 * flagged base-API requests or users without a base URL, the host comes from an allowed
 * customBaseURL body field, then the user's base API, then the default. Otherwise the user's base
 * URL is used. A few paths then prefer a base URL persisted in preferences, and the control
 * headers are stripped before sending.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlInterceptor implements Interceptor {

    // -- Header para força utilizar a host customizada.
    private static String customUrlHeader = "HEADER_USE_CUSTOM_URL";
    // -- Header para forçar utilizar a API_BASE.
    private static String baseApiHeader = "HEADER_USE_BASE_API";
    /**
     * When truthy, lets readCustomBaseUrl take the host from the body's customBaseURL field.
     */
    private static String canChangeUrlHeader = "HEADER_CAN_CHANGE_URL";

    private static String mockBillingUrl = "http://mock.example/json/cobranca";

    private final String defaultBaseUrl;
    private SessionManager session;

    public UrlInterceptor(SessionManager session, String defaultBaseUrl) {
        this.session = session;
        this.defaultBaseUrl = defaultBaseUrl;
    }

    // -- Obtém o host customizado dentro do body da requisição.
    private String readCustomBaseUrl(RequestBody body) {

        // Writes the body into a buffer and parses it as a JSON object. A missing body, an I/O
        // failure or content that is not a JSON object gives null.
        try {
            okio.Buffer buffer = new okio.Buffer();

            if (body != null) {
                body.writeTo(buffer);

                return BaseParser.getStringOrEmpty(new JSONObject(buffer.readUtf8()), "customBaseURL");
            }

            return null;
        } catch (IOException | JSONException e) {
            return null;
        }

    }

    // -- Resolver do scheme que vai montar a URL.
    private String chooseScheme(String baseUrl, String baseScheme) {

        if (AppUtils.isNotEmpty(baseScheme)) {
            return baseScheme;
        }

        if (baseUrl.startsWith("http://") || (!baseUrl.startsWith("https://") && defaultBaseUrl.startsWith("http://"))) {
            return "http";
        }

        return "https";
    }

    private boolean isHeaderTrue(Interceptor.Chain chain, String headerName) {
        String value = chain.request().header(headerName);

        // Only the value "1" counts as true here; "true" does not.
        return AppUtils.isNullOrEmpty(value) ? false : value.equalsIgnoreCase("1");
    }

    // -- Identifica se a URL da requisição deve ser substituida ou não.
    private boolean needsUrlOverride(String path) {
        // Whole-path, case-insensitive matches, except ObterInfoUsuarioSimples, which matches as a
        // case-sensitive substring.
        return path.equalsIgnoreCase("/api/acesso/listarContextos/v1") ||
                path.equalsIgnoreCase("/api/acesso/login/v1") ||
                path.equalsIgnoreCase("/api/acesso/recuperacaoSenha/v1") ||
                path.equalsIgnoreCase("/api/acesso/loginTelefone/v1") ||
                path.equalsIgnoreCase("/api/acesso/recuperarAcesso/v1") ||
                path.equalsIgnoreCase("/api/acesso/enviarCodigoTelefone/v1") ||
                path.equalsIgnoreCase("/api/v1/estou-chegando/recuperar-portarias") ||
                path.equalsIgnoreCase("/api/v1/estou-chegando/iniciar") ||
                path.equalsIgnoreCase("/api/v1/estou-chegando/recuperar-filas") ||
                path.equalsIgnoreCase("/api/v1/estou-chegando/enviar-notificacao") ||
                path.equalsIgnoreCase("/api/comunicacao/interacao-mensagem/v1") ||
                path.equalsIgnoreCase("/api/comunicacao/token-push/v1") ||
                path.equalsIgnoreCase("/api/v1/feed/pesquisa") ||
                path.contains("/api/v1/Acesso/ObterInfoUsuarioSimples") ||
                path.equalsIgnoreCase("/api/v1/acesso/login/senha");
    }

    private Boolean readBooleanHeader(Interceptor.Chain chain, String headerName) {
        String value = chain.request().header(headerName);
        // Accepts "true" in any case, or "1"; anything else, or a missing header, is false.
        return AppUtils.isNotEmpty(value) && (Boolean.parseBoolean(value) || value.equalsIgnoreCase("1"));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        HttpUrl request = chain.request().url();
        String path = request.encodedPath();

        User user = session.getCurrentUser();

        // Without a user all three stay null, so the override branch below is taken.
        String baseUrl = user != null ? user.getBaseUrl() : null;
        String baseScheme = user != null ? user.getBaseScheme() : null;
        String baseApi = user != null ? user.getBaseApi() : null;

        // -- Substitui a baseUrl pelo host padrão caso o header esteja presente...
        if (isHeaderTrue(chain, customUrlHeader)) {

            // This header takes precedence over the override branch below.
            baseUrl = session.getPreLoginBaseUrl();

        } else if (AppUtils.isNullOrEmpty(baseUrl) || needsUrlOverride(path) || readBooleanHeader(chain, baseApiHeader)) {

            String customBaseUrl = null;

            // The body is read only when the request explicitly allows it.
            if (readBooleanHeader(chain, canChangeUrlHeader)) {
                customBaseUrl = readCustomBaseUrl(chain.request().body());
            }

            // -- Sobrescreve a baseApi com o host informado no body...
            if (AppUtils.isNotEmpty(customBaseUrl)) {
                baseScheme = AppUtils.isNotEmpty(customBaseUrl) && customBaseUrl.contains("http://") ? "http" : "https";
                baseApi = customBaseUrl;
            }

            // -- Se a baseApi estiver vazia... altera para o defaultBaseUrl...
            baseUrl = AppUtils.isNullOrEmpty(baseApi) ? defaultBaseUrl : baseApi;
        }

        // -- Para essas APIs utiliza a base URL persistida, se houver.
        if (path.contains("/api/comum/configuracaoApp") || path.contains("/api/v1/Acesso/ObterInfoUsuarioSimples") ||
                path.contains("/api/acesso/enviarCodigoTelefone/v1") || path.contains("/api/acesso/loginTelefone/v1")) {

            // A persisted value replaces whatever was chosen above, including the custom-URL
            // header choice, but only for these four paths.
            String baseUrlFromSession = session.getStringPreference("br.com.eem.colegiovip", "baseUrl");

            if (baseUrlFromSession != null) {
                baseUrl = baseUrlFromSession;
            }
        }

        String host = baseUrl.replace("http://", "").replace("https://", "");
        HttpUrl base = HttpUrl.parse(chooseScheme(baseUrl, baseScheme) + "://" + host);
        HttpUrl url = request.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).encodedPath(path).build();

        // Control headers are removed so that only the rewritten request reaches the network.
        return chain.proceed(
                chain.request().newBuilder()
                        .removeHeader(canChangeUrlHeader)
                        .removeHeader(customUrlHeader)
                        .removeHeader(baseApiHeader)
                        .url(url)
                        .build());
    }
}
