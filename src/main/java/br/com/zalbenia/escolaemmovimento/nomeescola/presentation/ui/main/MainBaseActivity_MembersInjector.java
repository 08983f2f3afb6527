/*
 * Fills the two injectable fields of a MainBaseActivity from Dagger providers. The constructor or
 * create stores the providers, and each injectMembers call takes a value from each provider and
 * assigns it to the activity's authService and presenter fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBaseActivity_MembersInjector implements MembersInjector<MainBaseActivity> {
  private final Provider<UserProfileService> serviceProvider;

  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  public MainBaseActivity_MembersInjector(Provider<UserProfileService> serviceProvider, Provider<LoginContract.LoginPresenter> presenterProvider) {
    // Java assertions only run when enabled on the JVM, so a null provider may otherwise be
    // accepted here and fail later at get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainBaseActivity> create(Provider<UserProfileService> serviceProvider, Provider<LoginContract.LoginPresenter> presenterProvider) {
    return new MainBaseActivity_MembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainBaseActivity instance) {
    // A null target fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = serviceProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
