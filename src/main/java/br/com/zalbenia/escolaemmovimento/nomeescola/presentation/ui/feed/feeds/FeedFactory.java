/*
 * Builds a FeedInteractionContract.Presenter for injection. The factory holds a FeedModule and
 * five providers. Each get() takes one value from every provider in this order: attendance
 * service, support repository, feed service, feed repository, date repository. It passes them to
 * FeedModule.provideFeedInteractionPresenter and rejects a null result with NullPointerException.
 * Nothing is cached in this class, so whether repeated get() calls share an instance depends on
 * the providers and the module.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import javax.inject.Provider;

public final class FeedFactory implements Factory<FeedInteractionContract.Presenter> {
  private final FeedModule module;

  private final Provider<AttendanceService> servicesProvider;

  /**
   * Despite its name, yields the SupportRepository, which goes in as the second argument.
   */
  private final Provider<SupportRepository> databaseProvider;

  private final Provider<FeedService> feedServiceProvider;

  private final Provider<FeedRepository> feedDaoProvider;

  /**
   * Yields the DateRepository, passed as the last argument.
   */
  private final Provider<DateRepository> entityDaoProvider;

  public FeedFactory(
      FeedModule module,
      Provider<AttendanceService> servicesProvider,
      Provider<SupportRepository> databaseProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<FeedRepository> feedDaoProvider,
      Provider<DateRepository> entityDaoProvider) {
    // These asserts reject null providers only when assertions are enabled; without them a null
    // provider fails on the first get().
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

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as a Factory.
   */
  public static Factory<FeedInteractionContract.Presenter> create(
      FeedModule module,
      Provider<AttendanceService> servicesProvider,
      Provider<SupportRepository> databaseProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<FeedRepository> feedDaoProvider,
      Provider<DateRepository> entityDaoProvider) {
    return new FeedFactory(module, servicesProvider, databaseProvider, feedServiceProvider, feedDaoProvider, entityDaoProvider);
  }

  @Override
  public FeedInteractionContract.Presenter get() {
    return Preconditions.checkNotNull(module.provideFeedInteractionPresenter(servicesProvider.get(), databaseProvider.get(), feedServiceProvider.get(), feedDaoProvider.get(), entityDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
