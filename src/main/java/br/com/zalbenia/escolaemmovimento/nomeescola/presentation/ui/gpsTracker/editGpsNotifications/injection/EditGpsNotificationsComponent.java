/*
 * Wires the edit-notifications screen. A Builder collects the module and the app-wide component,
 * and build() refuses to go on if either is missing. The constructor then sets up a chain of
 * providers: the GPS service comes from the app component, the presenter from the service, the
 * list adapter from the presenter, and the modal adapter from the module alone. inject fills a
 * fragment's fields from these providers. DoubleCheck wraps the presenter and both adapters, so
 * one component hands the fragment and the list adapter the same presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.EditGpsNotificationsFragmentMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications.GpsModalAdapter;

public final class EditGpsNotificationsComponent
        implements EditGpsNotificationsInjector {

    /**
     * These are set once in initialize and never reassigned.
     */
    private javax.inject.Provider<GpsTrackerService> gpsTrackerServiceProvider;
    private javax.inject.Provider<EditGpsNotificationsContract.Presenter> presenterProvider;
    private javax.inject.Provider<EditGpsNotificationsAdapter> adapterProvider;
    private javax.inject.Provider<GpsModalAdapter> modalAdapterProvider;
    private dagger.MembersInjector<EditGpsNotificationsFragment> fragmentInjector;

    public static Builder builder() {
        return new Builder();
    }

    private EditGpsNotificationsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // This provider is not cached, but its only user is the cached presenter provider, so the
        // app component is asked for the service once.
        this.gpsTrackerServiceProvider = new GpsTrackerServiceProvider(builder.appComponent);
        // The order matters: the presenter provider must exist before the adapter factory and the
        // injector take it, or they would get a null provider.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(GpsNotificationsPresenterFactory.create(builder.module, gpsTrackerServiceProvider));
        this.adapterProvider =
                dagger.internal.DoubleCheck.provider(EditGpsNotificationsAdapterFactory.create(builder.module, presenterProvider));
        this.modalAdapterProvider =
                dagger.internal.DoubleCheck.provider(GpsModalAdapterFactory.create(builder.module));
        // The injector gets the same cached providers, so the fragment's presenter is the same
        // object as the one inside its list adapter.
        this.fragmentInjector =
                EditGpsNotificationsFragmentMembersInjector.create(presenterProvider, adapterProvider, modalAdapterProvider);
    }

    @Override
    public void inject(EditGpsNotificationsFragment editNotificationsFragment) {
        fragmentInjector.injectMembers(editNotificationsFragment);
    }

    private static class GpsTrackerServiceProvider implements javax.inject.Provider {
        private final AppComponent appComponent;

        GpsTrackerServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The app component must not return null here; if it does, NullPointerException is thrown
         * with this message.
         */
        public GpsTrackerService provideGpsTrackerService() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.gpsTrackerService(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provideGpsTrackerService();
        }
    }

    /**
     * Both setters reject null at once, and calling one twice keeps the last value.
     */
    public static final class Builder {
        private EditGpsNotificationsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(EditGpsNotificationsModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public EditGpsNotificationsInjector build() {
            if (module == null) {
                throw new IllegalStateException(EditGpsNotificationsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() call makes a new component with its own cached presenter and adapters.
            return new EditGpsNotificationsComponent(this);
        }
    }
}
