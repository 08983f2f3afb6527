/*
 * Wires the dependencies for the permissions list fragment. Builder collects three inputs, and
 * build requires all of them. The constructor runs initialize once, which creates the providers in
 * dependency order. Nested providers adapt AppComponent getters, the presenter and adapter
 * providers are DoubleCheck-wrapped, and the login presenter chain is assembled from
 * PresenterModule factories. inject hands the fragment to a members injector that holds the
 * presenter, login presenter and adapter providers. Since the adapter factory draws from the
 * cached presenter provider, the fragment and its adapter share one presenter per component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import dagger.internal.Preconditions;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceFragmentMembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PermissionsListEntranceComponentImpl implements PermissionsListEntranceComponent {
    /**
     * Every provider field is assigned only in initialize and never reassigned afterwards.
     */
    private Provider<GpsTrackerService> serviceProvider;
    private Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<AppConfigService> apiServiceProvider;
    private Provider<MenuItemRepository.MenuItemBadgeUpdater> repositoryProvider;
    private Provider<SessionManager> dataSourceProvider;
    private Provider<LoginContract.LoginPresenter> interactorProvider;
    private Provider<PermissionsListEntranceAdapter> adapterProvider;
    private dagger.MembersInjector<PermissionsListEntranceFragment> fragmentInjector;

    private PermissionsListEntranceComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must exist before it is passed on. For example, serviceProvider is built
     * before presenterProvider, and retrofitProvider before apiServiceProvider. Reordering these
     * lines would hand a null provider to a factory.
     */
    private void initialize(Builder builder) {
        this.serviceProvider = new GpsTrackerServiceProvider(builder.appComponent);
        // DoubleCheck caches the first presenter built, so every later get on this component
        // returns that same instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PermissionsListEntrancePresenterFactory.create(builder.module, this.serviceProvider));
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        this.apiServiceProvider = ServiceFactory.create(builder.presenterModule, this.retrofitProvider);
        this.repositoryProvider = InteractorFactory.create(builder.presenterModule);
        this.dataSourceProvider = new RepositoryProvider(builder.appComponent);
        // No DoubleCheck wrapper is applied here, unlike the presenter and adapter providers. This
        // provider takes the service, the repository and the data source providers built just
        // above.
        this.interactorProvider = LoginPresenterFactory.create(builder.presenterModule, this.apiServiceProvider, this.repositoryProvider, this.dataSourceProvider);
        // Takes the cached presenterProvider, so the adapter and the fragment work with one
        // presenter.
        this.adapterProvider = dagger.internal.DoubleCheck.provider(PermissionsListEntranceAdapterFactory.create(builder.module, this.presenterProvider));
        this.fragmentInjector = PermissionsListEntranceFragmentMembersInjector.create(this.presenterProvider, this.interactorProvider, this.adapterProvider);
    }

    @Override
    public void inject(PermissionsListEntranceFragment fragment) {
        this.fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private PermissionsListEntranceModule module;
        private PresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PermissionsListEntranceComponentImpl.Builder setAppComponent(AppComponent appComponent) {
            // Each setter rejects null at once through checkNotNull; calling a setter again
            // overwrites the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PermissionsListEntranceComponentImpl.Builder setPresenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public PermissionsListEntranceComponentImpl.Builder setModule(PermissionsListEntranceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks the three inputs in a fixed order: module, then presenterModule, then
         * appComponent. Only the first missing input is named in the IllegalStateException.
         */
        public PermissionsListEntranceComponent build() {
            if(this.module == null) {
                throw new IllegalStateException(PermissionsListEntranceModule.class.getCanonicalName() + " must be set");
            } else if(this.presenterModule == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            } else if(this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new PermissionsListEntranceComponentImpl(this);
            }
        }
    }

    /**
     * Supplies the SessionManager from AppComponent. Each get calls the component method again
     * with no caching, and a null result throws with the message shown.
     */
    private static class RepositoryProvider implements Provider {
        private final AppComponent commonComponent;

        RepositoryProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public SessionManager provideRepository() {
            return Preconditions.checkNotNull(this.commonComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return this.provideRepository();
        }
    }

    /**
     * Supplies Retrofit from AppComponent on each get; the result feeds ServiceFactory for the
     * login chain.
     */
    private static class RetrofitProvider implements Provider {
        private final AppComponent commonComponent;

        RetrofitProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public Retrofit provideRetrofit() {
            return Preconditions.checkNotNull(this.commonComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return this.provideRetrofit();
        }
    }

    /**
     * Supplies the GpsTrackerService from AppComponent on each get, and rejects a null result.
     */
    private static class GpsTrackerServiceProvider implements Provider {
        private final AppComponent commonComponent;

        GpsTrackerServiceProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public GpsTrackerService provideGpsTrackerService() {
            return Preconditions.checkNotNull(this.commonComponent.gpsTrackerService(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return this.provideGpsTrackerService();
        }
    }
}
