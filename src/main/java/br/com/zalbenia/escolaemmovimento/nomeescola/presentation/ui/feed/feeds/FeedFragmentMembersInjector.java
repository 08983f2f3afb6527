/*
 * Sets FeedFragment's database, feedPresenter and clientPresenter fields from three providers, in
 * that order, each time injectMembers runs. create only forwards to the constructor. The providers
 * are stored but not called until injection, so each injection takes whatever values they return
 * at that moment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedFragmentMembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedRepository> databaseProvider;

  private final Provider<FeedsPresenter.Presenter> feedPresenterProvider;

  private final Provider<LoginContract.LoginPresenter> clientPresenterProvider;

  public FeedFragmentMembersInjector(
      Provider<FeedRepository> databaseProvider,
      Provider<FeedsPresenter.Presenter> feedPresenterProvider,
      Provider<LoginContract.LoginPresenter> clientPresenterProvider) {
    // These null checks apply only with assertions enabled; otherwise a null provider shows up as
    // a NullPointerException inside injectMembers.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert feedPresenterProvider != null;
    this.feedPresenterProvider = feedPresenterProvider;
    assert clientPresenterProvider != null;
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedRepository> databaseProvider,
      Provider<FeedsPresenter.Presenter> feedPresenterProvider,
      Provider<LoginContract.LoginPresenter> clientPresenterProvider) {
    return new FeedFragmentMembersInjector(
        databaseProvider, feedPresenterProvider, clientPresenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Fails before any provider is called, so no object is created for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
    instance.feedPresenter = feedPresenterProvider.get();
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
