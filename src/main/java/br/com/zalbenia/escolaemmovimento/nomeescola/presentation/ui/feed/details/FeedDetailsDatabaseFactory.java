/*
 * Supplies the local DateRepository to the feed-details Dagger graph by calling
 * FeedDetailsModule.createLocalStore() each time get() runs. A null result is turned into a
 * NullPointerException with the message below.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedDetailsDatabaseFactory implements Factory<DateRepository> {
  private final FeedDetailsModule module;

  public FeedDetailsDatabaseFactory(FeedDetailsModule module) {
    // The assert only checks when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DateRepository get() {
    return provide();
  }

  public static Factory<DateRepository> create(FeedDetailsModule module) {
    return new FeedDetailsDatabaseFactory(module);
  }

  public DateRepository provide() {
    return Preconditions.checkNotNull(module.createLocalStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
