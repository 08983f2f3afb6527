/*
 * Supplies the ProceedInterceptor. get() obtains a Context from contextProvider and calls
 * DataModule.provideNetworkClient with it, which constructs a new ProceedInterceptor each time.
 * RetrofitFactory hands this result to HttpClientProvider.getClient as the third interceptor,
 * after the header and URL interceptors.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<ProceedInterceptor> {
  private final DataModule dataModule;
  private final Provider<Context> contextProvider;

  public NetworkClientFactory(
      DataModule dataModule,
      Provider<Context> contextProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ProceedInterceptor> create(
      DataModule dataModule,
      Provider<Context> contextProvider) {  
    return new NetworkClientFactory(dataModule, contextProvider);
  }

  /**
   * A null from the module raises a NullPointerException with the fixed message instead of
   * returning null.
   */
  public ProceedInterceptor provideNetworkClient() {  
    return Preconditions.checkNotNull(
        dataModule.provideNetworkClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProceedInterceptor get() {
    return provideNetworkClient();
  }
}
