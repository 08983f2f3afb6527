package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;

import f.n;

public final class ServiceFactory implements a.a.b_2<AppConfigService> {
  private final PresenterModule module;

  private final javax.a.a_2<n> apiClientProvider;

  public ServiceFactory(PresenterModule module, javax.a.a_2<n> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public AppConfigService get() {
    return a.a.d_2.a(
            module.provideAppConfigService(apiClientProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfigService b() {
    return get();
  }

  public static a.a.b_2<AppConfigService> create(
          PresenterModule module, javax.a.a_2<n> apiClientProvider) {
    return new ServiceFactory(module, apiClientProvider);
  }
}
