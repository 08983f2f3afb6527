/*
 * Runs the feed interaction presenter's syncPending as background work queued through
 * JobIntentService. start enqueues an empty intent for this class. onCreate builds a feed-details
 * component with a blank FeedEntry and User only to inject the presenter, and onHandleWork calls
 * syncPending once for each queued item. The service serves as the presenter's view, but all of
 * its view callbacks are no-ops, so results and errors of the sync are not shown anywhere.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsComponentImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.FeedDetailsModule;

/**
 * Service responsible for syncing pending feed interactions.
 * Call it from anywhere using enqueue.
 */
public class InteractionsIntentService extends JobIntentService implements FeedInteractionContract.View2 {

    /**
     * Filled in onCreate by the component, so it is set before onHandleWork runs.
     */
    @Inject
    public FeedInteractionContract.Presenter presenter;
    private Context appContext;

    public static void start(Context context) {

        // A null context is ignored silently rather than queued.
        if (context != null) {
            Intent work = new Intent(context, InteractionsIntentService.class);
            // JobIntentService needs every enqueueWork call for one class to use the same job id,
            // here 2000.
            enqueueWork(context, InteractionsIntentService.class, 2000, work);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        // The module requires an entry and a user, so empty ones are supplied; nothing from the
        // queued intent reaches them.
        FeedDetailsInjector component = FeedDetailsComponentImpl.builder()
                .presenterModule(new PresenterModule(this.appContext))
                .feedDetailsModule(new FeedDetailsModule(new FeedEntry(), new User()))
                .appComponent(((DefaultApplication) appContext).getAppComponent())
                .build();

        component.inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on JobIntentService's background thread; the intent carries no data.
        this.presenter.syncPending();
    }

    /**
     * The view callbacks below have nothing to update inside a service.
     */
    @Override
    public void showChannel(DeliverChannel channel, Request request, boolean success) {
        //NoOP
    }

    @Override
    public void onSuccess() {
        //NoOP
    }

    @Override
    public void showError(Exception e) {
        //NoOP
    }

    @Override
    public void showSaveError(Exception e) {
        //NoOP
    }

    @Override
    public void showEmpty() {
        //NoOP
    }

    @Override
    public void onEntryUpdated() {
        //NoOP
    }
}
