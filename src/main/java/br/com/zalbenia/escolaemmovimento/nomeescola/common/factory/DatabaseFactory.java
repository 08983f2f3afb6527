/*
 * Supplies the UserRepository by calling DataModule.provideDatabase, which constructs a new
 * UserRealmDao, so each get() returns a separate object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<UserRepository> {
  private final DataModule dataModule;

  public DatabaseFactory(DataModule dataModule) {  
    assert dataModule != null;
    this.dataModule = dataModule;
  }

  public static Factory<UserRepository> create(DataModule dataModule) {  
    return new DatabaseFactory(dataModule);
  }

  /**
   * UserRepository is the type LocalRepositoryFactory takes through its databaseProvider when it
   * builds a SessionManager.
   */
  public UserRepository provideDatabase() {  
    return Preconditions.checkNotNull(
        dataModule.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRepository get() {
    return provideDatabase();
  }
}
