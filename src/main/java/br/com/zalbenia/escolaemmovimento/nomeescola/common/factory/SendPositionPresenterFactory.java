/*
 * Builds the send-position presenter. get() asks its providers for a SessionManager, a
 * GpsTrackerService and an ActiveEntranceFilter, in that order, and
 * UiModule.provideSendPositionPresenter passes them unchanged into a new SendPositionPresenter.
 * Unlike the document-detail presenter, this one receives the SessionManager itself rather than a
 * User read at build time. The GpsTrackerService input is the type GpsTrackerServiceFactory
 * produces, so obtaining it can pull in the Retrofit and OkHttpClient chain.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.ActiveEntranceFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendPositionPresenterFactory implements Factory<SendPositionContract.SendPositionPresenter> {
  private final UiModule uiModule;
  private final Provider<SessionManager> localRepositoryProvider;
  private final Provider<GpsTrackerService> gpsTrackerServiceProvider;
  /**
   * Supplies the ActiveEntranceFilter, the presenter's third constructor argument.
   */
  private final Provider<ActiveEntranceFilter> positionSourceProvider;

  public SendPositionPresenterFactory(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<GpsTrackerService> gpsTrackerServiceProvider,
      Provider<ActiveEntranceFilter> positionSourceProvider) {  
    assert uiModule != null;
    this.uiModule = uiModule;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert gpsTrackerServiceProvider != null;
    this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    assert positionSourceProvider != null;
    this.positionSourceProvider = positionSourceProvider;
  }

  public static Factory<SendPositionContract.SendPositionPresenter> create(
      UiModule uiModule,
      Provider<SessionManager> localRepositoryProvider,
      Provider<GpsTrackerService> gpsTrackerServiceProvider,
      Provider<ActiveEntranceFilter> positionSourceProvider) {  
    return new SendPositionPresenterFactory(uiModule, localRepositoryProvider, gpsTrackerServiceProvider, positionSourceProvider);
  }

  /**
   * Each call creates a new presenter and asks all three providers again. If any provider throws,
   * no presenter is built, and a null presenter becomes a NullPointerException.
   */
  public SendPositionContract.SendPositionPresenter provideSendPositionPresenter() {  
    return Preconditions.checkNotNull(
        uiModule.provideSendPositionPresenter(localRepositoryProvider.get(), gpsTrackerServiceProvider.get(), positionSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SendPositionContract.SendPositionPresenter get() {
    return provideSendPositionPresenter();
  }
}
