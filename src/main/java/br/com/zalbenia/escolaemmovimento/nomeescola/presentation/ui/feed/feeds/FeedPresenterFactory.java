/*
 * Produces a FeedView by taking an interaction presenter and a login presenter from their
 * providers and passing both to FeedModule.provideFeedView. Nothing is kept between calls, so
 * every get() yields a new FeedPresenter, and both inner providers are called again each time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<FeedContract.FeedView> {
  private final FeedModule feedModule;

  private final Provider<FeedInteractionContract.Presenter> interactionPresenterProvider;

  private final Provider<LoginContract.LoginPresenter> loginPresenterProvider;

  public FeedPresenterFactory(
      FeedModule feedModule,
      Provider<FeedInteractionContract.Presenter> interactionPresenterProvider,
      Provider<LoginContract.LoginPresenter> loginPresenterProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert feedModule != null;
    this.feedModule = feedModule;
    assert interactionPresenterProvider != null;
    this.interactionPresenterProvider = interactionPresenterProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static Factory<FeedContract.FeedView> create(
      FeedModule feedModule,
      Provider<FeedInteractionContract.Presenter> interactionPresenterProvider,
      Provider<LoginContract.LoginPresenter> loginPresenterProvider) {
    return new FeedPresenterFactory(
        feedModule, interactionPresenterProvider, loginPresenterProvider);
  }

  @Override
  public FeedContract.FeedView get() {
    // Java evaluates the arguments left to right, so the interaction presenter is obtained before
    // the login presenter; a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        feedModule.provideFeedView(interactionPresenterProvider.get(), loginPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
