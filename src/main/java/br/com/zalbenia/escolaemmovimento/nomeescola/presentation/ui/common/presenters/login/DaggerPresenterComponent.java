package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.ResourcesIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.ResourcesIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent.AddEventActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.addEvent.AddEventActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events.CalendarFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events.CalendarFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile.UserProfileFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile.UserProfileFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash.SplashScreenActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationListFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation.NavigationListFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences.PreferencesFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.preferences.PreferencesFragmentMembersInjector;

import f.n;

public final class DaggerPresenterComponent implements ActivityInjector {
	private javax.a.a_2<n> apiClientProvider;

	private javax.a.a_2<AppConfigService> appConfigServiceProvider;

	private javax.a.a_2<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider;

	private javax.a.a_2<SessionManager> sessionManagerProvider;

	private javax.a.a_2<LoginContract.LoginPresenter> loginPresenterProvider;

	private javax.a.a_2<AgendaService> agendaServiceProvider;

	private a.a_2<CalendarFragment> calendarFragmentInjector;

	private javax.a.a_2<UserProfileService> userProfileServiceProvider;

	private a.a_2<MainBaseActivity> mainBaseActivityInjector;

	private a.a_2<AddEventActivity> addEventActivityInjector;

	private a.a_2<SplashScreenActivity> splashScreenActivityInjector;

	private a.a_2<UserProfileFragment> userProfileFragmentInjector;

	private a.a_2<NavigationListFragment> navigationListFragmentInjector;

	private a.a_2<PreferencesFragment> preferencesFragmentInjector;

	private a.a_2<ResourcesIntentService> resourcesIntentServiceInjector;

	private DaggerPresenterComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		this.apiClientProvider = new RetrofitProvider(builder.appComponent);

		this.appConfigServiceProvider =
						ServiceFactory.create(builder.presenterModule, apiClientProvider);

		this.badgeUpdaterProvider = InteractorFactory.create(builder.presenterModule);

		this.sessionManagerProvider = new RepositoryProvider(builder.appComponent);

		this.loginPresenterProvider =
						LoginPresenterFactory.create(
										builder.presenterModule,
										appConfigServiceProvider,
										badgeUpdaterProvider,
										sessionManagerProvider);

		this.agendaServiceProvider = new ApiClientProvider(builder.appComponent);

		this.calendarFragmentInjector =
						CalendarFragment_MembersInjector.create(
										loginPresenterProvider, agendaServiceProvider);

		this.userProfileServiceProvider = new SettingsProvider(builder.appComponent);

		this.mainBaseActivityInjector =
						MainBaseActivity_MembersInjector.create(
										userProfileServiceProvider, loginPresenterProvider);

		this.addEventActivityInjector =
						AddEventActivityMembersInjector.create(
										userProfileServiceProvider, loginPresenterProvider);

		this.splashScreenActivityInjector =
						SplashScreenActivityMembersInjector.create(
										userProfileServiceProvider, loginPresenterProvider);

		this.userProfileFragmentInjector =
						UserProfileFragment_MembersInjector.create(loginPresenterProvider);

		this.navigationListFragmentInjector =
						NavigationListFragment_MembersInjector.create(loginPresenterProvider);

		this.preferencesFragmentInjector =
						PreferencesFragmentMembersInjector.create(loginPresenterProvider);

		this.resourcesIntentServiceInjector =
						ResourcesIntentServiceFactory.create(
										appConfigServiceProvider, sessionManagerProvider);
	}

	@Override
	public void inject(ResourcesIntentService resourcesIntentService) {
		resourcesIntentServiceInjector.a(resourcesIntentService);
	}

	@Override
	public void inject(AddEventActivity addEventActivity) {
		addEventActivityInjector.a(addEventActivity);
	}

	@Override
	public void inject(CalendarFragment calendarFragment) {
		calendarFragmentInjector.a(calendarFragment);
	}

	@Override
	public void inject(UserProfileFragment userProfileFragment) {
		userProfileFragmentInjector.a(userProfileFragment);
	}

	@Override
	public void inject(SplashScreenActivity splashScreenActivity) {
		splashScreenActivityInjector.a(splashScreenActivity);
	}

	@Override
	public void inject(MainBaseActivity mainBaseActivity) {
		mainBaseActivityInjector.a(mainBaseActivity);
	}

	@Override
	public void inject(NavigationListFragment navigationListFragment) {
		navigationListFragmentInjector.a(navigationListFragment);
	}

	@Override
	public void inject(PreferencesFragment preferencesFragment) {
		preferencesFragmentInjector.a(preferencesFragment);
	}

	private static class RetrofitProvider implements javax.a.a_2<n> {
		private final AppComponent appComponent;

		RetrofitProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public n get() {
			return a.a.d_2.a(appComponent.apiClient(),
					"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public n b() {
			return this.get();
		}
	}

	private static class RepositoryProvider implements javax.a.a_2<SessionManager> {
		private final AppComponent appComponent;

		RepositoryProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public SessionManager get() {
			return a.a.d_2.a(appComponent.sessionManager(),
					"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public SessionManager b() {
			return this.get();
		}
	}

	private static class ApiClientProvider implements javax.a.a_2<AgendaService> {
		private final AppComponent appComponent;

		ApiClientProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public AgendaService get() {
			return a.a.d_2.a(appComponent.agendaService(),
					"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public AgendaService b() {
			return this.get();
		}
	}

	private static class SettingsProvider implements javax.a.a_2<UserProfileService> {
		private final AppComponent appComponent;

		SettingsProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public UserProfileService get() {
			return a.a.d_2.a(appComponent.userProfileService(),
					"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public UserProfileService b() {
			return this.get();
		}
	}

	public static final class Builder {
		private PresenterModule presenterModule;

		private AppComponent appComponent;

		private Builder() {}

		public ActivityInjector build() {
			if (presenterModule == null) {
				throw new IllegalStateException(
								PresenterModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
								AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerPresenterComponent(this);
		}

		public Builder presenterModule(PresenterModule presenterModule) {
			this.presenterModule = a.a.d_2.a(presenterModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = a.a.d_2.a(appComponent);
			return this;
		}
	}
}
