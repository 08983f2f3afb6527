/*
 * Wires the login presenter and its services into screens. A Builder takes a PresenterModule and
 * an AppComponent, initialize builds a chain of providers from them, and each inject call hands
 * its target to a members injector made from those providers. The Retrofit client, session
 * manager, agenda service and user profile service are reached through small adapter providers
 * that ask AppComponent on every get. The app config service, badge updater and login presenter
 * come from PresenterModule through factories, none of which caches, so every get on them builds
 * fresh objects.
 */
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

import retrofit2.Retrofit;

public final class DaggerPresenterComponent implements ActivityInjector {
	/**
	 * Retrofit client read from AppComponent; the app config service factory is its only consumer.
	 */
	private javax.inject.Provider<Retrofit> apiClientProvider;

	private javax.inject.Provider<AppConfigService> appConfigServiceProvider;

	private javax.inject.Provider<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider;

	private javax.inject.Provider<SessionManager> sessionManagerProvider;

	/**
	 * Every screen injector except the intent service's shares this provider.
	 * LoginPresenterFactory calls the module on each get, so each retrieval yields a separate
	 * LoginPresenterImpl with its own view and callback state.
	 */
	private javax.inject.Provider<LoginContract.LoginPresenter> loginPresenterProvider;

	private javax.inject.Provider<AgendaService> agendaServiceProvider;

	private dagger.MembersInjector<CalendarFragment> calendarFragmentInjector;

	private javax.inject.Provider<UserProfileService> userProfileServiceProvider;

	private dagger.MembersInjector<MainBaseActivity> mainBaseActivityInjector;

	private dagger.MembersInjector<AddEventActivity> addEventActivityInjector;

	private dagger.MembersInjector<SplashScreenActivity> splashScreenActivityInjector;

	private dagger.MembersInjector<UserProfileFragment> userProfileFragmentInjector;

	private dagger.MembersInjector<NavigationListFragment> navigationListFragmentInjector;

	private dagger.MembersInjector<PreferencesFragment> preferencesFragmentInjector;

	private dagger.MembersInjector<ResourcesIntentService> resourcesIntentServiceInjector;

	/**
	 * The constructor is private, so instances come only from Builder.build, which has already
	 * checked both inputs; the assert runs only when JVM assertions are enabled.
	 */
	private DaggerPresenterComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here: each factory or injector captures the provider fields passed to it when
	 * it is created, so a provider must be assigned above its first use. Moving the login
	 * presenter line above the app config service line, for example, would hand
	 * LoginPresenterFactory a null provider.
	 */
	private void initialize(final Builder builder) {

		this.apiClientProvider = new RetrofitProvider(builder.appComponent);

		this.appConfigServiceProvider =
						ServiceFactory.create(builder.presenterModule, apiClientProvider);

		this.badgeUpdaterProvider = InteractorFactory.create(builder.presenterModule);

		this.sessionManagerProvider = new RepositoryProvider(builder.appComponent);

		// Built from three providers: the app config service (which itself needs the Retrofit
		// provider), the badge updater and the session manager. One presenter retrieval therefore
		// triggers a Retrofit lookup in AppComponent plus a new service and a new badge updater.
		this.loginPresenterProvider =
						LoginPresenterFactory.create(
										builder.presenterModule,
										appConfigServiceProvider,
										badgeUpdaterProvider,
										sessionManagerProvider);

		// Adapter that returns the AgendaService held by AppComponent.
		this.agendaServiceProvider = new ApiClientProvider(builder.appComponent);

		this.calendarFragmentInjector =
						CalendarFragment_MembersInjector.create(
										loginPresenterProvider, agendaServiceProvider);

		// Adapter that returns the component's UserProfileService; the main, add-event and splash
		// screen injectors share it.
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

		// The user profile, navigation list and preferences screens need only the login presenter.
		this.userProfileFragmentInjector =
						UserProfileFragment_MembersInjector.create(loginPresenterProvider);

		this.navigationListFragmentInjector =
						NavigationListFragment_MembersInjector.create(loginPresenterProvider);

		this.preferencesFragmentInjector =
						PreferencesFragmentMembersInjector.create(loginPresenterProvider);

		// The intent service gets the app config service and session manager directly, without a
		// presenter.
		this.resourcesIntentServiceInjector =
						ResourcesIntentServiceFactory.create(
										appConfigServiceProvider, sessionManagerProvider);
	}

	/**
	 * Each inject override only forwards to the matching members injector; the static type of the
	 * argument selects the overload.
	 */
	@Override
	public void inject(ResourcesIntentService resourcesIntentService) {
		resourcesIntentServiceInjector.injectMembers(resourcesIntentService);
	}

	@Override
	public void inject(AddEventActivity addEventActivity) {
		addEventActivityInjector.injectMembers(addEventActivity);
	}

	@Override
	public void inject(CalendarFragment calendarFragment) {
		calendarFragmentInjector.injectMembers(calendarFragment);
	}

	@Override
	public void inject(UserProfileFragment userProfileFragment) {
		userProfileFragmentInjector.injectMembers(userProfileFragment);
	}

	@Override
	public void inject(SplashScreenActivity splashScreenActivity) {
		splashScreenActivityInjector.injectMembers(splashScreenActivity);
	}

	@Override
	public void inject(MainBaseActivity mainBaseActivity) {
		mainBaseActivityInjector.injectMembers(mainBaseActivity);
	}

	@Override
	public void inject(NavigationListFragment navigationListFragment) {
		navigationListFragmentInjector.injectMembers(navigationListFragment);
	}

	@Override
	public void inject(PreferencesFragment preferencesFragment) {
		preferencesFragmentInjector.injectMembers(preferencesFragment);
	}

	/**
	 * Adapter providers hold the AppComponent and ask it again on every get. checkNotNull turns a
	 * null from the component into a NullPointerException carrying the message.
	 */
	private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
		private final AppComponent appComponent;

		RetrofitProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public Retrofit get() {
			return dagger.internal.Preconditions.checkNotNull(appComponent.apiClient(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class RepositoryProvider implements javax.inject.Provider<SessionManager> {
		private final AppComponent appComponent;

		RepositoryProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public SessionManager get() {
			return dagger.internal.Preconditions.checkNotNull(appComponent.sessionManager(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ApiClientProvider implements javax.inject.Provider<AgendaService> {
		private final AppComponent appComponent;

		ApiClientProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public AgendaService get() {
			return dagger.internal.Preconditions.checkNotNull(appComponent.agendaService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class SettingsProvider implements javax.inject.Provider<UserProfileService> {
		private final AppComponent appComponent;

		SettingsProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public UserProfileService get() {
			return dagger.internal.Preconditions.checkNotNull(appComponent.userProfileService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Collects the two required inputs. The setters reject null at once, and build rejects a
	 * missing input with an IllegalStateException naming the absent type.
	 */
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
			this.presenterModule = dagger.internal.Preconditions.checkNotNull(presenterModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * applicationComponent and toolbarHelper are aliases that set the same AppComponent field,
		 * so the last of the three setters called wins.
		 */
		public Builder applicationComponent(AppComponent appComponent) {
			return appComponent(appComponent);
		}

		public Builder toolbarHelper(AppComponent appComponent) {
			return appComponent(appComponent);
		}
	}
}
