/*
 * Dagger members injector that fills PreferencesFragment.presenter. create wraps a presenter
 * provider, and each injectMembers call takes a presenter from that provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesFragmentMembersInjector implements MembersInjector<PreferencesFragment> {
  private final Provider<LoginContract.LoginPresenter> presenterProvider;

  public PreferencesFragmentMembersInjector(Provider<LoginContract.LoginPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreferencesFragment> create(Provider<LoginContract.LoginPresenter> presenterProvider) {
    return new PreferencesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferencesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter or a shared one depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
