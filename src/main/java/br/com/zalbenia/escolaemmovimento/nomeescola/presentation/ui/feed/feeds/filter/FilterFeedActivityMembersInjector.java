/*
 * Fills the three injectable fields of a FilterFeedActivity from providers held since
 * construction. create only wraps the constructor. injectMembers must get a non-null activity,
 * after which authService, feedRepository and context hold whatever each provider's get returned.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFeedActivityMembersInjector implements MembersInjector<FilterFeedActivity> {
    private final Provider<UserProfileService> filterServiceProvider;

    private final Provider<FeedRepository> feedEntryDaoProvider;

    private final Provider<Context> contextProvider;

    public FilterFeedActivityMembersInjector(
            Provider<UserProfileService> filterServiceProvider,
            Provider<FeedRepository> feedEntryDaoProvider,
            Provider<Context> contextProvider) {

        // With assertions disabled these checks are skipped, so a null provider shows up only as a
        // NullPointerException inside injectMembers.
        assert filterServiceProvider != null;
        this.filterServiceProvider = filterServiceProvider;
        assert feedEntryDaoProvider != null;
        this.feedEntryDaoProvider = feedEntryDaoProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FilterFeedActivity> create(
            Provider<UserProfileService> filterServiceProvider,
            Provider<FeedRepository> feedEntryDaoProvider,
            Provider<Context> contextProvider) {

        return new FilterFeedActivityMembersInjector(
                filterServiceProvider, feedEntryDaoProvider, contextProvider);
    }

    @Override
    public void injectMembers(FilterFeedActivity instance) {

        // Fails before any provider is called, so nothing is requested for a null target.
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }

        // The provider stored as filterServiceProvider supplies a UserProfileService, and that
        // value lands in the field named authService.
        instance.authService = filterServiceProvider.get();
        instance.feedRepository = feedEntryDaoProvider.get();
        instance.context = contextProvider.get();

    }
}
