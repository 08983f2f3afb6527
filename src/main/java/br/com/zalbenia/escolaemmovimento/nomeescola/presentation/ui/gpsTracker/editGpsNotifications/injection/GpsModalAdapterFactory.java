package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsModalAdapter;

public final class GpsModalAdapterFactory implements a.a.b_2 {

    private final EditGpsNotificationsModule module;

    public GpsModalAdapterFactory(EditGpsNotificationsModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.b_2<GpsModalAdapter> create(EditGpsNotificationsModule module) {
        return new GpsModalAdapterFactory(module);
    }

    public GpsModalAdapter provideModalAdapter() {
        return a.a.d_2.a(
                module.createModalAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provideModalAdapter();
    }
}
