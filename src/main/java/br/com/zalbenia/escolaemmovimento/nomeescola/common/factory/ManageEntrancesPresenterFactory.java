/*
 * Builds the manage-entrances presenter from four dependencies: a SessionManager, a
 * GpsTrackerService, a GpsNotificationRepository and a GpsNotificationFilter.
 * UiModule.provideManageEntrancesPresenter passes all four, in the same order and without reading
 * or checking them, into a new ManageEntrancesPresenterImpl. Each get() therefore creates a new
 * presenter and asks every provider again. If the GPS service provider is
 * GpsTrackerServiceFactory, a new tracker service and its network chain come with each presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.GpsNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesContract.ManageEntrancesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManageEntrancesPresenterFactory implements Factory<ManageEntrancesPresenter> {
  private final UiModule uiModule;
  private final Provider<SessionManager> localRepositoryProvider;
  private final Provider<GpsTrackerService> gpsTrackerServiceProvider;
  /**
   * Supplies the GpsNotificationRepository, the type LocalDataSourceFactory produces.
   */
  private final Provider<GpsNotificationRepository> localDataSourceProvider;
  /**
   * Supplies the GpsNotificationFilter that is passed as the presenter's last argument.
   */
  private final Provider<GpsNotificationFilter> locationStoreProvider;

  public ManageEntrancesPresenterFactory(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<GpsTrackerService> gpsTrackerServiceProvider,
      Provider<GpsNotificationRepository> localDataSourceProvider,
      Provider<GpsNotificationFilter> locationStoreProvider) {  
    assert uiModule != null;
    this.uiModule = uiModule;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert gpsTrackerServiceProvider != null;
    this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert locationStoreProvider != null;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static Factory<ManageEntrancesPresenter> create(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<GpsTrackerService> gpsTrackerServiceProvider,
      Provider<GpsNotificationRepository> localDataSourceProvider,
      Provider<GpsNotificationFilter> locationStoreProvider) {  
    return new ManageEntrancesPresenterFactory(uiModule, localRepositoryProvider, gpsTrackerServiceProvider, localDataSourceProvider, locationStoreProvider);
  }

  /**
   * The providers are called left to right: session, GPS service, repository, filter. An exception
   * in an earlier provider stops the later ones from being asked, and only the finished presenter
   * is null-checked.
   */
  public ManageEntrancesPresenter provideManageEntrancesPresenter() {  
    return Preconditions.checkNotNull(
        uiModule.provideManageEntrancesPresenter(localRepositoryProvider.get(), gpsTrackerServiceProvider.get(), localDataSourceProvider.get(), locationStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ManageEntrancesPresenter get() {
    return provideManageEntrancesPresenter();
  }
}
