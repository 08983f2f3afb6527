/*
 * Supplies the Retrofit instance. get() asks gsonProvider for a Gson and the field named
 * retrofitProvider for an OkHttpClient. It passes both, in that order, to
 * DataModule.provideApiService, which delegates to RetrofitProvider.createService. The
 * OkHttpClient it needs is the type RetrofitFactory produces.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<Retrofit> {
  private final DataModule dataModule;
  private final Provider<Gson> gsonProvider;
  /**
   * Supplies the OkHttpClient that is handed to RetrofitProvider.createService.
   */
  private final Provider<OkHttpClient> retrofitProvider;

  public ApiServiceFactory(
      DataModule dataModule,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> retrofitProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<Retrofit> create(
      DataModule dataModule,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> retrofitProvider) {  
    return new ApiServiceFactory(dataModule, gsonProvider, retrofitProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so a null Retrofit never reaches
   * callers.
   */
  public Retrofit provideApiService() {  
    return Preconditions.checkNotNull(
        dataModule.provideApiService(gsonProvider.get(), retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideApiService();
  }
}
