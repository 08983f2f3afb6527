/*
 * Builds the OkHttpClient from a HeaderInterceptor, a UrlInterceptor and a ProceedInterceptor.
 * They are fetched in that order and passed in that order to DataModule.provideRetrofit, which
 * delegates to HttpClientProvider.getClient. The header and URL interceptors are each built over a
 * SessionManager, and the URL one also carries the pre-login base API URL string.
 * ApiServiceFactory takes the resulting client to build the Retrofit.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Factory<OkHttpClient> {
  private final DataModule dataModule;
  private final Provider<HeaderInterceptor> sessionInterceptorProvider;
  /**
   * Supplies the UrlInterceptor that ApiClientFactory produces.
   */
  private final Provider<UrlInterceptor> apiClientProvider;
  /**
   * Supplies the ProceedInterceptor that NetworkClientFactory produces.
   */
  private final Provider<ProceedInterceptor> networkClientProvider;

  public RetrofitFactory(
      DataModule dataModule,
      Provider<HeaderInterceptor> sessionInterceptorProvider,
      Provider<UrlInterceptor> apiClientProvider,
      Provider<ProceedInterceptor> networkClientProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert sessionInterceptorProvider != null;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  public static Factory<OkHttpClient> create(
      DataModule dataModule,
      Provider<HeaderInterceptor> sessionInterceptorProvider,
      Provider<UrlInterceptor> apiClientProvider,
      Provider<ProceedInterceptor> networkClientProvider) {  
    return new RetrofitFactory(dataModule, sessionInterceptorProvider, apiClientProvider, networkClientProvider);
  }

  /**
   * Each call asks all three providers again and calls HttpClientProvider.getClient again; a null
   * client becomes a NullPointerException.
   */
  public OkHttpClient provideRetrofit() {  
    return Preconditions.checkNotNull(
        dataModule.provideRetrofit(sessionInterceptorProvider.get(), apiClientProvider.get(), networkClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideRetrofit();
  }
}
