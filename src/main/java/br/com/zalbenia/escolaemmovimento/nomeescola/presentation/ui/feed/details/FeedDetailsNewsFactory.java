/*
 * Hands the module's entry from FeedDetailsModule.getEntry() to whatever in the feed-details graph
 * needs a NewsItem. get() asks the module again on every call, and a null entry throws a
 * NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedDetailsNewsFactory implements Factory<NewsItem> {
  private final FeedDetailsModule module;

  public FeedDetailsNewsFactory(FeedDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsItem get() {
    return provide();
  }

  public static Factory<NewsItem> create(FeedDetailsModule module) {
    return new FeedDetailsNewsFactory(module);
  }

  public NewsItem provide() {
    return Preconditions.checkNotNull(module.getEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
