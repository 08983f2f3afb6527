/*
 * Wires the permissions list screen. The builder collects a PermissionsModule, a PresenterModule
 * and an AppComponent, and initialize turns them into a chain of providers that ends in a members
 * injector for PermissionsFragment. The nested provider classes adapt values taken from
 * AppComponent (Retrofit client, GPS tracker service, session manager) and fetch them only when
 * their get() runs. The permissions presenter and adapter are cached per component through
 * DoubleCheck, while the login presenter chain built from PresenterModule is not wrapped. After
 * build, inject is the only public entry point.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PermissionsComponent implements PermissionsInjector {

    /**
     * Reached only from build(), which has already checked that all three modules are set.
     */
    private PermissionsComponent(final PermissionsComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static PermissionsComponentBuilder builder() {
        return new PermissionsComponentBuilder();
    }

    /**
     * Order matters because each provider field is read by a later assignment. The GPS service
     * provider must exist before the presenter provider, the presenter provider before the adapter
     * provider, and all three injected providers before fragmentInjector; moving a line up would
     * pass a null provider along.
     */
    private void initialize(final PermissionsComponentBuilder builder) {
        this.gpsTrackerServiceProvider =
                new Provider_GpsTrackerServiceProvider(builder.appComponent);
        // DoubleCheck makes the first get() create the presenter and every later get() return that
        // same object, so the fragment and the adapter built below receive one shared instance.
        this.presenterProvider = DoubleCheck.provider(PermissionsPresenterFactory
                .create(builder.permissionsModule, gpsTrackerServiceProvider));
        this.dependencyProvider =
                new Provider_DependencyProvider(builder.appComponent);
        this.dataSourceProvider =
                ServiceFactory.create(builder.presenterModule, dependencyProvider);
        this.presenterDependencyProvider =
                InteractorFactory.create(builder.presenterModule);
        this.repositoryProvider =
                new Provider_RepositoryProvider(builder.appComponent);
        // Not wrapped in DoubleCheck, unlike the presenter and adapter providers; its inputs come
        // from PresenterModule and from the Retrofit client and session manager on AppComponent.
        this.permissionsPresenterProvider =
                LoginPresenterFactory.create(
                        builder.presenterModule,
                        dataSourceProvider,
                        presenterDependencyProvider,
                        repositoryProvider
                );
        // The adapter is built from the cached presenter provider, so it reads from the same
        // presenter the fragment receives.
        this.adapterProvider = DoubleCheck.provider(PermissionsAdapterFactory
                .create(builder.permissionsModule, presenterProvider));
        // Only these three providers reach the fragment; the remaining ones exist solely to feed
        // presenterProvider and permissionsPresenterProvider.
        this.fragmentInjector = PermissionsFragment_MembersInjector.create(
                presenterProvider,
                permissionsPresenterProvider,
                adapterProvider
        );
    }

    @Override
    public void inject(final PermissionsFragment fragment) {
        // Delegates to fragmentInjector, which takes values from the three providers given to it;
        // repeated calls on one component get the same cached presenter and adapter.
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Setters may be called in any order, and each rejects null at once with NullPointerException.
     * build() then fails with IllegalStateException naming the first module still unset, checked
     * in the order permissions module, presenter module, app component.
     */
    public static final class PermissionsComponentBuilder {

        private PermissionsModule permissionsModule;

        private PresenterModule presenterModule;

        private AppComponent appComponent;

        private PermissionsComponentBuilder() {
        }

        public PermissionsComponentBuilder setAppComponent(
                final AppComponent appComponent
        ) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PermissionsComponentBuilder setPresenterModule(
                final PresenterModule presenterModule
        ) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public PermissionsComponentBuilder setPermissionsModule(
                final PermissionsModule permissionsModule
        ) {
            this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
            return this;
        }

        /**
         * Example: setting only the app component and presenter module makes this throw with the
         * PermissionsModule canonical name followed by " must be set".
         */
        public PermissionsInjector build() {
            if (this.permissionsModule == null) {
                throw new IllegalStateException(
                        PermissionsModule.class.getCanonicalName()
                                + " must be set"
                );
            }

            if (this.presenterModule == null) {
                throw new IllegalStateException(
                        PresenterModule.class.getCanonicalName()
                                + " must be set"
                );
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName()
                                + " must be set"
                );
            }

            return new PermissionsComponent(this);
        }
    }

    /**
     * Each provider field below is assigned once, in initialize, during construction.
     */
    private MembersInjector<PermissionsFragment>
            fragmentInjector;

    private Provider<GpsTrackerService>
            gpsTrackerServiceProvider;

    private Provider<PermissionsContract.PermissionsPresenter>
            presenterProvider;

    private Provider<Retrofit>
            dependencyProvider;

    private Provider<AppConfigService>
            dataSourceProvider;

    private Provider<MenuItemRepository.MenuItemBadgeUpdater>
            presenterDependencyProvider;

    private Provider<SessionManager>
            repositoryProvider;

    private Provider<LoginContract.LoginPresenter>
            permissionsPresenterProvider;

    private Provider<PermissionsAdapter>
            adapterProvider;

    /**
     * Adapts AppComponent.apiClient() to a Provider; the client is requested on every get(), and a
     * null one throws NullPointerException with the message below.
     */
    private static class Provider_DependencyProvider implements Provider {

        private final AppComponent appComponent;

        Provider_DependencyProvider(
                final AppComponent appComponent
        ) {
            this.appComponent = appComponent;
        }

        public Retrofit provideDependency() {
            return Preconditions.checkNotNull(
                    appComponent.apiClient(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }

        @Override
        public Object get() {
            return provideDependency();
        }
    }

    /**
     * Same pattern for AppComponent.gpsTrackerService(), the source of the service the permissions
     * presenter receives.
     */
    private static class Provider_GpsTrackerServiceProvider
            implements Provider {

        private final AppComponent appComponent;

        Provider_GpsTrackerServiceProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public GpsTrackerService provideGpsTrackerService() {
            return Preconditions.checkNotNull(
                    appComponent.gpsTrackerService(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }

        @Override
        public Object get() {
            return provideGpsTrackerService();
        }
    }

    /**
     * Same pattern for AppComponent.sessionManager(), which feeds the login presenter chain.
     */
    private static class Provider_RepositoryProvider implements Provider {

        private final AppComponent appComponent;

        Provider_RepositoryProvider(final AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public SessionManager provideRepository() {
            return Preconditions.checkNotNull(
                    appComponent.sessionManager(),
                    "Cannot return null from a non-@Nullable component method"
            );
        }

        @Override
        public Object get() {
            return provideRepository();
        }
    }
}
