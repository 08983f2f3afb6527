/*
 * Injects the same four dependencies as the other list injectors, here into a MarkedListActivity.
 * The injector keeps the providers from construction, and create is just a static route to the
 * constructor. Each injectMembers call asks every provider for a value in a fixed order and stores
 * it in the activity, so those fields are ready only once it returns.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkedListActivityMembersInjector implements MembersInjector<MarkedListActivity> {
    private final Provider<SessionManager> dataStoreProvider;

    private final Provider<FeedService> feedServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<FeedRepository> feedEntryDaoProvider;

    public MarkedListActivityMembersInjector(
            Provider<SessionManager> dataStoreProvider,
            Provider<FeedService> feedServiceProvider,
            Provider<Context> contextProvider,
            Provider<FeedRepository> feedEntryDaoProvider) {

        // Without assertions enabled, a null provider passes this point and fails later at get
        // inside injectMembers.
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert feedServiceProvider != null;
        this.feedServiceProvider = feedServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert feedEntryDaoProvider != null;
        this.feedEntryDaoProvider = feedEntryDaoProvider;
    }

    public static MembersInjector<MarkedListActivity> create(
            Provider<SessionManager> dataStoreProvider,
            Provider<FeedService> feedServiceProvider,
            Provider<Context> contextProvider,
            Provider<FeedRepository> feedEntryDaoProvider) {

        return new MarkedListActivityMembersInjector(
                dataStoreProvider, feedServiceProvider, contextProvider, feedEntryDaoProvider);
    }

    @Override
    public void injectMembers(MarkedListActivity instance) {

        // A null activity throws at once, so no provider is called.
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }

        // The SessionManager is stored as dataManager and the FeedRepository as feedDatabase,
        // matching FilteredListActivity's field names.
        instance.dataManager = dataStoreProvider.get();
        instance.feedService = feedServiceProvider.get();
        instance.context = contextProvider.get();
        instance.feedDatabase = feedEntryDaoProvider.get();

    }
}
