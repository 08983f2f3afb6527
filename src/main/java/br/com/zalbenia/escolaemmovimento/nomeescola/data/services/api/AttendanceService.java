/*
 * Declares the support-request API. There are eight Retrofit POST endpoints, each returning an
 * RxJava Single that emits exactly one response or an error. The service methods wrap them and
 * report through a Callback. Methods that return a Disposable give the caller a handle for
 * cancelling the subscription. The void methods (createRequest, addComment, updateRequest) offer
 * no such handle, so their result can only be observed through the callback. refresh is inherited
 * from BaseService and re-declared here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRef;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.ChannelsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.CommentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.IdRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageReadRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.MessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardAnswersResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.StandardMessageRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportAnswerRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.SupportResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.attendance.TimestampedRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public interface AttendanceService extends BaseService {
    interface AttendanceRetrofitApi {

        /**
         * Takes a ChannelRequest, the same body type fetchStandardAnswers receives, so that method
         * can post it unchanged.
         */
        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/recuperar-respostas-padroes/v1")
        Single<StandardAnswersResponse> getStandardAnswers(@retrofit2.http.Body ChannelRequest channelRequest);

        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/criar-solicitacao/v1")
        Single<SupportResponse> postMessage(@retrofit2.http.Body MessageRequest messageRequest);

        /**
         * Commenting and retrieving comments (getComments) both answer with CommentsResponse, so
         * one parser serves both.
         */
        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/comentar/v1")
        Single<CommentsResponse> postStandardMessage(@retrofit2.http.Body StandardMessageRequest standardMessageRequest);

        /**
         * The body is a ChannelRef, matching the parameter of fetchChannels.
         */
        @retrofit2.http.POST(value = "/api/atendimento/canais/recuperar-canais/v1")
        Single<ChannelsResponse> getChannels(@retrofit2.http.Body ChannelRef request);

        /**
         * Fetching one request by IdRequest and changing a status both answer with
         * SupportResponse, the same type that creation returns.
         */
        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/recuperar-solicitacao/v1")
        Single<SupportResponse> getRequest(@retrofit2.http.Body IdRequest request);

        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/alterar-status/v1")
        Single<SupportResponse> postAnswer(@retrofit2.http.Body SupportAnswerRequest supportAnswerRequest);

        /**
         * The body type is TimestampedRequest, unlike the IdRequest used to fetch a single
         * request.
         */
        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/recuperar-comentarios/v1")
        Single<CommentsResponse> getComments(@retrofit2.http.Body TimestampedRequest request);

        /**
         * Returns a list-style SupportResponse filtered by a MessageReadRequest;
         * fetchRequestsByText and fetchRequestsByStatus both report this response type.
         */
        @retrofit2.http.POST(value = "/api/atendimento/solicitacao/recuperar-solicitacoes/v1")
        Single<SupportResponse> getSupports(@retrofit2.http.Body MessageReadRequest request);

    }

    /**
     * The caller should keep the returned Disposable and dispose it when the result is no longer
     * wanted, or the callback may still fire.
     */
    Disposable fetchStandardAnswers(ChannelRequest channelRequest, Callback<StandardAnswersResponse> callback);

    /**
     * Takes the User, the request, the first message, an optional attachment and free-text details
     * together, so all of them must be ready before the call.
     */
    void createRequest(User user, Request request, Message message, Attachment attachment, String details, Callback<SupportResponse> callback);

    void addComment(User site, Attachment fileContent, Message message, Callback<CommentsResponse> callback);

    void updateRequest(User user, Attachment attachment, Request request, Callback<SupportResponse> callback);

    Disposable fetchChannels(ChannelRef channelRef, Callback<ChannelsResponse> callback);

    /**
     * Takes both an IdRequest and a separate String, so callers must supply both.
     */
    Disposable fetchRequest(IdRequest idRequest, String request, Callback<SupportResponse> callback);

    Disposable fetchComments(User user, Request request, Callback<CommentsResponse> callback);

    Disposable fetchRequestsByText(User user, String request, Callback<SupportResponse> callback);

    /**
     * Filters by an Integer status code rather than by text; both variants report through the same
     * SupportResponse callback.
     */
    Disposable fetchRequestsByStatus(User user, Integer status, Callback<SupportResponse> callback);

    String lookupText(String key, int defaultResource);

    @Override
    void refresh();
}
