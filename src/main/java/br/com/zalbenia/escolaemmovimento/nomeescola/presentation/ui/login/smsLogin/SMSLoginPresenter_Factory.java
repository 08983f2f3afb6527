/*
 * Dagger factory for SMSLoginPresenter. Each get() builds a new presenter with the
 * ContextProfileService taken from the provider at that moment, so nothing is cached here. The
 * constructor's null check runs only when Java assertions are enabled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSLoginPresenter_Factory implements Factory<SMSLoginPresenter> {
  private final Provider<ContextProfileService> contextProfileServiceProvider;

  public SMSLoginPresenter_Factory(Provider<ContextProfileService> contextProfileServiceProvider) {
    assert contextProfileServiceProvider != null;
    this.contextProfileServiceProvider = contextProfileServiceProvider;
  }

  @Override
  public SMSLoginPresenter get() {
    return new SMSLoginPresenter(contextProfileServiceProvider.get());
  }

  public static Factory<SMSLoginPresenter> create(Provider<ContextProfileService> contextProfileServiceProvider) {
    return new SMSLoginPresenter_Factory(contextProfileServiceProvider);
  }
}
