/*
 * Builds the FeedsPresenter.Presenter for injection. Each get() takes one value from each of five
 * providers, in this order: User, FeedService, FeedRepository, SessionManager and
 * FeedContract.FeedView. It hands them to FeedModule.provideFeedsPresenter and throws
 * NullPointerException with the quoted message if the module returns null. This class keeps no
 * instance between calls.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import javax.inject.Provider;

public final class FeedListFactory implements Factory<FeedsPresenter.Presenter> {
  private final FeedModule module;

  private final Provider<User> userProvider;

  private final Provider<FeedService> feedServiceProvider;

  private final Provider<FeedRepository> feedDaoProvider;

  /**
   * Despite the name, yields the SessionManager, passed fourth.
   */
  private final Provider<SessionManager> preferencesProvider;

  /**
   * Yields the view the presenter is built for, passed as the last argument.
   */
  private final Provider<FeedContract.FeedView> adapterProvider;

  public FeedListFactory(
      FeedModule module,
      Provider<User> userProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<FeedRepository> feedDaoProvider,
      Provider<SessionManager> preferencesProvider,
      Provider<FeedContract.FeedView> adapterProvider) {
    // Enforced only when assertions are enabled; a null provider would otherwise surface as an
    // exception in get().
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert feedServiceProvider != null;
    this.feedServiceProvider = feedServiceProvider;
    assert feedDaoProvider != null;
    this.feedDaoProvider = feedDaoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static Factory<FeedsPresenter.Presenter> create(
      FeedModule module,
      Provider<User> userProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<FeedRepository> feedDaoProvider,
      Provider<SessionManager> preferencesProvider,
      Provider<FeedContract.FeedView> adapterProvider) {
    return new FeedListFactory(module, userProvider, feedServiceProvider, feedDaoProvider, preferencesProvider, adapterProvider);
  }

  @Override
  public FeedsPresenter.Presenter get() {
    // Argument order must match provideFeedsPresenter's parameter list; every provider is invoked
    // on each call.
    return Preconditions.checkNotNull(module.provideFeedsPresenter(userProvider.get(), feedServiceProvider.get(), feedDaoProvider.get(), preferencesProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
