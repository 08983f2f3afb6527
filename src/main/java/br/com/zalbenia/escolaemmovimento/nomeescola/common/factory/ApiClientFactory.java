/*
 * Builds a UrlInterceptor for Dagger. get() takes a SessionManager and a Context from its two
 * providers and hands them to DataModule.provideApiClient. That method reads the
 * base_api_pre_login string resource through the context and builds a new UrlInterceptor from the
 * session and that URL. Nothing is cached, so each get() yields a new interceptor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<UrlInterceptor> {
  private final DataModule dataModule;
  private final Provider<SessionManager> localRepositoryProvider;
  private final Provider<Context> contextProvider;

  public ApiClientFactory(
      DataModule dataModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<Context> contextProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<UrlInterceptor> create(
      DataModule dataModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<Context> contextProvider) {  
    return new ApiClientFactory(dataModule, localRepositoryProvider, contextProvider);
  }

  /**
   * The providers are asked in argument order: session first, then context. If the module returns
   * null, this throws a NullPointerException with the given message.
   */
  public UrlInterceptor provideApiClient() {  
    return Preconditions.checkNotNull(
        dataModule.provideApiClient(localRepositoryProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UrlInterceptor get() {
    return provideApiClient();
  }
}
