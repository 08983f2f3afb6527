/*
 * Supplies a DateRepository: each get() calls FeedModule.provideDateRepository and throws
 * NullPointerException with the quoted message if that returns null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;

public final class DatabaseFactory implements Factory<DateRepository> {
  private final FeedModule module;

  public DatabaseFactory(FeedModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, inside get().
    assert module != null;
    this.module = module;
  }

  public static Factory<DateRepository> create(FeedModule module) {
    return new DatabaseFactory(module);
  }

  @Override
  public DateRepository get() {
    return Preconditions.checkNotNull(module.provideDateRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
