package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public final class UserFactory implements Factory<User> {
  private final FeedModule module;

  public UserFactory(FeedModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<User> create(FeedModule module) {
    return new UserFactory(module);
  }

  @Override
  public User get() {
    // Calls FeedModule.provideUser on every get(); a null user throws NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNull(module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
