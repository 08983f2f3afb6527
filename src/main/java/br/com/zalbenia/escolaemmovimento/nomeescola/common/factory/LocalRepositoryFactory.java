/*
 * Builds the SessionManager. get() fetches a Context and then a UserRepository, and
 * DataModule.provideLocalRepository constructs a new SessionManager from them. The interceptors,
 * the GPS service and the presenters all take a SessionManager. If they are backed directly by
 * this factory and DatabaseFactory, each of their get() calls gets a separately built session
 * manager with a new UserRealmDao under it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<SessionManager> {
  private final DataModule dataModule;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the storage the session manager is built over.
   */
  private final Provider<UserRepository> databaseProvider;

  public LocalRepositoryFactory(
      DataModule dataModule,
      Provider<Context> contextProvider,
      Provider<UserRepository> databaseProvider) {  
    assert dataModule != null;
    this.dataModule = dataModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static Factory<SessionManager> create(
      DataModule dataModule,
      Provider<Context> contextProvider,
      Provider<UserRepository> databaseProvider) {  
    return new LocalRepositoryFactory(dataModule, contextProvider, databaseProvider);
  }

  public SessionManager provideLocalRepository() {  
    return Preconditions.checkNotNull(
        dataModule.provideLocalRepository(contextProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    return provideLocalRepository();
  }
}
