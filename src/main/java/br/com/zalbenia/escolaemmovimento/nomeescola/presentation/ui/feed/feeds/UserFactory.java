package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import a.a.b_2;
import a.a.d_2;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public final class UserFactory implements b_2<User> {
  private final FeedModule module;

  public UserFactory(FeedModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<User> create(FeedModule module) {
    return new UserFactory(module);
  }

  @Override
  public User b() {
    return d_2.a(module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
