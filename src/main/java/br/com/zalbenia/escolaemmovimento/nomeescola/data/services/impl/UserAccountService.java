/*
 * Handles account requests (logoff, password change, a new-password request at login, external
 * user registration) by sending JSON posts through the shared Volley RequestManager and parsing
 * the replies into strings for a listener. Logoff also wipes local state: it clears the whole
 * database, then the user's preferences and Realm data, and, if getUserCount is above zero, runs a
 * further cleanup before the listener fires. Requests are queued under tags so clearProfile can
 * cancel pending calls. The session store and request queue are singletons looked up from the
 * context at construction.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.UserJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.DocumentRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.MessageRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.LoginParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.Request;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountService extends BaseService implements UserProfileService {

    private Context context;
    private final RequestManager requestQueue;
    private final SessionManager sessionStore;
    private final retrofit2.Retrofit apiProvider;

    public UserAccountService(retrofit2.Retrofit apiProvider, Context context) {
        this.apiProvider = apiProvider;
        this.context = context;
        this.sessionStore = SessionManager.getInstance(context);
        this.requestQueue = RequestManager.getInstance(context);
    }

    /**
     * Clears the user's preferences, then deletes that user's data from five Realm stores; each
     * delete gets a null callback, so nothing here learns whether it worked.
     */
    private void persistUser(User user) {
        sessionStore.clearUserPreferences(user);

        ConversationRealmDataSource localSource =
                new ConversationRealmDataSource();
        localSource.deleteAllForUser(user, null);

        MessageRealmDataSource messageSource =
                new MessageRealmDataSource();
        messageSource.deleteAllForUser(user, null);

        SupportRepository supportSource =
                new SupportRepository();
        supportSource.deleteAllForUser(user, null);

        DocumentRealmDataSource documentSource =
                new DocumentRealmDataSource();

        documentSource.deleteAllForUser(user, null);

        RealmFeedEntryRepository realmEntrySource =
                new RealmFeedEntryRepository();
        realmEntrySource.deleteAllForUser(user, null);
    }

    private void logoutLocally(final User user,
                               final com.android.volley.Response.Listener<String> listener,
                               final ExceptionCallback errorCallback) {

        persistUser(user);
        // The listener always receives this empty string; the logoff request's own reply never
        // reaches it.
        final String response = "";

        // True when getUserCount is above zero; only then does clearDatabaseIfUsers run, and the
        // listener waits for its result.
        boolean isUserEmpty = sessionStore.getUserCount() > 0;

        if (isUserEmpty) {
            sessionStore.clearDatabaseIfUsers(new RepositoryCallback() {
                @Override
                public void onSuccess() {
                    listener.onResponse(response);
                }

                @Override
                public void onError(Throwable error) {
                    errorCallback.onExceptionResponse(new Exception(error));
                }
            });

        } else {
            listener.onResponse(response);
        }
    }

    private void clearLocalData(final User user,
                                final com.android.volley.Response.Listener<String> listener,
                                final ExceptionCallback errorCallback) {

        // logoutLocally runs whether the full clear succeeds or fails, so even after a database
        // error the per-user data is still removed and the listener is still reached.
        sessionStore.clearDatabase(new RepositoryCallback() {
            @Override
            public void onSuccess() {
                logoutLocally(user, listener, errorCallback);
            }

            @Override
            public void onError(Throwable error) {
                logoutLocally(user, listener, errorCallback);
            }
        });
    }

    @Override
    public void updateProfile(final User user,
                              final com.android.volley.Response.Listener<String> listener,
                              final ExceptionCallback errorCallback) {
        // If building the params throws, the error is reported but the method goes on: the logoff
        // is still sent with null params and local data is still cleared, so both errorCallback
        // and listener may fire.
        JSONObject params = null;

        try {
            params = UserJsonBuilder.buildTokenRequest(user);

        } catch (Exception e) {
            errorCallback.onExceptionResponse(e);
        }

        // Pedido de logoff enviado sem aguardar a resposta; os dados locais são limpos logo em seguida
        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, "https://portal.example/api/Logoff",
                params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {}
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError removalFailureResponse) {}
        });

        // Pending login, password and registration requests are cancelled before the logoff is
        // queued; REQUEST_LOGOFF is not among the tags clearProfile cancels, so this request
        // survives the call.
        clearProfile();
        requestQueue.addRequest(request, "REQUEST_LOGOFF", com.android.volley.Request.Priority.IMMEDIATE);
        clearLocalData(user, listener, errorCallback);
    }

    @Override
    public void updateProfileField(
            final User user, String url,
            final com.android.volley.Response.Listener<String> listener,
            final ExceptionCallback errorCallback) {

        JSONObject params = null;
        try {
            // buildPasswordChange builds the body from the user and url; a JSONException ends the
            // call after it is reported, so no request is sent.
            params = UserJsonBuilder.buildPasswordChange(user, url);

        } catch (JSONException e) {
            errorCallback.onExceptionResponse(e);
            return;
        }

        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, "https://portal.example/api/usuario/redefinir-senha/v1",
                params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getStatusOrThrow turns the reply into the status string; a JSON or resource
                    // error from it goes to errorCallback instead of the listener.
                    listener.onResponse(BaseParser.getStatusOrThrow(response));

                } catch (JSONException | ResourceException e) {
                    errorCallback.onExceptionResponse(e);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError removalFailureResponse) {
                errorCallback.onExceptionResponse(removalFailureResponse);
            }
        });

        // The request is tagged with its own path, which clearProfile does not cancel.
        requestQueue.addRequest(request, "/api/usuario/redefinir-senha/v1");
    }

    @Override
    public void updateProfileForLogin(String schoolUrl, String login,
                                      final com.android.volley.Response.Listener<String> listener,
                                      final ExceptionCallback errorCallback) {

        JSONObject params = null;
        try {
            params = UserJsonBuilder.buildLoginRequest(login);

        } catch (JSONException e) {
            // There is no return here, so a failed params build is reported and the request is
            // still sent with null params.
            errorCallback.onExceptionResponse(e);
        }

        // A null or empty schoolUrl falls back to the default portal host; otherwise the given
        // host gets the https scheme and the path is appended. schoolUrl is also passed to
        // AuthJsonRequest.
        String newUrl = AppUtils.isNullOrEmpty(schoolUrl) ? "https://portal.example" : "https://" + schoolUrl;
        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, newUrl + "/api/AcessoMovel/SolicitarNovaSenha",
                schoolUrl, null, params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    listener.onResponse(LoginParser.parseRawResponse(response));

                } catch (Exception e) {
                    errorCallback.onExceptionResponse(e);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                errorCallback.onExceptionResponse(error);
            }
        });

        // Cancelling first drops any earlier REQUEST_PASSWORD still in the queue, leaving only
        // this new one under that tag.
        clearProfile();
        requestQueue.addRequest(request, "REQUEST_PASSWORD", com.android.volley.Request.Priority.IMMEDIATE);
    }

    @Override
    public User getCurrentUser() {
        // This reads straight from SessionManager on each call; nothing is cached here.
        return sessionStore.getCurrentUser();
    }

    @Override
    public void refreshProfile(final User user,
                               final com.android.volley.Response.Listener<String> listener,
                               final ExceptionCallback errorCallback) {

        JSONObject params = null;
        try {
            params = UserJsonBuilder.buildUserProfile(user);

        } catch (JSONException e) {
            errorCallback.onExceptionResponse(e);
            return;
        }

        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, "https://portal.example/api/usuario/CadastrarUsuarioExterno",
                params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The listener receives the reply's message text, not its status; parse
                    // failures go to errorCallback.
                    listener.onResponse(BaseParser.getMessageOrThrow(response));

                } catch (JSONException | ResourceException e) {
                    errorCallback.onExceptionResponse(e);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError removalFailureResponse) {
                errorCallback.onExceptionResponse(removalFailureResponse);
            }
        });

        // The path doubles as the tag, which is what lets clearProfile cancel this registration.
        requestQueue.addRequest(request, "/api/usuario/CadastrarUsuarioExterno");
    }

    @Override
    public void clearProfile() {
        // These tags must match the ones used when queuing; the password-change and logoff tags
        // are not in this list, so those requests keep running.
        requestQueue.cancelAll("REQUEST_LOGIN");
        requestQueue.cancelAll("REQUEST_PASSWORD");
        requestQueue.cancelAll("/api/usuario/CadastrarUsuarioExterno");
    }
}
