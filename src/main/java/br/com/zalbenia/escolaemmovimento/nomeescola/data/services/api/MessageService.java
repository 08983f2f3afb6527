/*
 * Declares sending a message and querying sent messages, each reporting through a Callback, plus a
 * check of whether messaging is enabled. The nested Retrofit interface posts NewsToPostRequest and
 * PostMessageStatus bodies. refresh is redeclared from BaseService.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.PostMessageStatus;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MessageService extends BaseService {

    void sendMessage(NewsToPostRequest message, Callback<BaseResponse> callback);

    /**
     * Yields FeedResponse for a PostMessageStatus, the same types that postSentMessagesQuery uses.
     */
    void fetchSentMessages(PostMessageStatus status, Callback<FeedResponse> callback);

    /**
     * Returns a boxed Boolean. Using the result directly in an if throws NullPointerException if
     * an implementation returns null.
     */
    Boolean isMessagingEnabled();

    interface MessageApi {

        @POST("/api/mensagem/recuperar-enviadas")
        Observable<FeedResponse> postSentMessagesQuery(@Body PostMessageStatus status);

        /**
         * Retrofit trims header values, so the space after the colon still gives 60, as the
         * unspaced form in FileUploadApi gives 120.
         */
        @Headers({"HEADER_CONNECT_TIMEOUT: 60", "HEADER_READ_TIMEOUT: 60", "HEADER_WRITE_TIMEOUT: 60"})
        @POST("/api/mensagem/enviar/v1")
        Observable<BaseResponse> postMessage(@Body NewsToPostRequest message);

    }

    @Override
    void refresh();


}
