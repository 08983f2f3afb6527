/*
 * Dagger members injector for FeedIntentService that holds providers for the Context, the
 * SessionManager and the FeedService. Construction, directly or through create, only stores them;
 * each injectMembers call then reads one value from each provider and writes it to the service's
 * appContext, session and feedService fields, so the service must be injected before it uses those
 * fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedIntentServiceFactory implements MembersInjector<FeedIntentService> {

    private final Provider<Context> context;

    private final Provider<SessionManager> sessionManager;

    private final Provider<FeedService> feedService;

    public FeedIntentServiceFactory(Provider<Context> context,
                                    Provider<SessionManager> sessionManager, Provider<FeedService> feedService) {
        assert context != null;
        this.context = context;
        assert sessionManager != null;
        this.sessionManager = sessionManager;
        assert feedService != null;
        this.feedService = feedService;
    }

    public static MembersInjector<FeedIntentService> create(Provider<Context> context,
                                                  Provider<SessionManager> sessionManager, Provider<FeedService> feedService) {
        return new FeedIntentServiceFactory(context, sessionManager, feedService);
    }

    @Override
    public void injectMembers(FeedIntentService instance) {
        // A null target is rejected before any provider is touched, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appContext = context.get();
        instance.session = sessionManager.get();
        instance.feedService = feedService.get();
    }
}
