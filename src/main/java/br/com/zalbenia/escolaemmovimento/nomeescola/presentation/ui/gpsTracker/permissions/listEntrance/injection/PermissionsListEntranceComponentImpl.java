package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import a.a.d_2;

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

import f.n;

import javax.a.a_2;

public final class PermissionsListEntranceComponentImpl implements PermissionsListEntranceComponent {
    private a_2<GpsTrackerService> serviceProvider;
    private a_2<ListEntranceContract.ListEntrancePresenter> presenterProvider;
    private a_2<n> retrofitProvider;
    private a_2<AppConfigService> apiServiceProvider;
    private a_2<MenuItemRepository.MenuItemBadgeUpdater> repositoryProvider;
    private a_2<SessionManager> dataSourceProvider;
    private a_2<LoginContract.LoginPresenter> interactorProvider;
    private a_2<PermissionsListEntranceAdapter> adapterProvider;
    private a.a_2<PermissionsListEntranceFragment> fragmentInjector;

    private PermissionsListEntranceComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.serviceProvider = new GpsTrackerServiceProvider(builder.appComponent);
        this.presenterProvider = a.a.a_2.a(PermissionsListEntrancePresenterFactory.create(builder.module, this.serviceProvider));
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        this.apiServiceProvider = ServiceFactory.create(builder.presenterModule, this.retrofitProvider);
        this.repositoryProvider = InteractorFactory.create(builder.presenterModule);
        this.dataSourceProvider = new RepositoryProvider(builder.appComponent);
        this.interactorProvider = LoginPresenterFactory.create(builder.presenterModule, this.apiServiceProvider, this.repositoryProvider, this.dataSourceProvider);
        this.adapterProvider = a.a.a_2.a(PermissionsListEntranceAdapterFactory.create(builder.module, this.presenterProvider));
        this.fragmentInjector = PermissionsListEntranceFragmentMembersInjector.create(this.presenterProvider, this.interactorProvider, this.adapterProvider);
    }

    @Override
    public void inject(PermissionsListEntranceFragment fragment) {
        this.fragmentInjector.a(fragment);
    }

    public static final class Builder {
        private PermissionsListEntranceModule module;
        private PresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PermissionsListEntranceComponentImpl.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = d_2.a(appComponent);
            return this;
        }

        public PermissionsListEntranceComponentImpl.Builder setPresenterModule(PresenterModule presenterModule) {
            this.presenterModule = d_2.a(presenterModule);
            return this;
        }

        public PermissionsListEntranceComponentImpl.Builder setModule(PermissionsListEntranceModule module) {
            this.module = d_2.a(module);
            return this;
        }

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

    private static class RepositoryProvider implements a_2 {
        private final AppComponent commonComponent;

        RepositoryProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public SessionManager provideRepository() {
            return d_2.a(this.commonComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return this.provideRepository();
        }
    }

    private static class RetrofitProvider implements a_2 {
        private final AppComponent commonComponent;

        RetrofitProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public n provideRetrofit() {
            return d_2.a(this.commonComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return this.provideRetrofit();
        }
    }

    private static class GpsTrackerServiceProvider implements a_2 {
        private final AppComponent commonComponent;

        GpsTrackerServiceProvider(AppComponent commonComponent) {
            this.commonComponent = commonComponent;
        }

        public GpsTrackerService provideGpsTrackerService() {
            return d_2.a(this.commonComponent.gpsTrackerService(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return this.provideGpsTrackerService();
        }
    }
}
