/*
 * Assembles the GPS tracker service from a RequestManager, a Retrofit, a SessionManager and
 * Android Resources. DataModule.provideGpsTrackerService reads the api_gps_tracker string from the
 * resources. It then builds an EstouChegandoServiceImpl from the request manager, the session, the
 * Retrofit and that URL string. The Retrofit input is the type ApiServiceFactory yields, and that
 * in turn needs the OkHttpClient from RetrofitFactory. When those factories back the providers,
 * getting one service therefore builds the whole network chain.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.res.Resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GpsTrackerServiceFactory implements Factory<GpsTrackerService> {
  private final DataModule dataModule;
  private final Provider<RequestManager> preferencesStoreProvider;
  /**
   * Supplies the Retrofit the service is built on.
   */
  private final Provider<Retrofit> apiServiceProvider;
  private final Provider<SessionManager> localRepositoryProvider;
  private final Provider<Resources> resourcesProvider;

  public GpsTrackerServiceFactory(
      DataModule dataModule,
      Provider<RequestManager> preferencesStoreProvider,
      Provider<Retrofit> apiServiceProvider,
      Provider<SessionManager> localRepositoryProvider,
      Provider<Resources> resourcesProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert preferencesStoreProvider != null;
    this.preferencesStoreProvider = preferencesStoreProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static Factory<GpsTrackerService> create(
      DataModule dataModule,
      Provider<RequestManager> preferencesStoreProvider,
      Provider<Retrofit> apiServiceProvider,
      Provider<SessionManager> localRepositoryProvider,
      Provider<Resources> resourcesProvider) {  
    return new GpsTrackerServiceFactory(dataModule, preferencesStoreProvider, apiServiceProvider, localRepositoryProvider, resourcesProvider);
  }

  /**
   * The providers are queried in argument order: request manager, Retrofit, session, resources.
   * The module reorders them for the constructor: request manager, session, Retrofit, then the URL
   * read from the resources.
   */
  public GpsTrackerService provideGpsTrackerService() {  
    return Preconditions.checkNotNull(
        dataModule.provideGpsTrackerService(preferencesStoreProvider.get(), apiServiceProvider.get(), localRepositoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GpsTrackerService get() {
    return provideGpsTrackerService();
  }
}
