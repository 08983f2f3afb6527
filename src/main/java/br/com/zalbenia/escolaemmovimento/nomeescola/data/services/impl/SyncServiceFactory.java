/*
 * Supplies SyncService instances: each get call takes a SessionManager and a Retrofit from their
 * providers, builds a new SyncService with them in that order, then applies the members injector
 * before returning it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

public final class SyncServiceFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<SyncService> syncServiceInjector;

  private final javax.inject.Provider<SessionManager> dataStoreProvider;

  private final javax.inject.Provider<retrofit2.Retrofit> settingsProvider;

  public SyncServiceFactory(
      dagger.MembersInjector<SyncService> syncServiceInjector,
      javax.inject.Provider<SessionManager> dataStoreProvider,
      javax.inject.Provider<retrofit2.Retrofit> settingsProvider) {
    // Each assert rejects a null dependency only when Java assertions are enabled; without them a
    // null provider is kept and fails at the first get.
    assert syncServiceInjector != null;
    this.syncServiceInjector = syncServiceInjector;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.internal.Factory<SyncService> create(
      dagger.MembersInjector<SyncService> syncServiceInjector,
      javax.inject.Provider<SessionManager> dataStoreProvider,
      javax.inject.Provider<retrofit2.Retrofit> settingsProvider) {
    return new SyncServiceFactory(syncServiceInjector, dataStoreProvider, settingsProvider);
  }

  /**
   * Both providers are queried on every call, so whether instances are shared between services
   * depends on the providers.
   */
  public SyncService get() {
    return dagger.internal.MembersInjectors.injectMembers(
        syncServiceInjector, new SyncService(dataStoreProvider.get(), settingsProvider.get()));
  }
}
