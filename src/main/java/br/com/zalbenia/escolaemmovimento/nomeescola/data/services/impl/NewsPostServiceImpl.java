package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ResourceException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.PostMessageStatus;

import java.net.SocketTimeoutException;

public class NewsPostServiceImpl extends BaseService implements MessageService {

    private f.n retrofit;
    private SessionManager cacheService;

    public NewsPostServiceImpl(f.n retrofit, SessionManager gsonCache) {
        this.retrofit = retrofit;
        this.cacheService = gsonCache;
    }

    @Override
    public void sendMessage(NewsToPostRequest message, final Callback<BaseResponse> callback) {
        MessageApi api = retrofit.a(MessageApi.class);

        io.b.b.b_2 disposable = api.postMessage(message)
                .b(io.b.h.a_2.c())
                .a(io.b.a.b.a_2.a())
                .f()
                .c(new io.b.f.a_2<BaseResponse>() {
                    @Override
                    public void a(BaseResponse baseResponse) {
                        setPostingFlag(true);
                        notifyResult(baseResponse, callback);
                    }

                    @Override
                    public void a(Throwable e) {
                        setPostingFlag(false);
                        if (e instanceof SocketTimeoutException) {
                            callback.onError(new ResourceException(408 + "", "", R.string.timeout_exceeded));
                        } else {
                            callback.onError(new Exception(e));
                        }
                    }

                    @Override
                    public void b_() {

                    }
                });

        disposables().a(disposable);
    }

    @Override
    public void fetchSentMessages(PostMessageStatus status, final Callback<FeedResponse> callback) {
        final MessageApi api = retrofit.a(MessageApi.class);

        io.b.b.b_2 disposable = api.postSentMessagesQuery(status)
                .b(io.b.h.a_2.c())
                .a(io.b.a.b.a_2.a())
                .f()
                .c(new io.b.f.a_2<FeedResponse>() {
                    @Override
                    public void a(FeedResponse feedResponse) {
                        notifyResult(feedResponse, callback);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void b_() {

                    }
                });

        disposables().a(disposable);

    }

    public void setPostingFlag(Boolean isPosting) {
        cacheService.putBooleanPreference(AppConstants.PREF_MESSAGES, AppConstants.KEY_POSTING_FLAG, isPosting);
    }

    @Override
    public Boolean isMessagingEnabled(){
        return cacheService.getBooleanValue(AppConstants.PREF_MESSAGES, AppConstants.KEY_POSTING_FLAG);
    }
}
