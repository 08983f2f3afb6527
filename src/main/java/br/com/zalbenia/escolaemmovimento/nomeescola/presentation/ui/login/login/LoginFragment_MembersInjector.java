/*
 * Fills a LoginFragment's two presenter fields from providers stored at construction. Each
 * injectMembers call first rejects a null fragment, then pulls one value from each provider,
 * loginPresenter first and presenter second.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginContract.Presenter> loginPresenterProvider;

  /**
   * A second presenter type from the common login package, distinct from the
   * LoginContract.Presenter imported above even though both contracts are named LoginContract; the
   * fragment receives one of each.
   */
  private final Provider<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginPresenter> presenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginContract.Presenter> loginPresenterProvider,
      Provider<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may build a new presenter, so calling injectMembers twice can replace the
    // presenters the fragment already holds.
    instance.loginPresenter = loginPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
