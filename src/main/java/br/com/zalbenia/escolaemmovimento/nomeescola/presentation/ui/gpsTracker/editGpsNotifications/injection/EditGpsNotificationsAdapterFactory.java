package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;

public final class EditGpsNotificationsAdapterFactory implements a.a.b_2 {
    private final EditGpsNotificationsModule module;
    private final javax.a.a_2<EditGpsNotificationsContract.Presenter> presenterProvider;

    public EditGpsNotificationsAdapterFactory(
            EditGpsNotificationsModule module,
            javax.a.a_2<EditGpsNotificationsContract.Presenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a.b_2<EditGpsNotificationsAdapter> create(
            EditGpsNotificationsModule module,
            javax.a.a_2<EditGpsNotificationsContract.Presenter> presenterProvider) {
        return new EditGpsNotificationsAdapterFactory(module, presenterProvider);
    }

    public EditGpsNotificationsAdapter provideAdapter() {
        return a.a.d_2.a(
                module.createAdapter(presenterProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provideAdapter();
    }
}
