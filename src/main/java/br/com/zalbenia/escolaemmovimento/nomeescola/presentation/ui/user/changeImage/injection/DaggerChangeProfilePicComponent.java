/*
 * Wires the profile-picture screen's dependency graph. A Builder collects the three required
 * parts: this screen's module, the shared presenter module and the app component. initialize then
 * creates one provider per dependency, each only after the providers it consumes. The photo
 * service and both presenters are wrapped in DoubleCheck, so each is created once per component on
 * first use and then shared. The Retrofit client, session manager and upload service are read from
 * the app component on every request. inject hands a fragment to the members injector built from
 * the two presenter providers.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeImageContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage.ChangeProfilePicFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerChangeProfilePicComponent implements ChangeProfilePicComponent {
    private Provider<Retrofit> retrofitProvider;
    private Provider<SessionManager> cacheManagerProvider;
    private Provider<FileUploadService> uploadFilesServiceProvider;
    private Provider<UserPhotoService> profileServiceProvider;
    private Provider<AppConfigService> appConfigServiceProvider;
    private Provider<MenuItemRepository.MenuItemBadgeUpdater> menuItemBadgeUpdaterProvider;
    private Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;
    private Provider<ChangeImageContract.ChangeImagePresenter> changeImagePresenterProvider;
    private Provider<SearchFilesContract.FileSearchPresenter> fileSearchPresenterProvider;
    private MembersInjector<ChangeProfilePicFragment> membersInjector;

    /**
     * The assert runs only with assertions enabled. build has already rejected missing parts.
     */
    private DaggerChangeProfilePicComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each provider must exist before a later factory captures it.
     * Moving a line below its consumer would pass null.
     */
    private void initialize(final Builder builder) {

        this.retrofitProvider =
                new Retrofit2ApiComponentFactory(builder.appComponent);

        this.cacheManagerProvider =
                new BaseContextComponentFactory(builder.appComponent);

        this.uploadFilesServiceProvider =
                new FilesServiceComponentFactory(builder.appComponent);

        // DoubleCheck keeps a single UserPhotoService per component, created lazily on the first
        // get. The presenter gets this same instance.
        this.profileServiceProvider =
                DoubleCheck.provider(
                        ProfileServiceFactory.create(
                                builder.changeProfilePicModule,
                                retrofitProvider,
                                cacheManagerProvider,
                                uploadFilesServiceProvider));

        // Not wrapped in DoubleCheck, so any reuse of the config service, badge updater and login
        // presenter depends on their own factories.
        this.appConfigServiceProvider =
                ServiceFactory.create(builder.presenterModule, retrofitProvider);

        this.menuItemBadgeUpdaterProvider =
                InteractorFactory.create(builder.presenterModule);

        this.resourcesPresenterProvider =
                LoginPresenterFactory.create(
                        builder.presenterModule,
                        appConfigServiceProvider,
                        menuItemBadgeUpdaterProvider,
                        cacheManagerProvider);

        // Because the presenter is scoped, its login presenter is fetched only once, when the
        // presenter is first created, and then stays with it.
        this.changeImagePresenterProvider =
                DoubleCheck.provider(
                        ProfilePresenterFactory.create(
                                builder.changeProfilePicModule, profileServiceProvider, resourcesPresenterProvider));

        this.fileSearchPresenterProvider =
                DoubleCheck.provider(
                        SearchFilesPresenterFactory.create(
                                builder.changeProfilePicModule, uploadFilesServiceProvider));

        // The injector receives providers rather than instances, so nothing is built until a
        // fragment is injected.
        this.membersInjector =
                ChangeProfilePicFragment_MembersInjector.create(
                        changeImagePresenterProvider, fileSearchPresenterProvider);
    }

    /**
     * Every call injects the same scoped presenter instances. A second fragment injected by this
     * component shares the cached config and pending imageUrl.
     */
    @Override
    public void inject(ChangeProfilePicFragment changeProfilePicFragment) {
        membersInjector.injectMembers(changeProfilePicFragment);
    }

    public static final class Builder {
        private ChangeProfilePicModule changeProfilePicModule;
        private PresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * All three parts are required and have no defaults. A missing one fails here with an
         * IllegalStateException naming its class.
         */
        public ChangeProfilePicComponent build() {
            if (changeProfilePicModule == null) {
                throw new IllegalStateException(
                        ChangeProfilePicModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(
                        PresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangeProfilePicComponent(this);
        }

        /**
         * A null argument fails immediately in Preconditions.checkNotNull, not later at build
         * time.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder changeProfilePicModule(ChangeProfilePicModule changeProfilePicModule) {
            this.changeProfilePicModule = Preconditions.checkNotNull(changeProfilePicModule);
            return this;
        }
    }

    /**
     * Adapts the app component's sessionManager() to a Provider. Each get asks the component
     * again, and a null result throws a NullPointerException with the given message.
     */
    private static class BaseContextComponentFactory implements Provider<SessionManager> {
        private final AppComponent appComponent;

        BaseContextComponentFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public SessionManager get() {
            return Preconditions.checkNotNull(
                    appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape, for the app component's fileUploadService().
     */
    private static class FilesServiceComponentFactory implements Provider<FileUploadService> {
        private final AppComponent appComponent;

        FilesServiceComponentFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public FileUploadService get() {
            return Preconditions.checkNotNull(
                    appComponent.fileUploadService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape, for the app component's apiClient() Retrofit client.
     */
    private static class Retrofit2ApiComponentFactory implements Provider<Retrofit> {
        private final AppComponent appComponent;

        Retrofit2ApiComponentFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Retrofit get() {
            return Preconditions.checkNotNull(
                    appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
