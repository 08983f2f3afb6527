/*
 * Declares feed access. There are three Retrofit POST endpoints: a feed search, the latest news
 * and sending interactions. Service methods wrap them with callbacks and mostly return a
 * Disposable, which lets the caller cancel the subscription. Four fetchFeedEntry-style methods
 * differ in what selects the entries: an Event, an ActivityRequest, a page number, or a child key.
 * removeFeedEntry and refreshFeed take no callback and return nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ActivityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ContentResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public interface FeedService extends BaseService {
    interface FeedRetrofitApi {
        /**
         * Only searchFeed sends these custom headers: the custom-URL flag and three timeout
         * headers set to 5. The other two endpoints send none.
         */
        @retrofit2.http.Headers(value = {"HEADER_USE_CUSTOM_URL:true", "HEADER_CONNECT_TIMEOUT: 5", "HEADER_READ_TIMEOUT: 5", "HEADER_WRITE_TIMEOUT: 5"})
        @retrofit2.http.POST(value = "/api/v1/feed/pesquisa")
        Observable<ContentResponse> searchFeed(@retrofit2.http.Body MessageFilter messageFilter);


        @retrofit2.http.POST(value =  "/api/mensagem/ultimas-noticias/v5")
        Observable<FeedResponse> fetchLatestNews(@retrofit2.http.Body ActivityRequest activityRequest);

        /**
         * Posts a whole InteractionList in one request and emits only a BaseResponse.
         */
        @retrofit2.http.POST(value = "/api/comunicacao/interacao-mensagem/v1")
        Observable<BaseResponse> sendInteraction(@retrofit2.http.Body InteractionList interactionList);
    }

    /**
     * The only overload that returns a FeedEntry directly while also taking a callback; the other
     * overloads return a Disposable.
     */
    FeedEntry fetchFeedEntry(User user, Event event, Callback<FeedResponse> fetchFeedCallback);
    Disposable searchFeed(User user, MessageFilter messageFilter, Callback<ContentResponse> searchFeedCallback);
    Disposable fetchFeedEntry(User user, ActivityRequest activityRequest, Callback<FeedResponse> fetchFeedCallback);
    /**
     * Selects by Integer page, leaving construction of the ActivityRequest to the implementation.
     */
    Disposable fetchFeedEntry(User user, Integer page, Callback<FeedResponse> fetchFeedCallback);
    /**
     * ignoreDate is a Boolean object, so callers can pass null as well as true or false.
     */
    Disposable fetchEntryById(User user, Integer childKey, Boolean ignoreDate, Callback<FeedResponse> fetchFeedCallback);
    /**
     * The caller keeps the returned Disposable to cancel delivery to baseResponseCallback.
     */
    Disposable sendInteraction(InteractionList interactions, Callback<BaseResponse> baseResponseCallback);
    void removeFeedEntry(FeedEntry feedEntry);
    void refreshFeed(User user);
}
