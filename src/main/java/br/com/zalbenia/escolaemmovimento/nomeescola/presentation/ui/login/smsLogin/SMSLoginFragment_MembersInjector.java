/*
 * Fills an SMSLoginFragment's presenter field from the provider given to create. Each
 * injectMembers call asks the provider again, and a null fragment is rejected with a
 * NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSLoginFragment_MembersInjector
    implements MembersInjector<SMSLoginFragment> {
  private final Provider<SMSLoginContract.Presenter> presenterProvider;

  public SMSLoginFragment_MembersInjector(
      Provider<SMSLoginContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SMSLoginFragment> create(
      Provider<SMSLoginContract.Presenter> presenterProvider) {
    return new SMSLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SMSLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's result is stored as is and replaces any presenter set by an earlier call.
    instance.presenter = presenterProvider.get();
  }
}
