package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import a.a.b_2;
import a.a.d_2;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.contract.FeedListContract;

import javax.a.a_2;

public final class FeedListFactory implements b_2<FeedsContract.FeedsPresenter> {
  private final FeedModule module;

  private final a_2<User> userProvider;

  private final a_2<FeedService> feedServiceProvider;

  private final a_2<FeedRepository> feedDaoProvider;

  private final a_2<SessionManager> preferencesProvider;

  private final a_2<FeedListContract.FeedView> adapterProvider;

  public FeedListFactory(
      FeedModule module,
      a_2<User> userProvider,
      a_2<FeedService> feedServiceProvider,
      a_2<FeedRepository> feedDaoProvider,
      a_2<SessionManager> preferencesProvider,
      a_2<FeedListContract.FeedView> adapterProvider) {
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

  public static b_2<FeedsContract.FeedsPresenter> create(
      FeedModule module,
      a_2<User> userProvider,
      a_2<FeedService> feedServiceProvider,
      a_2<FeedRepository> feedDaoProvider,
      a_2<SessionManager> preferencesProvider,
      a_2<FeedListContract.FeedView> adapterProvider) {
    return new FeedListFactory(module, userProvider, feedServiceProvider, feedDaoProvider, preferencesProvider, adapterProvider);
  }

  @Override
  public FeedsContract.FeedsPresenter b() {
    return d_2.a(module.provideFeedsPresenter(userProvider.b(), feedServiceProvider.b(), feedDaoProvider.b(), preferencesProvider.b(), adapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
