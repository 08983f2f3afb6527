/*
 * Reads and writes the answer status of a news item on the server with Volley. It picks the
 * message endpoints when the item is a FeedEntry and the event endpoints otherwise. sendNews
 * fetches the current answer, stores it on the item and persists it. updateNews posts the item's
 * current answer and persists it once the server's status checks out. Both paths share
 * persistAnswer, which saves the answer through SessionManager and, for a non-empty answer, moves
 * the item from the pending list to the answered list through NewsDataService. Every request is
 * tagged, so release can cancel the outstanding ones.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.EventJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.FeedEntryJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.AnswerParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.BaseParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemStatusService extends BaseService implements NewsRemoteService {

    private SessionManager storage;
    private RequestManager requestQueue;
    private NewsDataService pendencyService;

    public NewsItemStatusService(SessionManager storage, RequestManager requestQueue, NewsDataService pendencyService) {
        this.storage = storage;
        this.requestQueue = requestQueue;
        this.pendencyService = pendencyService;
    }

    /**
     * The answer is saved even when empty. Only a non-empty answer moves the item, so an
     * unanswered item stays in the pending list.
     */
    private void persistAnswer(User user, final NewsItem newsItem) {
        storage.saveNewsAnswer(user, newsItem);
        if (AppUtils.isNullOrEmpty(newsItem.getAnswer())) {
            return;
        }
        try {
            // Publishing to the answered list comes before deleting from the pending list. If the
            // delete throws, the item sits in both lists rather than in neither.
            pendencyService.publishNews(user, newsItem, AppConstants.ANSWERED_PENDENCIES_KEY);
            pendencyService.deleteNews(user, newsItem, AppConstants.PENDENCIES_KEY);
        } catch (Exception e) {
            // Failures here are only printed. The caller's listener still gets the answer, because
            // persistAnswer returns normally.
            e.printStackTrace();

        }
    }

    @Override
    public void sendNews(final User user, final NewsItem newsItem, final Response.Listener<String> answerListener, final ExceptionCallback errorListener) {
        JSONObject requestJson = null;
        String serviceUrl = null;

        try {
            // Message requests take the id as an int, while event requests take it as a string.
            // Both carry the user's token.
            if (newsItem instanceof FeedEntry) {
                requestJson = FeedEntryJsonBuilder.buildMessageIdRequest(user.getToken(), newsItem.getId());
                serviceUrl = "https://app.example/api/comunicacao/BuscarStatusMensagem";
            } else {
                requestJson = EventJsonBuilder.buildEventIdRequest(user.getToken(), Integer.toString(newsItem.getId()));
                serviceUrl = "https://app.example/api/agenda/BuscarStatusEvento";
            }
        } catch (JSONException e) {
            errorListener.onExceptionResponse(e);
        }

        final AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, serviceUrl, requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The parsed answer is written onto the caller's own NewsItem instance. So
                    // that object already holds the server state when answerListener fires.
                    final String answer = AnswerParser.parseAnswer(response);
                    newsItem.setAnswer(answer);
                    persistAnswer(user, newsItem);
                    answerListener.onResponse(answer);
                } catch (JSONException | ResourceException e) {
                    // On a parse or resource error nothing is persisted and answerListener is not
                    // called.
                    errorListener.onExceptionResponse(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });

        // The 20-second timeout is converted to 20000 ms and cast to int for addRequest. The tag
        // lets release cancel the request.
        this.requestQueue.addRequest(request, "REQUEST_ITEM_STATUS", (int) TimeUnit.SECONDS.toMillis(20));
    }


    @Override
    public void updateNews(final User user, final NewsItem newsItem, final Response.Listener<String> answerListener, final ExceptionCallback errorListener) {

        JSONObject requestJson = null;
        String serviceUrl = null;

        try {
            if (newsItem instanceof FeedEntry) {
                // The body sends the item's current answer, so callers set the answer on newsItem
                // before calling.
                requestJson = FeedEntryJsonBuilder.buildMessageResponse(user.getToken(), newsItem.getId(), newsItem.getAnswer());
                serviceUrl = "https://app.example/api/comunicacao/AtualizarStatusMensagem";
            } else {
                requestJson = EventJsonBuilder.buildEventResponse(user.getToken(), Integer.toString(newsItem.getId()), newsItem.getAnswer());
                serviceUrl = "https://app.example/api/agenda/AtualizarStatusEvento";
            }
        } catch (JSONException e) {
            errorListener.onExceptionResponse(e);
        }


        final AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, serviceUrl, requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the response status is checked here, and newsItem is left unchanged.
                    // The string passed on is the server status, not the item's answer.
                    final String answer = BaseParser.getStatusOrThrow(response);
                    persistAnswer(user, newsItem);
                    answerListener.onResponse(answer);
                } catch (JSONException | ResourceException e) {
                    errorListener.onExceptionResponse(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });


        // The timeout is 30 seconds (30000 ms), longer than the 20 seconds used for status
        // lookups.
        this.requestQueue.addRequest(request, "UPDATE_ITEM_STATUS", (int) TimeUnit.SECONDS.toMillis(30));
    }

    @Override
    public void release() {
        // Only requests queued under these two tags are cancelled.
        requestQueue.cancelAll("REQUEST_ITEM_STATUS");
        requestQueue.cancelAll("UPDATE_ITEM_STATUS");
    }
}
