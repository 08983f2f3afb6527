/*
 * Builds a FeedEntryDetailsPresenter for Dagger. provide() takes one value from each of seven
 * providers and passes them to the presenter constructor in a fixed order. It then runs the
 * members injector on the new object, so injected fields are filled after construction. The static
 * create() and the constructor take the same eight arguments, and get() simply delegates to
 * provide(). Nothing is cached, so every get() builds a fresh presenter and asks each provider
 * again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FeedDetailsPresenterFactory implements Factory<FeedEntryDetailsPresenter> {
  /**
   * Applied to each presenter after its constructor returns, to fill field and method injections.
   */
  private final MembersInjector<FeedEntryDetailsPresenter> presenterModule;

  private final Provider<FeedService> firstServiceProvider;

  private final Provider<EventService> secondServiceProvider;

  private final Provider<NewsRemoteService> thirdServiceProvider;

  private final Provider<AttachmentService> fourthServiceProvider;

  private final Provider<SessionManager> dataProvider;

  private final Provider<NewsItem> newsProvider;

  private final Provider<FeedContract.FeedView> feedItemProvider;

  public FeedDetailsPresenterFactory(
      MembersInjector<FeedEntryDetailsPresenter> presenterModule,
      Provider<FeedService> firstServiceProvider,
      Provider<EventService> secondServiceProvider,
      Provider<NewsRemoteService> thirdServiceProvider,
      Provider<AttachmentService> fourthServiceProvider,
      Provider<SessionManager> dataProvider,
      Provider<NewsItem> newsProvider,
      Provider<FeedContract.FeedView> feedItemProvider) {
    // Each assert guards only when JVM assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException inside provide().
    assert presenterModule != null;
    this.presenterModule = presenterModule;
    assert firstServiceProvider != null;
    this.firstServiceProvider = firstServiceProvider;
    assert secondServiceProvider != null;
    this.secondServiceProvider = secondServiceProvider;
    assert thirdServiceProvider != null;
    this.thirdServiceProvider = thirdServiceProvider;
    assert fourthServiceProvider != null;
    this.fourthServiceProvider = fourthServiceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert newsProvider != null;
    this.newsProvider = newsProvider;
    assert feedItemProvider != null;
    this.feedItemProvider = feedItemProvider;
  }

  @Override
  public FeedEntryDetailsPresenter get() {
    return provide();
  }

  /**
   * Takes the same argument order as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<FeedEntryDetailsPresenter> create(
      MembersInjector<FeedEntryDetailsPresenter> presenterModule,
      Provider<FeedService> firstServiceProvider,
      Provider<EventService> secondServiceProvider,
      Provider<NewsRemoteService> thirdServiceProvider,
      Provider<AttachmentService> fourthServiceProvider,
      Provider<SessionManager> dataProvider,
      Provider<NewsItem> newsProvider,
      Provider<FeedContract.FeedView> feedItemProvider) {
    return new FeedDetailsPresenterFactory(
        presenterModule,
        firstServiceProvider,
        secondServiceProvider,
        thirdServiceProvider,
        fourthServiceProvider,
        dataProvider,
        newsProvider,
        feedItemProvider);
  }

  public FeedEntryDetailsPresenter provide() {
    // Arguments go to the constructor in this order: feed, event, news remote, attachment,
    // session, news item, view. injectMembers then returns the same presenter instance after
    // injecting it.
    return MembersInjectors.injectMembers(presenterModule, new FeedEntryDetailsPresenter(firstServiceProvider.get(), secondServiceProvider.get(), thirdServiceProvider.get(), fourthServiceProvider.get(), dataProvider.get(), newsProvider.get(), feedItemProvider.get()));
  }
}
