package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public final class ServiceFactory2 implements a.a.b_2 {
  private final a.a_2<SettingsService> serviceProvider;

  private final javax.a.a_2<f.n> settingsProvider;

  public ServiceFactory2(
      a.a_2<SettingsService> serviceProvider, javax.a.a_2<f.n> settingsProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static a.a.b_2<SettingsService> create(
      a.a_2<SettingsService> serviceProvider, javax.a.a_2<f.n> settingsProvider) {
    return new ServiceFactory2(serviceProvider, settingsProvider);
  }

  public SettingsService get() {
    return a.a.c_2.a(serviceProvider, new SettingsService(settingsProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
