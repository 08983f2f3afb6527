/*
 * Fills a RecoverPasswordActivity's two injected fields from providers captured at construction,
 * and create is only a static shortcut to the constructor. Each injectMembers call asks every
 * provider for a value, so whether the activity gets a shared or a fresh instance depends on the
 * providers passed in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoverPasswordActivity_MembersInjector implements MembersInjector<RecoverPasswordActivity> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  public RecoverPasswordActivity_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LoginContract.Presenter> presenterProvider) {
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecoverPasswordActivity> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LoginContract.Presenter> presenterProvider) {
    return new RecoverPasswordActivity_MembersInjector(userProfileServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RecoverPasswordActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so the activity is
    // never left with only one field filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProfileService = userProfileServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
