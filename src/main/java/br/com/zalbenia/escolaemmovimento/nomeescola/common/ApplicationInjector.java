/*
 * Members injector that fills DefaultApplication's public calligraphyConfig field from a provider.
 * The provider is called again on every injectMembers call, so whether instances are shared
 * depends on the provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class ApplicationInjector implements MembersInjector<DefaultApplication> {
  private final Provider<CalligraphyConfig> calligraphyConfigProvider;

  public ApplicationInjector(Provider<CalligraphyConfig> calligraphyConfigProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
    assert calligraphyConfigProvider != null;
    this.calligraphyConfigProvider = calligraphyConfigProvider;
  }

  public static MembersInjector<DefaultApplication> create(Provider<CalligraphyConfig> calligraphyConfigProvider) {
    return new ApplicationInjector(calligraphyConfigProvider);
  }

  @Override
  public void injectMembers(DefaultApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.calligraphyConfig = calligraphyConfigProvider.get();
  }
}
