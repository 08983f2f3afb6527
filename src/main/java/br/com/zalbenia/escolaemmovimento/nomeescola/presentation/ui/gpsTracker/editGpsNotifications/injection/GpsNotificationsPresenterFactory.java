/*
 * Produces the screen's presenter. Each get() pulls a GPS service from its provider and passes it
 * to the module's createPresenter, which builds a presenter over a new copy of the notification
 * list. A null presenter is rejected with NullPointerException. This factory caches nothing, so
 * repeated get() calls make separate presenters unless the caller wraps it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;

public final class GpsNotificationsPresenterFactory implements dagger.internal.Factory {
    private final EditGpsNotificationsModule module;
    private final javax.inject.Provider<GpsTrackerService> gpsTrackerServiceProvider;

    public GpsNotificationsPresenterFactory(
            EditGpsNotificationsModule module,
            javax.inject.Provider<GpsTrackerService> gpsTrackerServiceProvider) {
        assert module != null;
        this.module = module;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    }

    public static dagger.internal.Factory<EditGpsNotificationsContract.Presenter> create(
            EditGpsNotificationsModule module,
            javax.inject.Provider<GpsTrackerService> gpsTrackerServiceProvider) {
        return new GpsNotificationsPresenterFactory(module, gpsTrackerServiceProvider);
    }

    public EditGpsNotificationsContract.Presenter providePresenter() {
        return dagger.internal.Preconditions.checkNotNull(
                module.createPresenter(gpsTrackerServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return providePresenter();
    }
}
