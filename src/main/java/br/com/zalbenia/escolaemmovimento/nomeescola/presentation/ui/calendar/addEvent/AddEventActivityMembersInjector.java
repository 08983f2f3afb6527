/*
 * Fills the two injected fields of an AddEventActivity from providers held since construction.
 * Each injectMembers call asks the service provider for a UserProfileService and stores it in
 * authService, then asks the presenter provider for a LoginContract.LoginPresenter and stores it
 * in mPresenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEventActivityMembersInjector
    implements MembersInjector<AddEventActivity> {
  private final Provider<UserProfileService> serviceProvider;
  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  public AddEventActivityMembersInjector(
      Provider<UserProfileService> serviceProvider,
      Provider<LoginContract.LoginPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise a null provider is
    // kept and fails later at get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddEventActivity> create(
      Provider<UserProfileService> serviceProvider,
      Provider<LoginContract.LoginPresenter> presenterProvider) {
    return new AddEventActivityMembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddEventActivity instance) {
    // A null activity is rejected up front so the error names the cause, rather than surfacing
    // from the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each call takes a fresh value from each provider, so what the activity receives depends on
      // the provider's own scoping.
      instance.authService = serviceProvider.get();
        instance.mPresenter = presenterProvider.get();
  }
}
