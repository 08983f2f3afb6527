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
    private io.b.b.a_2 disposables;

    @Inject
    public FeedService feedService;

    @Inject
    public SessionManager session;

    public FeedIntentService() {
        super(FeedIntentService.class.getName());
    }

    public io.b.b.a_2 getDisposables() {

        if(this.disposables == null || this.disposables.a()){
            this.disposables = new io.b.b.a_2();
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
        getDisposables().b();
    }

    protected void onHandleIntent(Intent intent) {

        SessionManager manager = SessionManager.getInstance(this);
        User user = manager.getCurrentUser();

        if (user == null) {
            return;
        }

        ActivityRequest request = new ActivityRequest();
        request.setToken(user.getToken());
        request.setAppVersion("9.7.5");
        request.setType(1);

        io.b.b.b_2 disposable = this.feedService.fetchFeed(user, request, this);
        getDisposables().a(disposable);
    }

    private void broadcastStatus(String result) {
        Intent localIntent = new Intent("FeedIntentService.BROADCAST_ACTION").putExtra("FeedIntentService.STATUS_REQUEST", result);
        androidx.j.a.a_2.a(this).a(localIntent);
    }
}
