/*
 * Routes Volley requests: each AuthJsonRequest given to addRequest is copied into a new request.
 * The copy keeps only the original path and gets a host and scheme chosen from the session user,
 * the pre-login base URL or the base API. It also gets a token taken from the request or from its
 * JSON body. The copy is tagged, given a single-attempt retry policy, and queued only when it
 * targets one of a few tokenless endpoints, uses method 0, or carries a token. getInstance builds
 * one shared instance from the application context, and that instance owns the queue that
 * cancelAll searches by tag.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RequestManager {

    private final String baseApiUrl;
    /**
     * Tag given to requests queued without one, so cancelAll with this value reaches them.
     */
    private final String defaultTag = "REQUEST_DEFAULT_TAG";
    private int timeoutMs;

    private SessionManager session;
    private RequestQueue requestQueue;

    /**
     * Lazily creates the instance; synchronized so concurrent first calls build only one queue.
     * The application context keeps an Activity from being held by the instance.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }
        return instance;
    }

    private static RequestManager instance;

    public RequestManager(Context context) {
        session = SessionManager.getInstance(context);
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // 30 seconds, i.e. 30000 ms; used by the two-argument addRequest and by addToQueue.
        timeoutMs = (int) TimeUnit.SECONDS.toMillis(30);
        baseApiUrl = context.getResources().getString(R.string.base_api_pre_login);
    }

    // Helper methods

    private String resolveScheme(User user) {
        return user != null ? user.getBaseScheme() : null;
    }

    /**
     * Four endpoints keep the base URL carried by the request itself. Any other request gets the
     * current user's base URL, or null when no user is set; resolveHost, and buildUrl for paths
     * outside the auth and Estou Chegando lists, then fall back to the pre-login base URL.
     */
    private String resolveBaseUrl(AuthJsonRequest request, User user) {
        return request.getUrl().contains("/api/comunicacao/token-push/v1") ||
                request.getUrl().contains("/api/AcessoMovel/SolicitarNovaSenha") ||
                request.getUrl().contains("/api/usuario/dispositivo/confirmarLimpezaCache") ||
                request.getUrl().contains("/api/recurso/recuperar-todos-recursos") ? request.getBaseUrl() :
                    user != null ? user.getBaseUrl() : null;
    }

    /**
     * Prefers the token set on the request; when that is null or empty, reads the "token" field of
     * its JSON body. Any exception while reading, and any request that is not an AuthJsonRequest,
     * yields null, which addRequest treats as no token.
     */
    private <T> String resolveToken(com.android.volley.Request<T> request) {

        if (request instanceof AuthJsonRequest) {
            AuthJsonRequest authJsonRequest = (AuthJsonRequest) request;
            String token = authJsonRequest.getToken();
            JSONObject body = authJsonRequest.getJsonBody();

            try {
                return AppUtils.isNullOrEmpty(token) ? BaseParser.getStringOrEmpty(body, "token") : token;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    private String resolveHost(String baseUrl) {
        return stripScheme(AppUtils.isNullOrEmpty(baseUrl) ? session.getPreLoginBaseUrl() : baseUrl);
    }

    // -- Resolver do scheme que vai montar a URL.
    private String chooseScheme(String baseUrl, String baseScheme) {

        if (AppUtils.isNotEmpty(baseScheme)) {
            return baseScheme;
        }

        if (baseUrl.startsWith("http://") || (!baseUrl.startsWith("https://") && baseApiUrl.startsWith("http://"))) {
            return "http";
        }

        return "https";
    }

    // -- Constroi a URL da requisição.
    private String buildUrl(String url, String host, String baseApi, String baseScheme) {

        // Only the path survives from the incoming URL; the host is replaced below.
        String endpoint = extractPath(url);

        // Login-related and Estou Chegando endpoints go to the base API regardless of the user's
        // base URL.
        if (isAuthPath(endpoint) || isEstouChegandoPath(endpoint)) {
            host = baseApi;
        } else if (AppUtils.isNullOrEmpty(host)) {
            host = session.getPreLoginBaseUrl();
        }

        return String.format(Locale.getDefault(), "%s://%s%s", chooseScheme(host, baseScheme), stripScheme(host), endpoint);
    }

    // -- Extrai e retorna o path da requisição. Retona "" caso não consiga extrair.
    private String extractPath(String url) {

        if (AppUtils.isNullOrEmpty(url)) {
            return "";
        }

        url = url.replace("//", "");
        int endpointIndex = url.indexOf("/");

        // Index 0 also yields "", so a bare path such as "/api/x" produces "" as well.
        return endpointIndex > 0 ? url.substring(endpointIndex, url.length()) : "";
    }

    // -- Remove o scheme (http:// ou https://) da URL.
    private String stripScheme(String url) {
        return url.replace("http://", "").replace("https://", "");
    }

    // -- Retorna true se a url for da autenticação.
    private boolean isAuthPath(String endpoint) {
        // Matches are whole-path and case-insensitive, so a path that still carries a query string
        // does not match.
        return endpoint.equalsIgnoreCase("/api/acesso/listarContextos/v1") ||
                endpoint.equalsIgnoreCase("/api/acesso/login/v1") ||
                endpoint.equalsIgnoreCase("/api/acesso/recuperacaoSenha/v1") ||
                endpoint.equalsIgnoreCase("/api/acesso/loginTelefone/v1") ||
                endpoint.equalsIgnoreCase("/api/acesso/enviarCodigoTelefone/v1");
    }

    // -- Retorna true se a url for da API Estou Chegando.
    private boolean isEstouChegandoPath(String endpoint) {
        return endpoint.equalsIgnoreCase("/api/v1/estou-chegando/recuperar-portarias") ||
                endpoint.equalsIgnoreCase("/api/v1/estou-chegando/iniciar") ||
                endpoint.equalsIgnoreCase("/api/v1/estou-chegando/recuperar-filas") ||
                endpoint.equalsIgnoreCase("/api/v1/estou-chegando/enviar-notificacao") ||
                endpoint.equalsIgnoreCase("/api/v1/estou-chegando/atualizar-posicao");
    }

    /**
     * Uses the default 30-second timeout.
     */
    public <T> void addRequest(com.android.volley.Request<T> request, String tag) {
        addRequest(request, tag, this.timeoutMs);
    }

    public <T> void addRequest(com.android.volley.Request<T> request, String tag, int timeoutMs) {

        // Requests of any other type are not queued, and neither listener is called.
        if (!(request instanceof AuthJsonRequest)) {
            return;
        }

        String token = resolveToken(request);
        User currentUser = session.getCurrentUser();
        // The user's base API is preferred when set; otherwise the resource value is used.
        String baseApi = currentUser != null && AppUtils.isNotEmpty(currentUser.getBaseApi()) ? currentUser.getBaseApi() : baseApiUrl;

        AuthJsonRequest authJsonRequest = (AuthJsonRequest) request;

        String baseUrl = resolveBaseUrl(authJsonRequest, currentUser);

        // Builds a fresh request instead of editing the passed one. It has the same method, body
        // and listeners, but the rewritten URL, the scheme-less host and the resolved token; only
        // this copy is tagged and queued.
        AuthJsonRequest authRequest = new AuthJsonRequest(request.getMethod(), buildUrl(request.getUrl(), baseUrl, baseApi, resolveScheme(currentUser)), resolveHost(baseUrl), token, authJsonRequest.getJsonBody(), authJsonRequest.getListener(), request.getErrorListener());

        if (TextUtils.isEmpty(tag)) {
            authRequest.setTag((Object) defaultTag);
        } else {
            authRequest.setTag((Object) tag);
        }

        Log.d("VOLLEY", authRequest.getUrl());

        // 0 retries and backoff multiplier 1, so each request gets one attempt bounded by
        // timeoutMs.
        authRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 0, 1));

        // -- Requisições sem token só são enviadas para essas APIs ou para o método 0.
        if (authRequest.getUrl().contains("/api/acesso/login/v1") ||
                authRequest.getUrl().contains("/api/AcessoMovel/SolicitarNovaSenha") ||
                authRequest.getUrl().contains("/api/usuario/BuscarParametroCadastroExterno") ||
                authRequest.getUrl().contains("/api/usuario/CadastrarUsuarioExterno") ||
                authRequest.getMethod() == 0) {

            // These endpoints and method 0 are queued even with an empty token.
            requestQueue.add(authRequest);
            return;
        }

        // Any other request without a token is not queued, and neither listener is called.
        if (!TextUtils.isEmpty(token)) {
            requestQueue.add(authRequest);
        }

    }

    /**
     * Sets the priority on the passed request, then takes the normal path with the default
     * timeout.
     */
    public <T> void addRequest(com.android.volley.Request<T> request, String tag, com.android.volley.Request.Priority priority) {

        if (request instanceof AuthJsonRequest) {
            AuthJsonRequest authJsonRequest = (AuthJsonRequest) request;
            authJsonRequest.setPriority(priority);
        }

        addRequest(request, tag);
    }

    /**
     * Queues the request as given: no URL rewriting and no token check. It still gets the same
     * default tag and single-attempt retry policy.
     */
    public void addToQueue(AuthJsonRequest request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? defaultTag : tag);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeoutMs, 0, 1));
        requestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        // Cancels the requests of this queue that carry the given tag.
        requestQueue.cancelAll(tag);
    }
}
