/*
 * Loads and sends conversation messages with Volley POST requests. Each response is parsed into a
 * list, saved to the repository under the user's internal key, and only then passed to the
 * listener. Both public fetch methods build a JSON body and call sendRequest. The request path
 * also serves as the Volley tag, which is how refresh cancels pending requests for both endpoints.
 * Because refresh is overridden, the RxJava container in BaseService is not disposed here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.json2.ConversationJsonBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.json.MessageParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.query.PagedUserQuery;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.session.SessionKey;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.AuthJsonRequest;

import java.text.ParseException;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends BaseService implements ListService {
   private Context context;

   private Repository<SessionKey> messageDao;

   public MessageService(final Context context, Repository<SessionKey> messageDao) {
      this.context = context;
      this.messageDao = messageDao;
   }

   @Override
   public void refresh() {
      // These tags must match the paths passed to addRequest in sendRequest.
      RequestManager.getInstance(context).cancelAll("/api/conversa/recuperar-mensagens/v1");
      RequestManager.getInstance(context).cancelAll("/api/conversa/enviar-mensagem/v1");
   }

   @Override
   public void fetchList(PagedUserQuery query, final Response.Listener<List<SessionKey>> listener, final ExceptionCallback
           callback) {

      JSONObject keys;

      try {
         keys = ConversationJsonBuilder.buildConversationQuery(query);

         final String userKey = query.getUser().getUserInternalKey();

         sendRequest(keys, "/api/conversa/recuperar-mensagens/v1", userKey, listener, callback);

      } catch (Exception e) {
         // Catches any exception from building the body or reading the user key, including one
         // from a null user.
         callback.onExceptionResponse(e);
      }
   }

   @Override
   public void fetchOtherList(PagedUserQuery query, final Response.Listener<List<SessionKey>> listener,
                              final ExceptionCallback callback) {

      JSONObject keys;

      try {

         keys = ConversationJsonBuilder.buildConversationMessage(query);

         final String userKey = query.getUser().getUserInternalKey();

         sendRequest(keys, "/api/conversa/enviar-mensagem/v1", userKey, listener, callback);
      } catch (JSONException e) {
         // Only JSONException is caught here. Other exceptions reach the caller.
         callback.onExceptionResponse(e);
      }
   }

   private void sendRequest(JSONObject keys, String requestPath, final
   String userKey, final Response.Listener<List<SessionKey>> listener, final ExceptionCallback callback) {

      // The absolute address is the fixed base plus requestPath.
      final AuthJsonRequest jsonRequest = new AuthJsonRequest(Request.Method.POST,
              "https://portal.example" + requestPath, keys, new Response.Listener<JSONObject>() {
         @Override
         public void onResponse(JSONObject response) {

            try {
               final List<SessionKey> keys = MessageParser.parseMessages(response);

               // The listener receives the list only after the save succeeds. A failed save goes
               // to the callback instead.
               messageDao.saveListWithKey(keys, userKey, new RepositoryCallback() {

                  @Override
                  public void onSuccess() {
                     listener.onResponse(keys);
                  }

                  @Override
                  public void onError(Throwable throwable) {
                     callback.onExceptionResponse(new Exception(throwable));
                  }
               });

            } catch (JSONException | ParseException | ResourceException e) {
               // A failure to parse the response reaches the callback, and nothing is saved.
               callback.onExceptionResponse(e);
            }
         }
      }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
            // HTTP and network failures go to the callback as the VolleyError itself.
            callback.onExceptionResponse(error);
         }
      });

      // Tags the request with its path so that cancelAll in refresh can find it.
      RequestManager.getInstance(context).addRequest(jsonRequest, requestPath);
   }
}
