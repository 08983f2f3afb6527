package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import a.a.b_2;
import a.a.d_2;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import javax.a.a_2;

public final class FeedFactory implements b_2<FeedInteractionContract.Presenter> {
  private final FeedModule module;

  private final a_2<AttendanceService> servicesProvider;

  private final a_2<SupportRepository> databaseProvider;

  private final a_2<FeedService> feedServiceProvider;

  private final a_2<FeedRepository> feedDaoProvider;

  private final a_2<DateRepository> entityDaoProvider;

  public FeedFactory(
      FeedModule module,
      a_2<AttendanceService> servicesProvider,
      a_2<SupportRepository> databaseProvider,
      a_2<FeedService> feedServiceProvider,
      a_2<FeedRepository> feedDaoProvider,
      a_2<DateRepository> entityDaoProvider) {
    assert module != null;
    this.module = module;
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert feedServiceProvider != null;
    this.feedServiceProvider = feedServiceProvider;
    assert feedDaoProvider != null;
    this.feedDaoProvider = feedDaoProvider;
    assert entityDaoProvider != null;
    this.entityDaoProvider = entityDaoProvider;
  }

  public static b_2<FeedInteractionContract.Presenter> create(
      FeedModule module,
      a_2<AttendanceService> servicesProvider,
      a_2<SupportRepository> databaseProvider,
      a_2<FeedService> feedServiceProvider,
      a_2<FeedRepository> feedDaoProvider,
      a_2<DateRepository> entityDaoProvider) {
    return new FeedFactory(module, servicesProvider, databaseProvider, feedServiceProvider, feedDaoProvider, entityDaoProvider);
  }

  @Override
  public FeedInteractionContract.Presenter b() {
    return d_2.a(module.provideFeedPresenter(servicesProvider.b(), databaseProvider.b(), feedServiceProvider.b(), feedDaoProvider.b(), entityDaoProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
