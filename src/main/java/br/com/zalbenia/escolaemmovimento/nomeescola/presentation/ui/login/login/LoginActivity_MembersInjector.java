/*
 * Fills the single userProfileService field of a LoginActivity from a provider stored at
 * construction, calling get on that provider once per injectMembers call and throwing
 * NullPointerException for a null activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  public LoginActivity_MembersInjector(Provider<UserProfileService> userProfileServiceProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails at injection.
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserProfileService> userProfileServiceProvider) {
    return new LoginActivity_MembersInjector(userProfileServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProfileService = userProfileServiceProvider.get();
  }
}
