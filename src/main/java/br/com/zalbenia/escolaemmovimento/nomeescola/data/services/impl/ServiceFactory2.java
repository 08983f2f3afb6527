/*
 * Supplies SettingsService instances: get builds a new SettingsService from the Retrofit returned
 * by the provider, then runs the members injector on it and returns it, so each call yields a
 * fresh, injected instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public final class ServiceFactory2 implements dagger.internal.Factory {
  private final dagger.MembersInjector<SettingsService> serviceProvider;

  private final javax.inject.Provider<retrofit2.Retrofit> settingsProvider;

  public ServiceFactory2(
      dagger.MembersInjector<SettingsService> serviceProvider, javax.inject.Provider<retrofit2.Retrofit> settingsProvider) {
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null is stored and fails later in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.internal.Factory<SettingsService> create(
      dagger.MembersInjector<SettingsService> serviceProvider, javax.inject.Provider<retrofit2.Retrofit> settingsProvider) {
    return new ServiceFactory2(serviceProvider, settingsProvider);
  }

  public SettingsService get() {
    return dagger.internal.MembersInjectors.injectMembers(serviceProvider, new SettingsService(settingsProvider.get()));
  }
}
