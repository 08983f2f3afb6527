/*
 * Wires the dependencies of CreateSupportFragment. The Builder collects a PresenterModule, a
 * SupportModule and an AppComponent, and build refuses to proceed if any of them is unset.
 * initialize links providers in dependency order. Retrofit from the app component feeds
 * AppConfigService, which joins the badge updater and the session manager to make the login
 * presenter. The login presenter makes a scoped support presenter, which then makes the adapter.
 * Separately, the upload service feeds the file search presenter. injectFragment passes the
 * support presenter, adapter and file presenter to the fragment's members injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import retrofit2.Retrofit;

public final class DaggerSupportFragmentInjector implements SupportFragmentInjector {
	/**
	 * These fields are assigned once in initialize and only read afterwards.
	 */
	private javax.inject.Provider<Retrofit> apiClientProvider;

	private javax.inject.Provider<AppConfigService> appConfigServiceProvider;

	private javax.inject.Provider<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider;

	private javax.inject.Provider<SessionManager> sessionManagerProvider;

	private javax.inject.Provider<LoginContract.LoginPresenter> loginPresenterProvider;

	private javax.inject.Provider<SupportContract.SupportPresenter> supportPresenterProvider;

	private javax.inject.Provider<CreateSupportAdapter> supportAdapterProvider;

	private javax.inject.Provider<FileUploadService> fileUploadServiceProvider;

	private javax.inject.Provider<SearchFilesContract.FileSearchPresenter> filePresenterProvider;

	private dagger.MembersInjector<CreateSupportFragment> createSupportFragmentInjector;

	private DaggerSupportFragmentInjector(Builder builder) {
		// The assert runs only when assertions are enabled. build always passes itself, so builder
		// is non-null on that path.
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// Each provider must be assigned before any create call that receives it, which is why the
		// order below follows the dependencies.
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

		// DoubleCheck makes this provider return one instance per injector. That instance is
		// shared by the adapter provider and the fragment. The other providers here are not
		// wrapped this way.
		this.supportPresenterProvider =
						dagger.internal.DoubleCheck.provider(
										SupportPresenterProvider.create(builder.supportModule, loginPresenterProvider));

		this.supportAdapterProvider =
						SupportAdapterProvider.create(builder.supportModule, supportPresenterProvider);

		this.fileUploadServiceProvider = new FileUploadServiceProvider(builder.appComponent);

		this.filePresenterProvider =
						SupportFilePresenterProvider.create(builder.supportModule, fileUploadServiceProvider);

		// The three providers are passed in the order the members injector takes them: support
		// presenter, adapter, file presenter.
		this.createSupportFragmentInjector =
						CreateSupportFragmentMembersInjector.create(
										supportPresenterProvider, supportAdapterProvider, filePresenterProvider);
	}

	@Override
	public void injectFragment(CreateSupportFragment fragment) {
		// Each call pulls values from the providers. The support presenter is the same instance
		// across calls on this injector, because of DoubleCheck.
		createSupportFragmentInjector.injectMembers(fragment);
	}

	private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
		private final AppComponent appComponent;

		RetrofitProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public Retrofit get() {
			// The app component is asked again on every get, not once at construction. A null
			// result throws a NullPointerException with the message shown.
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
			// This follows the same per-get lookup and null check as RetrofitProvider, here for
			// the SessionManager.
			return dagger.internal.Preconditions.checkNotNull(appComponent.sessionManager(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class FileUploadServiceProvider implements javax.inject.Provider<FileUploadService> {
		private final AppComponent appComponent;

		FileUploadServiceProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		public FileUploadService get() {
			// This follows the same per-get lookup and null check, here for the FileUploadService.
			return dagger.internal.Preconditions.checkNotNull(appComponent.fileUploadService(),
					"Cannot return null from a non-@Nullable component method");
		}
	}

	public static final class Builder {
		private PresenterModule presenterModule;

		private SupportModule supportModule;

		private AppComponent appComponent;

		private Builder() {}

		public SupportFragmentInjector build() {
			// The checks run in a fixed order, so when several parts are unset, only the first
			// missing one is reported.
			if (presenterModule == null) {
				throw new IllegalStateException(
								PresenterModule.class.getCanonicalName() + " must be set");
			}
			if (supportModule == null) {
				throw new IllegalStateException(
								SupportModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
								AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerSupportFragmentInjector(this);
		}

		public Builder presenterModule(PresenterModule presenterModule) {
			// A null argument throws at once, so build's checks catch only setters that were never
			// called.
			this.presenterModule = dagger.internal.Preconditions.checkNotNull(presenterModule);
			return this;
		}

		public Builder supportModule(SupportModule supportModule) {
			this.supportModule = dagger.internal.Preconditions.checkNotNull(supportModule);
			return this;
		}

		/**
		 * Despite its name, this is the setter for the AppComponent. Without it, build throws.
		 */
		public Builder toolbarHelper(AppComponent appComponent) {
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
