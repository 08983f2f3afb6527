/*
 * Sets the authService field of a BaseActivity from a Provider of UserProfileService. create and
 * the constructor only store the provider, and each injectMembers call asks it for a value.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserProfileService> servicesProvider;

  public BaseActivityMembersInjector(Provider<UserProfileService> servicesProvider) {
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserProfileService> servicesProvider) {
      return new BaseActivityMembersInjector(servicesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = servicesProvider.get();
  }

}
