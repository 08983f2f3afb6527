package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

public final class SyncServiceFactory implements a.a.b_2 {
  private final a.a_2<SyncService> syncServiceInjector;

  private final javax.a.a_2<SessionManager> dataStoreProvider;

  private final javax.a.a_2<f.n> settingsProvider;

  public SyncServiceFactory(
      a.a_2<SyncService> syncServiceInjector,
      javax.a.a_2<SessionManager> dataStoreProvider,
      javax.a.a_2<f.n> settingsProvider) {
    assert syncServiceInjector != null;
    this.syncServiceInjector = syncServiceInjector;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static a.a.b_2<SyncService> create(
      a.a_2<SyncService> syncServiceInjector,
      javax.a.a_2<SessionManager> dataStoreProvider,
      javax.a.a_2<f.n> settingsProvider) {
    return new SyncServiceFactory(syncServiceInjector, dataStoreProvider, settingsProvider);
  }

  public SyncService get() {
    return a.a.c_2.a(
        syncServiceInjector, new SyncService(dataStoreProvider.b(), settingsProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
