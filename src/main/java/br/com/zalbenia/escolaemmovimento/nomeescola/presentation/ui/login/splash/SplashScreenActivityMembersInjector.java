/*
 * Dagger members injector for SplashScreenActivity. injectMembers fills the activity's
 * userProfileService and presenter fields, calling get() on each provider at injection time. A
 * null activity raises NullPointerException before any field is written. The constructor's null
 * checks are assertions, active only when Java assertions are enabled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivityMembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<UserProfileService> serviceProvider;

  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  public SplashScreenActivityMembersInjector(Provider<UserProfileService> serviceProvider, Provider<LoginContract.LoginPresenter> presenterProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<UserProfileService> serviceProvider, Provider<LoginContract.LoginPresenter> presenterProvider) {
    return new SplashScreenActivityMembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, so a provider that throws here leaves presenter unset.
    instance.userProfileService = serviceProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
