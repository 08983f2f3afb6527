/*
 * Supplies the NewsRemoteService for the feed-details graph. provide() takes a RequestManager, a
 * SessionManager and a NewsDataService from their providers and passes them to
 * FeedDetailsModule.createAnswerService(). Each get() repeats the provider lookups and the module
 * call, and a null return throws a NullPointerException with the message below.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedDetailsServiceFactory implements Factory<NewsRemoteService> {
  private final FeedDetailsModule module;

  private final Provider<RequestManager> firstDataProvider;

  private final Provider<SessionManager> secondDataProvider;

  private final Provider<NewsDataService> thirdDataProvider;

  public FeedDetailsServiceFactory(
      FeedDetailsModule module,
      Provider<RequestManager> firstDataProvider,
      Provider<SessionManager> secondDataProvider,
      Provider<NewsDataService> thirdDataProvider) {
    // These asserts only fire when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert firstDataProvider != null;
    this.firstDataProvider = firstDataProvider;
    assert secondDataProvider != null;
    this.secondDataProvider = secondDataProvider;
    assert thirdDataProvider != null;
    this.thirdDataProvider = thirdDataProvider;
  }

  @Override
  public NewsRemoteService get() {
    return provide();
  }

  public static Factory<NewsRemoteService> create(
      FeedDetailsModule module,
      Provider<RequestManager> firstDataProvider,
      Provider<SessionManager> secondDataProvider,
      Provider<NewsDataService> thirdDataProvider) {
    return new FeedDetailsServiceFactory(
        module, firstDataProvider, secondDataProvider, thirdDataProvider);
  }

  public NewsRemoteService provide() {
    // Arguments are evaluated left to right, so the request manager is fetched first. If any
    // provider throws, the module is never called.
    return Preconditions.checkNotNull(module.createAnswerService(
        firstDataProvider.get(), secondDataProvider.get(), thirdDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
