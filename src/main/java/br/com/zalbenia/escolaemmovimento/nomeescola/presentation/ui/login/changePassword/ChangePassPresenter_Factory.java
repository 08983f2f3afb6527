/*
 * Builds ChangePassPresenter instances for dependency injection, each from a UserProfileService
 * taken from the provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

public final class ChangePassPresenter_Factory implements dagger.internal.Factory<ChangePassPresenter> {
  private final javax.inject.Provider<UserProfileService> provider;

  public ChangePassPresenter_Factory(javax.inject.Provider<UserProfileService> service) {
    assert service != null;
    this.provider = service;
  }

  /**
   * Each call creates a new presenter, so presenter state is not shared between calls to get.
   */
  @Override public ChangePassPresenter get() {
    return new ChangePassPresenter(provider.get());
  }

  public static dagger.internal.Factory<ChangePassPresenter> create(
      javax.inject.Provider<UserProfileService> service) {
      return new ChangePassPresenter_Factory(service);
  }
}
