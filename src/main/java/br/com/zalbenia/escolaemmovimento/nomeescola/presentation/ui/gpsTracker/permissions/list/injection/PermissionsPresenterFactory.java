/*
 * Builds the permissions presenter for injection. It pulls a GpsTrackerService from its provider,
 * passes it to PermissionsModule.providePresenter, and throws NullPointerException with a message
 * if that returns null. No instance is cached here; the component wraps create() in DoubleCheck so
 * the fragment and the adapter share one presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsPresenterFactory implements Factory {

    private final PermissionsModule module;
    private final Provider<GpsTrackerService> gpsTrackerServiceProvider;

    public PermissionsPresenterFactory(
            final PermissionsModule module,
            final Provider<GpsTrackerService> gpsTrackerServiceProvider
    ) {
        assert module != null;
        this.module = module;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    }

    public PermissionsContract.PermissionsPresenter providePresenter() {
        // The service is fetched on every call, so a failing provider, such as a null service from
        // the app component, fails here rather than at construction.
        return Preconditions.checkNotNull(
                module.providePresenter(gpsTrackerServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public static Factory<PermissionsContract.PermissionsPresenter> create(
            final PermissionsModule module,
            final Provider<GpsTrackerService> gpsTrackerServiceProvider
    ) {
        return new PermissionsPresenterFactory(module, gpsTrackerServiceProvider);
    }
}
