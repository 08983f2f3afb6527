/*
 * Produces the NewsDataService for the feed-details graph by passing the Android Context from its
 * provider to FeedDetailsModule.createConnectionService(). Each get() fetches the context and
 * calls the module again, and a null service causes a NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedDetailsServiceContextFactory implements Factory<NewsDataService> {
  private final FeedDetailsModule module;

  private final Provider<Context> contextProvider;

  public FeedDetailsServiceContextFactory(FeedDetailsModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsDataService get() {
    return provide();
  }

  public static Factory<NewsDataService> create(FeedDetailsModule module,
      Provider<Context> contextProvider) {
    return new FeedDetailsServiceContextFactory(module, contextProvider);
  }

  public NewsDataService provide() {
    // The context is read at call time, not when the factory is built, so the service receives
    // whichever Context the provider yields at that moment.
    return Preconditions.checkNotNull(module.createConnectionService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
