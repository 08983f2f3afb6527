/*
 * Dagger members injector that sets NewPermissionFragment's presenter field from a Provider.
 * injectMembers rejects a null fragment with a NullPointerException, and each call asks the
 * provider again, so the provider decides whether fragments share a presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPermissionFragment_MembersInjector implements MembersInjector<NewPermissionFragment> {
  private final Provider<NewPermissionContract.Presenter> presenterProvider;

  public NewPermissionFragment_MembersInjector(
      Provider<NewPermissionContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPermissionFragment> create(
      Provider<NewPermissionContract.Presenter> presenterProvider) {
    return new NewPermissionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPermissionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
