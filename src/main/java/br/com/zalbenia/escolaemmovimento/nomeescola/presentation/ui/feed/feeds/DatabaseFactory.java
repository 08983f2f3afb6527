package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import a.a.b_2;
import a.a.d_2;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;

public final class DatabaseFactory implements b_2<DateRepository> {
  private final FeedModule module;

  public DatabaseFactory(FeedModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<DateRepository> create(FeedModule module) {
    return new DatabaseFactory(module);
  }

  @Override
  public DateRepository b() {
    return d_2.a(module.provideDateRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
