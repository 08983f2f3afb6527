package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;

public final class GpsNotificationsPresenterFactory implements a.a.b_2 {
    private final EditGpsNotificationsModule module;
    private final javax.a.a_2<GpsTrackerService> gpsTrackerServiceProvider;

    public GpsNotificationsPresenterFactory(
            EditGpsNotificationsModule module,
            javax.a.a_2<GpsTrackerService> gpsTrackerServiceProvider) {
        assert module != null;
        this.module = module;
        assert gpsTrackerServiceProvider != null;
        this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
    }

    public static a.a.b_2<EditGpsNotificationsContract.Presenter> create(
            EditGpsNotificationsModule module,
            javax.a.a_2<GpsTrackerService> gpsTrackerServiceProvider) {
        return new GpsNotificationsPresenterFactory(module, gpsTrackerServiceProvider);
    }

    public EditGpsNotificationsContract.Presenter providePresenter() {
        return a.a.d_2.a(
                module.createPresenter(gpsTrackerServiceProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return providePresenter();
    }
}
