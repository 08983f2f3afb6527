/*
 * Builds the notification list adapter. Each get() asks the presenter provider for a presenter and
 * passes it to the module's createAdapter, rejecting a null result. The presenter is fetched when
 * the adapter is built, so whether adapters share a presenter depends on the provider passed in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;

public final class EditGpsNotificationsAdapterFactory implements dagger.internal.Factory {
    private final EditGpsNotificationsModule module;
    private final javax.inject.Provider<EditGpsNotificationsContract.Presenter> presenterProvider;

    public EditGpsNotificationsAdapterFactory(
            EditGpsNotificationsModule module,
            javax.inject.Provider<EditGpsNotificationsContract.Presenter> presenterProvider) {
        // These asserts only fire when JVM assertions are on; otherwise a null argument is stored
        // and fails later on first use.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.internal.Factory<EditGpsNotificationsAdapter> create(
            EditGpsNotificationsModule module,
            javax.inject.Provider<EditGpsNotificationsContract.Presenter> presenterProvider) {
        return new EditGpsNotificationsAdapterFactory(module, presenterProvider);
    }

    /**
     * checkNotNull throws NullPointerException with this message if the module returns null.
     */
    public EditGpsNotificationsAdapter provideAdapter() {
        return dagger.internal.Preconditions.checkNotNull(
                module.createAdapter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideAdapter();
    }
}
