/*
 * Wires the objects for the add-photo permission screen with Dagger. The Builder takes an
 * AppComponent, a PresenterModule and an AddPermissionProfilePicModule, and initialize chains
 * providers from them in dependency order. Retrofit, session, upload and GPS services come from
 * AppComponent through small provider adapters. The config service, badge updater and login
 * presenter come from PresenterModule. The photo service, screen presenter and file-search
 * presenter come from the screen module. inject hands the cached presenter and file-search
 * providers to the fragment's members injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.addImage.AddPermissionProfilePicFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerAddPermissionProfilePicComponent implements AddPermissionProfilePicInjector {

    private Provider<Retrofit> retrofitProvider;
    private Provider<SessionManager> cacheManagerProvider;
    private Provider<FileUploadService> uploadFilesServiceProvider;
    private Provider<UserPhotoService> profileServiceProvider;

    private Provider<GpsTrackerService> gpsTrackerServiceProvider;
    private Provider<AppConfigService> appConfigServiceProvider;
    private Provider<MenuItemRepository.MenuItemBadgeUpdater> menuItemBadgeUpdaterProvider;
    private Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;

    /**
     * Wrapped in DoubleCheck, so every fragment injected by this component shares one presenter.
     */
    private Provider<AddPermissionProfilePicContract.Presenter> presenterProvider;
    private Provider<SearchFilesContract.FileSearchPresenter> fileSearchPresenterProvider;

    private MembersInjector<AddPermissionProfilePicFragment> membersInjector;

    private DaggerAddPermissionProfilePicComponent(Builder builder) {
        // Only checked with assertions enabled; build is the sole caller and always passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Providers are created before the ones that take them as arguments; moving a line below
        // its use would pass a null provider into a factory.
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
        this.uploadFilesServiceProvider = new UploadServiceProvider(builder.appComponent);
        // DoubleCheck memoizes the first get, so one photo service exists per component instance.
        this.profileServiceProvider = DoubleCheck.provider(
                ProfileServiceFactory.create(
                    builder.addPermissionProfilePicModule,
                    retrofitProvider,
                    cacheManagerProvider,
                    uploadFilesServiceProvider
                )
        );

        this.gpsTrackerServiceProvider = new GpsServiceProvider(builder.appComponent);
        // The same Retrofit adapter feeds both the config service and the photo service.
        this.appConfigServiceProvider = ServiceFactory.create(builder.presenterModule, retrofitProvider);
        this.menuItemBadgeUpdaterProvider = InteractorFactory.create(builder.presenterModule);
        // Not memoized, so each get makes a new login presenter; since the screen presenter is
        // cached, it is requested only once per component.
        this.resourcesPresenterProvider = LoginPresenterFactory.create(
                builder.presenterModule,
                appConfigServiceProvider,
                menuItemBadgeUpdaterProvider,
                cacheManagerProvider
        );

        this.presenterProvider = DoubleCheck.provider(
                AddPermissionPresenterFactory.create(
                        builder.addPermissionProfilePicModule,
                        profileServiceProvider,
                        gpsTrackerServiceProvider,
                        resourcesPresenterProvider
                )
        );

        // Cached like the presenter, one file-search presenter per component.
        this.fileSearchPresenterProvider = DoubleCheck.provider(
                FilesPresenterFactory.create(builder.addPermissionProfilePicModule, uploadFilesServiceProvider)
        );

        // Built last because it needs both cached providers.
        this.membersInjector = AddPermissionProfilePicFragment_MembersInjector.create(presenterProvider, fileSearchPresenterProvider);
    }

    @Override
    public void inject(AddPermissionProfilePicFragment fragment) {
        // Each fragment passed here receives the same cached presenter and file-search presenter
        // from this component.
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {

        private PresenterModule presenterModule;
        private AddPermissionProfilePicModule addPermissionProfilePicModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * All three setters must be called before build; each missing module throws
         * IllegalStateException naming its class.
         */
        public AddPermissionProfilePicInjector build() {
            if (addPermissionProfilePicModule == null)
                throw new IllegalStateException(AddPermissionProfilePicModule.class.getCanonicalName() + " must be set");

            if (presenterModule == null)
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");

            if (appComponent == null)
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

            return new DaggerAddPermissionProfilePicComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Setters reject null immediately, so build's checks only catch a setter that was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder addPermissionProfilePicModule(AddPermissionProfilePicModule addPermissionProfilePicModule) {
            this.addPermissionProfilePicModule = Preconditions.checkNotNull(addPermissionProfilePicModule);
            return this;
        }
    }

    /**
     * Adapter that asks AppComponent again on each get; a null result throws NullPointerException
     * instead of being passed on.
     */
    private static class UploadServiceProvider implements Provider<FileUploadService> {

        private final AppComponent appComponent;

        UploadServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FileUploadService get() {
            return Preconditions.checkNotNull(appComponent.uploadFilesService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the session manager, also used by the login presenter factory.
     */
    private static class CacheManagerProvider implements Provider<SessionManager> {

        private final AppComponent appComponent;

        CacheManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNull(appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for Retrofit, shared by the photo service and config service factories.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {

        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for the GPS service, which only the screen presenter consumes.
     */
    private static class GpsServiceProvider implements Provider<GpsTrackerService> {

        private final AppComponent appComponent;

        GpsServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GpsTrackerService get() {
            return Preconditions.checkNotNull(appComponent.gpsTrackerService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
