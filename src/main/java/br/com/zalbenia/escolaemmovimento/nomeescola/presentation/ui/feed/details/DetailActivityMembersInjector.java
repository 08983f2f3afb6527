/*
 * Fills a DetailActivity's two injectable fields from the two providers handed in:
 * userProfileService from sessionProvider and swipeHelper from presenterProvider. The providers
 * are kept for the injector's lifetime and are asked again on every injectMembers call, so whether
 * each activity gets its own presenter depends on the provider passed in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivityMembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<UserProfileService> sessionProvider;

  private final Provider<FeedEntryDetailsPresenter> presenterProvider;

  public DetailActivityMembersInjector(
      Provider<UserProfileService> sessionProvider,
      Provider<FeedEntryDetailsPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injectMembers call.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<UserProfileService> sessionProvider,
      Provider<FeedEntryDetailsPresenter> presenterProvider) {
    return new DetailActivityMembersInjector(sessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null activity fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProfileService = sessionProvider.get();
    instance.swipeHelper = presenterProvider.get();
  }
}
