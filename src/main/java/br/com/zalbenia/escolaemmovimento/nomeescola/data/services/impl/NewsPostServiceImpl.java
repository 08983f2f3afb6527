/*
 * Sends a news message and fetches sent-message feeds through a MessageApi proxy built from
 * Retrofit. Each call runs on the RxJava io scheduler and delivers its result on the Android main
 * thread. Each subscription is added to the disposables() container from BaseService so it can be
 * cancelled along with the service. The outcome of sendMessage is stored as a boolean in the
 * messages preferences by setPostingFlag, and isMessagingEnabled reads that same key back.
 */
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

    /**
     * Used to build a fresh API proxy on every call; no proxy is kept.
     */
    private retrofit2.Retrofit retrofit;
    /**
     * SessionManager given as the constructor's second argument; it holds the posting flag.
     */
    private SessionManager cacheService;

    public NewsPostServiceImpl(retrofit2.Retrofit retrofit, SessionManager gsonCache) {
        this.retrofit = retrofit;
        this.cacheService = gsonCache;
    }

    @Override
    public void sendMessage(NewsToPostRequest message, final Callback<BaseResponse> callback) {
        MessageApi api = retrofit.create(MessageApi.class);

        io.reactivex.disposables.Disposable disposable = api.postMessage(message)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The flag is written before the callback is notified, so a caller that
                        // checks isMessagingEnabled on success already sees true.
                        setPostingFlag(true);
                        notifyResult(baseResponse, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setPostingFlag(false);
                        // A timeout becomes a ResourceException with status "408", an empty
                        // message and the timeout string resource; any other error is wrapped in a
                        // plain Exception.
                        if (e instanceof SocketTimeoutException) {
                            callback.onError(new ResourceException(408 + "", "", R.string.timeout_exceeded));
                        } else {
                            callback.onError(new Exception(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Registered so that cancelling the service's disposables also drops this pending post.
        disposables().add(disposable);
    }

    @Override
    public void fetchSentMessages(PostMessageStatus status, final Callback<FeedResponse> callback) {
        final MessageApi api = retrofit.create(MessageApi.class);

        io.reactivex.disposables.Disposable disposable = api.postSentMessagesQuery(status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<FeedResponse>() {
                    @Override
                    public void onSuccess(FeedResponse feedResponse) {
                        notifyResult(feedResponse, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike sendMessage, timeouts get no special status here, and the posting
                        // flag is not touched.
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables().add(disposable);

    }

    /**
     * Writes under PREF_MESSAGES / KEY_POSTING_FLAG, the same pair that isMessagingEnabled reads.
     */
    public void setPostingFlag(Boolean isPosting) {
        cacheService.putBooleanPreference(AppConstants.PREF_MESSAGES, AppConstants.KEY_POSTING_FLAG, isPosting);
    }

    /**
     * Returns whatever the last sendMessage outcome stored: true after a success, false after an
     * error.
     */
    @Override
    public Boolean isMessagingEnabled(){
        return cacheService.getBooleanValue(AppConstants.PREF_MESSAGES, AppConstants.KEY_POSTING_FLAG);
    }
}
