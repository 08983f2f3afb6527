/*
 * Dagger members injector that fills the fragment's presenter field. The constructor (or create)
 * stores a provider, and each injectMembers call asks it for a presenter and assigns it, throwing
 * NullPointerException for a null fragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageEntrancesFragment_MembersInjector implements MembersInjector<ManageEntrancesFragment> {
  private final Provider<ManageEntrancesContract.ManageEntrancesPresenter> presenterProvider;

  public ManageEntrancesFragment_MembersInjector(Provider<ManageEntrancesContract.ManageEntrancesPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored and
    // injectMembers then throws at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManageEntrancesFragment> create(Provider<ManageEntrancesContract.ManageEntrancesPresenter> presenterProvider) {
    return new ManageEntrancesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManageEntrancesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
