package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import a.a.b_2;
import a.a.d_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;

import javax.a.a_2;

public final class PermissionsListEntrancePresenterFactory implements b_2 {
    private final PermissionsListEntranceModule module;
    private final a_2<GpsTrackerService> gpsTrackerServiceProvider;

    public PermissionsListEntrancePresenterFactory(PermissionsListEntranceModule module, a_2<GpsTrackerService> gpsTrackerServiceProvider) {
        assert module != null;
        this.module = module;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    }

    public ListEntranceContract.ListEntrancePresenter providePresenter() {
        return d_2.a(this.module.providePresenter((GpsTrackerService)this.gpsTrackerServiceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<ListEntranceContract.ListEntrancePresenter> create(PermissionsListEntranceModule module, a_2<GpsTrackerService> gpsTrackerServiceProvider) {
        return new PermissionsListEntrancePresenterFactory(module, gpsTrackerServiceProvider);
    }

    @Override
    public Object b() {
        return this.providePresenter();
    }
}
