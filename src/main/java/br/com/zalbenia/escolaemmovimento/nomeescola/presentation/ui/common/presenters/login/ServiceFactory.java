/*
 * Supplies AppConfigService objects. Each get takes the current Retrofit client from its provider
 * and hands it to PresenterModule.provideAppConfigService, which returns a new service; a null
 * result would raise a NullPointerException. DaggerPresenterComponent builds this factory through
 * create and shares it between the login presenter factory and the intent service injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;

import retrofit2.Retrofit;

public final class ServiceFactory implements dagger.internal.Factory<AppConfigService> {
  private final PresenterModule module;

  private final javax.inject.Provider<Retrofit> apiClientProvider;

  public ServiceFactory(PresenterModule module, javax.inject.Provider<Retrofit> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public AppConfigService get() {
    return dagger.internal.Preconditions.checkNotNull(
            module.provideAppConfigService(apiClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppConfigService> create(
          PresenterModule module, javax.inject.Provider<Retrofit> apiClientProvider) {
    return new ServiceFactory(module, apiClientProvider);
  }
}
