/*
 * Supplies the HeaderInterceptor. get() takes a SessionManager from the field named
 * localRepositoryProvider, and DataModule.provideSessionInterceptor wraps it in a new
 * HeaderInterceptor. RetrofitFactory takes this type first among the three interceptors it hands
 * to HttpClientProvider.getClient.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionInterceptorFactory implements Factory<HeaderInterceptor> {
  private final DataModule dataModule;
  private final Provider<SessionManager> localRepositoryProvider;

  public SessionInterceptorFactory(
      DataModule dataModule,
      Provider<SessionManager> localRepositoryProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static Factory<HeaderInterceptor> create(
      DataModule dataModule,
      Provider<SessionManager> localRepositoryProvider) {  
    return new SessionInterceptorFactory(dataModule, localRepositoryProvider);
  }

  /**
   * A new interceptor is built on each call; a null result from the module becomes a
   * NullPointerException with the fixed message.
   */
  public HeaderInterceptor provideSessionInterceptor() {  
    return Preconditions.checkNotNull(
        dataModule.provideSessionInterceptor(localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HeaderInterceptor get() {
    return provideSessionInterceptor();
  }
}
