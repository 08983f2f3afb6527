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

import io.b.b.b_2;
import io.b.h_2;

public interface FeedService extends BaseService {
    interface FeedRetrofitApi {
        @f.c.k(a = {"HEADER_USE_CUSTOM_URL:true", "HEADER_CONNECT_TIMEOUT: 5", "HEADER_READ_TIMEOUT: 5", "HEADER_WRITE_TIMEOUT: 5"})
        @f.c.o(a = "/api/v1/feed/pesquisa")
        h_2<ContentResponse> searchFeed(@f.c.a_2 MessageFilter messageFilter);


        @f.c.o(a =  "/api/mensagem/ultimas-noticias/v5")
        h_2<FeedResponse> fetchLatestNews(@f.c.a_2 ActivityRequest activityRequest);

        @f.c.o(a = "/api/comunicacao/interacao-mensagem/v1")
        h_2<BaseResponse> sendInteraction(@f.c.a_2 InteractionList interactionList);
    }

    FeedEntry fetchFeedEntry(User user, Event event, Callback<FeedResponse> fetchFeedCallback);
    b_2 searchFeed(User user, MessageFilter messageFilter, Callback<ContentResponse> searchFeedCallback);
    b_2 fetchLatestNews(User user, ActivityRequest activityRequest, Callback<FeedResponse> fetchFeedCallback);
    b_2 fetchFeedPage(User user, Integer page, Callback<FeedResponse> fetchFeedCallback);
    b_2 fetchFeedPageFiltered(User user, Integer childKey, Boolean ignoreDate, Callback<FeedResponse> fetchFeedCallback);
    b_2 sendInteraction(InteractionList interactions, Callback<BaseResponse> baseResponseCallback);
    void removeFeedEntry(FeedEntry feedEntry);
    void refreshFeed(User user);
}
