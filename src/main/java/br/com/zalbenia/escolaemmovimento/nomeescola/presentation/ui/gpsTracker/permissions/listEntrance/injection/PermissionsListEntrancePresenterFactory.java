/*
 * Builds the list presenter. Each get pulls a GpsTrackerService from its provider, passes it to
 * the module's providePresenter, and throws with the Preconditions message if the result is null.
 * The factory holds no instance itself; the component wraps it in DoubleCheck so the presenter is
 * created once and shared with the adapter factory.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;

import javax.inject.Provider;

public final class PermissionsListEntrancePresenterFactory implements Factory {
    private final PermissionsListEntranceModule module;
    private final Provider<GpsTrackerService> gpsTrackerServiceProvider;

    public PermissionsListEntrancePresenterFactory(PermissionsListEntranceModule module, Provider<GpsTrackerService> gpsTrackerServiceProvider) {
        assert module != null;
        this.module = module;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    }

    public ListEntranceContract.ListEntrancePresenter providePresenter() {
        // The service is resolved on each call, and the component's GpsTrackerServiceProvider asks
        // AppComponent again every time.
        return Preconditions.checkNotNull(this.module.providePresenter((GpsTrackerService)this.gpsTrackerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListEntranceContract.ListEntrancePresenter> create(PermissionsListEntranceModule module, Provider<GpsTrackerService> gpsTrackerServiceProvider) {
        return new PermissionsListEntrancePresenterFactory(module, gpsTrackerServiceProvider);
    }

    @Override
    public Object get() {
        return this.providePresenter();
    }
}
