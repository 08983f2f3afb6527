/*
 * Wires dependencies for the login-related screens. A Builder collects an AppComponent and a
 * PresenterModule, and initialize turns them into a chain of providers and members injectors that
 * the three inject methods apply. The user profile, context profile, API client and session
 * manager providers read from the AppComponent on each call. The login presenter is cached, so one
 * instance serves every injection made through this injector. The provider graph is built once in
 * the constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserDaoProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.UserRealmDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword.RecoverPasswordActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword.RecoverPasswordActivity_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginActivity_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DaggerLoginInjector implements LoginInjector {
  private Provider<UserProfileService> userProfileServiceProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ContextProfileService> contextProfileServiceProvider;

  private Provider<UserRealmDao> userRealmDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Cached presenter provider; the same object also serves as loginContractPresenterProvider, so
   * every screen injected by one injector gets the same LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginContract.Presenter> loginContractPresenterProvider;

  private MembersInjector<RecoverPasswordActivity> recoverPasswordActivityMembersInjector;

  private MembersInjector<ChangePasswordOnFirstLoginActivity>
      changePasswordOnFirstLoginActivityMembersInjector;

  private MembersInjector<ChangePasswordOnFirstLoginFragment>
      changePasswordOnFirstLoginFragmentMembersInjector;

  private Provider<Retrofit> apiClientProvider;

  private Provider<AppConfigService> appConfigServiceProvider;

  private Provider<MenuItemRepository.MenuItemBadgeUpdater> menuItemBadgeUpdaterProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract.LoginPresenter>
      commonLoginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  /**
   * The assert checks only when assertions are enabled; the constructor is private, so it is
   * reached only through Builder.build.
   */
  private DaggerLoginInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider or injector is created after the providers it receives. For
   * example, loginPresenterProvider comes before the recover-password and fragment injectors that
   * take loginContractPresenterProvider.
   */
  private void initialize(final Builder builder) {

    this.userProfileServiceProvider = new UserProfileServiceProvider(builder.appComponent);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(userProfileServiceProvider);

    this.contextProfileServiceProvider =
        new ContextProfileServiceProvider(builder.appComponent);
    // The DAO provider is built with a no-op members injector, so it injects nothing into what it
    // returns; the next line reuses that same provider object, by unchecked cast, as the
    // UserRepository provider.
    this.userRealmDaoProvider = UserDaoProvider.of(dagger.internal.MembersInjectors.noOp());
    this.userRepositoryProvider = (Provider) userRealmDaoProvider;
    // DoubleCheck creates the LoginPresenter on the first get and returns that same instance on
    // later calls, with synchronization for concurrent first calls.
    this.loginPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginPresenter_Factory.create(
                contextProfileServiceProvider, userRepositoryProvider));
    this.loginContractPresenterProvider = (Provider) loginPresenterProvider;
    this.recoverPasswordActivityMembersInjector =
        RecoverPasswordActivity_MembersInjector.create(
            userProfileServiceProvider,
            loginContractPresenterProvider);
    this.changePasswordOnFirstLoginActivityMembersInjector =
        ChangePasswordOnFirstLoginActivity_MembersInjector.create(userProfileServiceProvider);
    this.changePasswordOnFirstLoginFragmentMembersInjector =
        ChangePasswordOnFirstLoginFragment_MembersInjector.create(
            loginContractPresenterProvider);
    // The API client, AppConfigService, badge updater and session manager feed the second
    // presenter type, which is built by factories that take the PresenterModule; LoginFragment
    // receives it together with the LoginContract presenter.
    this.apiClientProvider = new ApiClientProvider(builder.appComponent);
    this.appConfigServiceProvider =
        ServiceFactory.create(builder.presenterModule, apiClientProvider);
    this.menuItemBadgeUpdaterProvider = InteractorFactory.create(builder.presenterModule);
    this.sessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.commonLoginPresenterProvider =
        LoginPresenterFactory.create(
            builder.presenterModule,
            appConfigServiceProvider,
            menuItemBadgeUpdaterProvider,
            sessionManagerProvider);
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            loginContractPresenterProvider, commonLoginPresenterProvider);
  }

  /**
   * Each inject overload delegates to the matching members injector built in initialize.
   */
  @Override
  public void inject(RecoverPasswordActivity recoverPasswordActivity) {
    recoverPasswordActivityMembersInjector.injectMembers(recoverPasswordActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * Called from ChangePasswordOnFirstLoginFragment.onCreateView; after it returns, the fragment's
   * presenter field holds this injector's single LoginPresenter.
   */
  @Override
  public void inject(ChangePasswordOnFirstLoginFragment changePasswordOnFirstLoginFragment) {
    changePasswordOnFirstLoginFragmentMembersInjector.injectMembers(changePasswordOnFirstLoginFragment);
  }

  /**
   * Both setters reject null at once through checkNotNull and may be called in any order; build
   * then requires both to have been set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private PresenterModule presenterModule;

    private Builder() {}

    public LoginInjector build() {
      // Example: calling build after only appComponent(...) throws IllegalStateException naming
      // PresenterModule, and nothing is constructed.
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginInjector(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }

  /**
   * Each of the four nested providers reads its object from the AppComponent on every get instead
   * of storing it, and turns a null result into a NullPointerException with the given message.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its Retrofit instance is the client passed to ServiceFactory to create the AppConfigService.
   */
  private static class ApiClientProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds LoginPresenter_Factory as the presenter's context profile service.
   */
  private static class ContextProfileServiceProvider implements Provider<ContextProfileService> {
    private final AppComponent appComponent;

    ContextProfileServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContextProfileService get() {
      return Preconditions.checkNotNull(
          appComponent.contextProfileService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the LoginActivity, RecoverPasswordActivity and ChangePasswordOnFirstLoginActivity
   * injectors built in initialize.
   */
  private static class UserProfileServiceProvider implements Provider<UserProfileService> {
    private final AppComponent appComponent;

    UserProfileServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserProfileService get() {
      return Preconditions.checkNotNull(
          appComponent.userProfileService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
