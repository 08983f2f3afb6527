/*
 * Dagger factory for LoginPresenter. It keeps providers for the context-profile service and the
 * user repository, and on each get it asks both for a value and builds a new presenter from them,
 * so presenters are not shared between get calls unless the caller caches one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ContextProfileService> contextProfileServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenter_Factory(
      Provider<ContextProfileService> contextProfileServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider surfaces at
    // get.
    assert contextProfileServiceProvider != null;
    this.contextProfileServiceProvider = contextProfileServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(contextProfileServiceProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<ContextProfileService> contextProfileServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenter_Factory(contextProfileServiceProvider, userRepositoryProvider);
  }
}
