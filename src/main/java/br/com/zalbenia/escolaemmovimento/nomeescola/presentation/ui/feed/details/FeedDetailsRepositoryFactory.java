/*
 * Provides the FeedInteractionContract.Presenter for the feed-details graph by handing five
 * dependencies to FeedDetailsModule.createFeedRepository(). These are an attendance service, a
 * support repository, a feed service, a feed repository and a date repository. Each get() reads
 * all five providers afresh and calls the module again, so this class shares no instance between
 * calls. A null result from the module becomes a NullPointerException with the message below.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedDetailsRepositoryFactory implements Factory<FeedInteractionContract.Presenter> {
  private final FeedDetailsModule module;

  private final Provider<AttendanceService> firstServiceProvider;

  private final Provider<SupportRepository> dataSourceProvider;

  private final Provider<FeedService> secondServiceProvider;

  private final Provider<FeedRepository> cacheProvider;

  private final Provider<DateRepository> dataStoreProvider;

  public FeedDetailsRepositoryFactory(
      FeedDetailsModule module,
      Provider<AttendanceService> firstServiceProvider,
      Provider<SupportRepository> dataSourceProvider,
      Provider<FeedService> secondServiceProvider,
      Provider<FeedRepository> cacheProvider,
      Provider<DateRepository> dataStoreProvider) {
    // These asserts only run with JVM assertions enabled, so they are not a guaranteed null check.
    assert module != null;
    this.module = module;
    assert firstServiceProvider != null;
    this.firstServiceProvider = firstServiceProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert secondServiceProvider != null;
    this.secondServiceProvider = secondServiceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FeedInteractionContract.Presenter get() {
    return provide();
  }

  public static Factory<FeedInteractionContract.Presenter> create(
      FeedDetailsModule module,
      Provider<AttendanceService> firstServiceProvider,
      Provider<SupportRepository> dataSourceProvider,
      Provider<FeedService> secondServiceProvider,
      Provider<FeedRepository> cacheProvider,
      Provider<DateRepository> dataStoreProvider) {
    return new FeedDetailsRepositoryFactory(
        module,
        firstServiceProvider,
        dataSourceProvider,
        secondServiceProvider,
        cacheProvider,
        dataStoreProvider);
  }

  /**
   * The five providers are read in the module method's parameter order. Java evaluates all of them
   * before createFeedRepository runs, so a provider that throws stops creation before the module
   * is called.
   */
  public FeedInteractionContract.Presenter provide() {
    return Preconditions.checkNotNull(module.createFeedRepository(
        firstServiceProvider.get(),
        dataSourceProvider.get(),
        secondServiceProvider.get(),
        cacheProvider.get(),
        dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
