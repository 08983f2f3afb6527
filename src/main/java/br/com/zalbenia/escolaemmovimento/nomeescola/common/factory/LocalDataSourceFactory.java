/*
 * Supplies the GpsNotificationRepository by calling UiModule.provideLocalDataSource, which
 * constructs a new EntranceDataSourceImpl on every call, so each get() returns a new object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Factory<GpsNotificationRepository> {
  private final UiModule uiModule;

  public LocalDataSourceFactory(UiModule uiModule) {  
    assert uiModule != null;
    this.uiModule = uiModule;
  }

  public static Factory<GpsNotificationRepository> create(UiModule uiModule) {  
    return new LocalDataSourceFactory(uiModule);
  }

  /**
   * GpsNotificationRepository is the type ManageEntrancesPresenterFactory takes through its
   * localDataSourceProvider.
   */
  public GpsNotificationRepository provideLocalDataSource() {  
    return Preconditions.checkNotNull(
        uiModule.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GpsNotificationRepository get() {
    return provideLocalDataSource();
  }
}
