/*
 * Fills ChangePasswordOnFirstLoginFragment's presenter field. DaggerLoginInjector creates this
 * with its cached LoginContract.Presenter provider, and each injectMembers call assigns
 * provider.get() to the fragment.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.LoginContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePasswordOnFirstLoginFragment_MembersInjector
    implements MembersInjector<ChangePasswordOnFirstLoginFragment> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  public ChangePasswordOnFirstLoginFragment_MembersInjector(
      Provider<LoginContract.Presenter> presenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordOnFirstLoginFragment> create(
      Provider<LoginContract.Presenter> presenterProvider) {
    return new ChangePasswordOnFirstLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordOnFirstLoginFragment instance) {
    // A null fragment fails fast with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
    }
  }
}
