/*
 * Loads a user's conversations from a server endpoint through Volley, stores them in a
 * Realm-backed repository keyed by the user, and records a per-user timestamp in SessionManager.
 * The next request sends that timestamp. Each response is parsed and merged with the stored
 * conversations to find unmatched conversation ids and permitted ids. When there are none, the
 * conversations are saved directly. Otherwise the ids are saved, a second request for the
 * permitted ids is made, and its results are appended before saving. Both requests share one tag,
 * which refresh() uses to cancel them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.BaseJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.ArrayRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.ConversationRealmDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.ConversationParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionDetails;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import io.realm.OrderedRealmCollection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.android.volley.Request;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationService extends BaseService implements UserListService {

    /**
     * Realm data source created per service instance; it supplies the stored conversations used
     * for id matching and receives the saved lists.
     */
    private ArrayRepository conversationDatabase;
    private SessionManager preferences;
    private Context context;

    public ConversationService(Context context) {
        this.context = context;
        this.preferences = SessionManager.getInstance(context);
        conversationDatabase = new ConversationRealmDataSource();
    }

    /**
     * The preference key is built per user, so each user keeps a separate timestamp. A user who
     * has never synced gets whatever SessionManager returns for a missing value.
     */
    public String getConversationKey(User user) {
        String key = preferences.getUserKeyedPreference(AppConstants.CONVERSATION_PREFERENCES_KEY, user);
        return preferences.getStringPreference(key, AppConstants.CONVERSATION_TIMESTAMP_KEY);
    }

    @Override
    public void refresh() {
        // Cancels every pending request added under this tag, which covers both the initial load
        // and the follow-up request from requestConversations.
        RequestManager.getInstance(context).cancelAll("/api/conversa/recuperar-conversas/v1")
        ;
    }

    @Override
    public void loadConversations(User user, final com.android.volley.Response.Listener<List<SessionDetails>> listener,
                                  final ExceptionCallback exceptionCallback) {
        JSONObject body = null;
        try {
            // The stored timestamp goes into the body together with the token; a failure here is
            // reported through exceptionCallback.
            String timestamp = getConversationKey(user);
            body = BaseJsonBuilder.tokenTimestampJson(user.getToken(), timestamp);
        } catch (Exception e) {
            exceptionCallback.onExceptionResponse(e);
        }
        // Read once so the save callbacks below use the key of the user this request was made for.
        final String userKey = user.getUserInternalKey();

        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST,
                "https://school.example/api/conversa/recuperar-conversas/v1",
                body,
                new com.android.volley.Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        try {
                            String TAG = ConversationService.class.getName();
                            Log.d(TAG, response.toString());
                            final List<SessionDetails> conversations = ConversationParser
                                    .parseConversations(response);
                            // Freshly parsed and stored conversations are combined into one
                            // untyped list, and the parser compares the response's ids against
                            // everything already known.
                            OrderedRealmCollection conversationStored =
                                    conversationDatabase.queryAll();
                            List dbList = new ArrayList<>();
                            dbList.addAll(conversations);
                            dbList.addAll(conversationStored);
                            Integer[] permittedIds = null;
                            Integer[] conversationsId = null;
                            // A failure in either id check is ignored. Whichever array was not
                            // computed stays null, and if both stay null the response is treated
                            // as complete.
                            try {
                                permittedIds = ConversationParser.unmatchedPermittedIds(response, dbList);
                                conversationsId = ConversationParser.unmatchedConversationIds(response, dbList);
                            } catch (Exception e) {

                            }
                            // The timestamp is saved only after the repository save succeeds. A
                            // failed save leaves the old timestamp, so the same range is requested
                            // again next time.
                            if (conversationsId == null && permittedIds == null) {
                                conversationDatabase.saveListWithKey(conversations, userKey, new
                                        RepositoryCallback() {
                                            @Override
                                            public void onSuccess() {
                                                saveConversationKey(user, ConversationParser
                                                        .getTimestamp(response));
                                                listener.onResponse(conversations);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                exceptionCallback.onExceptionResponse(new
                                                        Exception(e));
                                            }
                                        });
                            } else {
                                // The unmatched conversation ids go to the repository before the
                                // follow-up request. The first response's conversations travel
                                // with that request and are saved together with the second batch.
                                conversationDatabase.saveIds(conversationsId);
                                requestConversations(user, listener, exceptionCallback,
                                        conversations, permittedIds);
                            }
                        } catch (JSONException | ParseException e) {
                            exceptionCallback.onExceptionResponse(e);
                        } catch (OutOfMemoryError ignored) {
                            //not enough memory to load list
                        } catch (ResourceException e) {
                            exceptionCallback.onExceptionResponse(e);
                        }
                    }

                    // Volley hands the listener a raw Object, which is cast to JSONObject to match
                    // the JSON request type.
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        exceptionCallback.onExceptionResponse(error);
                    }
                });
        // Tagged with the endpoint path so refresh() can cancel it.
        RequestManager.getInstance(context)
                .addRequest(request, "/api/conversa/recuperar-conversas/v1");
    }

    /**
     * Writes under the same per-user key that getConversationKey reads; the value is the timestamp
     * parsed from the server response.
     */
    public void saveConversationKey(User user, String timestamp) {
        String key = preferences.getUserKeyedPreference(AppConstants.CONVERSATION_PREFERENCES_KEY, user);
        preferences.putStringPreference(key, AppConstants.CONVERSATION_TIMESTAMP_KEY, timestamp);
    }

    /**
     * Follow-up request carrying the token and the permitted ids under "permitidas". A null array
     * is put as null, which org.json's JSONObject.put treats as removing the key.
     */
    private void requestConversations(User user,
                                      final com.android.volley.Response.Listener<List<SessionDetails>> listener,
                                      final ExceptionCallback exceptionCallback,
                                      final List<SessionDetails> conversations,
                                      Integer[] permittedIds) {
        JSONObject body = null;
        try {
            body = BaseJsonBuilder.tokenJson(user.getToken());
            body.put("permitidas", permittedIds == null ? null : new JSONArray(Arrays.asList(permittedIds)));
        } catch (Exception e) {
            exceptionCallback.onExceptionResponse(e);
        }
        final String userKey = user.getUserInternalKey();

        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST,
                "https://school.example/api/conversa/recuperar-conversas/v1",
                body,
                new com.android.volley.Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        try {
                            String TAG = ConversationService.class.getName();
                            Log.d(TAG, response.toString());
                            final List<SessionDetails> response1 = ConversationParser
                                    .parseConversations(response);
                            // The second batch is appended to the list from the first response,
                            // mutating it in place; the listener receives that combined list.
                            conversations.addAll(response1);
                            conversationDatabase.saveListWithKey(conversations, userKey, new
                                    RepositoryCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The timestamp stored here comes from this second
                                            // response, not the first.
                                            saveConversationKey(user, ConversationParser
                                                    .getTimestamp(response));
                                            listener.onResponse(conversations);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            exceptionCallback.onExceptionResponse(new Exception
                                                    (e));
                                        }
                                    });
                        } catch (JSONException | ParseException e) {
                            exceptionCallback.onExceptionResponse(e);
                        } catch (OutOfMemoryError ignored) {
                            //not enough memory to load list
                        } catch (ResourceException e) {
                            exceptionCallback.onExceptionResponse(e);
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        exceptionCallback.onExceptionResponse(error);
                    }
                });
        RequestManager.getInstance(context).addRequest(request,
                "/api/conversa/recuperar-conversas/v1");
    }
}
