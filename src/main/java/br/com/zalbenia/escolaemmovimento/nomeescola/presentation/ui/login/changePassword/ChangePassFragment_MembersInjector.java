/*
 * Supplies ChangePassFragment with its presenter by writing the public presenter field from a
 * provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

public final class ChangePassFragment_MembersInjector implements dagger.MembersInjector<ChangePassFragment> {
  private final javax.inject.Provider<ChangePassPresenter> provider;

  public ChangePassFragment_MembersInjector(javax.inject.Provider<ChangePassPresenter> presenterProvider) {
    // The assert checks for a null provider only when assertions are enabled; otherwise a null
    // provider fails later, in injectMembers.
    assert presenterProvider != null;
    this.provider = presenterProvider;
  }

  public static dagger.MembersInjector<ChangePassFragment> create(
      javax.inject.Provider<ChangePassPresenter> presenterProvider) {
      return new ChangePassFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // that provider.
    instance.presenter = provider.get();
  }
}
