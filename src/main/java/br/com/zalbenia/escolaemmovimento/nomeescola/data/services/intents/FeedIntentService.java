/*
 * Requests feed data for the signed-in user and broadcasts whether the request succeeded. The
 * service is its own callback: fetchFeedEntry reports to onSuccess or onError, which broadcast "0"
 * or "-1". The Disposable returned for each request is kept in a CompositeDisposable, and
 * onDestroy disposes the container. Injection in onCreate fills feedService and session before any
 * intent is handled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ActivityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public class FeedIntentService extends IntentService implements Callback<FeedResponse> {

    public Context appContext;
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Inject
    public FeedService feedService;

    @Inject
    public SessionManager session;

    public FeedIntentService() {
        super(FeedIntentService.class.getName());
    }

    /**
     * Creates the container lazily, and again after disposal, because a disposed
     * CompositeDisposable disposes anything added to it straight away.
     */
    public io.reactivex.disposables.CompositeDisposable getDisposables() {

        if(this.disposables == null || this.disposables.isDisposed()){
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        return this.disposables;
    }

    @Override
    public void onSuccess(FeedResponse feedResponse) {
        broadcastStatus("0");
    }

    @Override
    public void onError(Exception exception) {
        broadcastStatus("-1");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = this.getApplicationContext();
        ((DefaultApplication) appContext).getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request subscription that onHandleIntent added, once the service goes
        // away.
        getDisposables().dispose();
    }

    protected void onHandleIntent(Intent intent) {

        // The user comes from SessionManager.getInstance here, not from the injected session
        // field.
        SessionManager manager = SessionManager.getInstance(this);
        User user = manager.getCurrentUser();

        if (user == null) {
            return;
        }

        ActivityRequest request = new ActivityRequest();
        request.setToken(user.getToken());
        // Apart from the token, the request fields are the same constant values on every call.
        request.setAppVersion("9.7.5");
        request.setType(1);

        // Passing the service itself as the callback routes the result to onSuccess or onError.
        io.reactivex.disposables.Disposable disposable = this.feedService.fetchFeedEntry(user, request, this);
        getDisposables().add(disposable);
    }

    private void broadcastStatus(String result) {
        Intent localIntent = new Intent("FeedIntentService.BROADCAST_ACTION").putExtra("FeedIntentService.STATUS_REQUEST", result);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
