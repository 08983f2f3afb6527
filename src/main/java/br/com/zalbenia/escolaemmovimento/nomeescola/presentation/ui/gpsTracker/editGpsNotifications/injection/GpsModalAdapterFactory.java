/*
 * Supplies the modal-choice adapter by calling the module's createModalAdapter on each get(). If
 * the module returns null, it throws NullPointerException with a message. It needs only the
 * module, so it has no provider inputs.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsModalAdapter;

public final class GpsModalAdapterFactory implements dagger.internal.Factory {

    private final EditGpsNotificationsModule module;

    public GpsModalAdapterFactory(EditGpsNotificationsModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<GpsModalAdapter> create(EditGpsNotificationsModule module) {
        return new GpsModalAdapterFactory(module);
    }

    public GpsModalAdapter provideModalAdapter() {
        return dagger.internal.Preconditions.checkNotNull(
                module.createModalAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideModalAdapter();
    }
}
