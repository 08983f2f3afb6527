/*
 * Feed network service. Each remote call creates a Retrofit endpoint, runs it on the IO scheduler,
 * delivers the first response on the Android main thread and reports it through a Callback. Each
 * call's Disposable is returned and also added to the inherited disposables() collection, so it
 * can be cancelled one by one or with the rest. Entry fetches go through fetchAndStore, which
 * saves the received entries to FeedRepository under the user's internal key before passing the
 * response on; lookups of stored entries go straight to the repository.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ActivityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ContentResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.interaction.InteractionList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class FeedServiceImpl extends BaseService implements FeedService {

    private final Retrofit retrofit;
    private final FeedRepository feedRepository;

    public FeedServiceImpl(Retrofit retrofit, FeedRepository feedRepository) {
        this.retrofit = retrofit;
        this.feedRepository = feedRepository;
    }

    /**
     * firstElement turns the stream into a Maybe: only the first response counts, and a stream
     * that ends empty reaches onComplete, so the callback hears nothing.
     */
    private <T extends BaseResponse> Disposable subscribe(Observable<T> observable, final Callback<T> callback) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new DisposableMaybeObserver<T>() {
                    @Override
                    public void onSuccess(T response) {
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callback != null) {
                            // The Throwable is wrapped because Callback takes an Exception; with a
                            // null callback the error is dropped.
                            callback.onError(new Exception(error));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables().add(disposable);
        return disposable;
    }

    // Stores the entries for the user before handing the response on.
    private Disposable fetchAndStore(final User user, ActivityRequest request, final Callback<FeedResponse> callback) {
        // A new FeedRetrofitApi proxy is created on each call.
        return subscribe(retrofit.create(FeedRetrofitApi.class).fetchLatestNews(request), new Callback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                // Saving happens on the main thread before the caller is notified, so the stored
                // entries are in place by the time its callback runs.
                feedRepository.saveListWithKey(response.getEntries(), user.getUserInternalKey(), null);
                // callback may be null, as it is from refreshFeed, in which case the fetch only
                // stores.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    // The stored entry of the event's message: the message names its event (idEvento); an event without a message has none.
    @Override
    public FeedEntry fetchFeedEntry(User user, Event event, Callback<FeedResponse> fetchFeedCallback) {
        // Reads from the repository only; no request is sent.
        return feedRepository.findByIdAndUserAsync(event.getId(), user, null);
    }

    @Override
    public Disposable searchFeed(User user, MessageFilter messageFilter, Callback<ContentResponse> searchFeedCallback) {
        // The filter passed in is changed: its token is overwritten with the user's.
        messageFilter.setToken(user.getToken());
        return subscribe(retrofit.create(FeedRetrofitApi.class).searchFeed(messageFilter), searchFeedCallback);
    }

    @Override
    public Disposable fetchFeedEntry(User user, ActivityRequest activityRequest, Callback<FeedResponse> fetchFeedCallback) {
        return fetchAndStore(user, activityRequest, fetchFeedCallback);
    }

    @Override
    public Disposable fetchFeedEntry(User user, Integer page, Callback<FeedResponse> fetchFeedCallback) {
        // The page goes into the request as given, including null.
        return fetchAndStore(user, new ActivityRequest(user.getToken(), 1, "9.7.5", page), fetchFeedCallback);
    }

    @Override
    public Disposable fetchEntryById(User user, Integer childKey, Boolean ignoreDate, Callback<FeedResponse> fetchFeedCallback) {
        // childKey fills the same constructor slot that the paged fetch uses for the page.
        ActivityRequest request = new ActivityRequest(user.getToken(), 1, "9.7.5", childKey);
        // ignoreDate is unboxed, so a null Boolean throws NullPointerException; when true, the
        // date-time is set to an empty string.
        if (ignoreDate) {
            request.setDateTime("");
        }
        return fetchAndStore(user, request, fetchFeedCallback);
    }

    @Override
    public Disposable sendInteraction(InteractionList interactions, Callback<BaseResponse> baseResponseCallback) {
        return subscribe(retrofit.create(FeedRetrofitApi.class).sendInteraction(interactions), baseResponseCallback);
    }

    // Replaces the stored copy of the entry with this one.
    @Override
    public void removeFeedEntry(FeedEntry feedEntry) {
        feedRepository.saveAsyncWithKey(feedEntry, feedEntry.getUserSessionKey(), null);
    }

    @Override
    public void refreshFeed(User user) {
        // The returned Disposable is dropped here but is still held in disposables(), and with no
        // callback the response is only stored.
        fetchAndStore(user, new ActivityRequest(user.getToken(), 1, "9.7.5", null), null);
    }
}
