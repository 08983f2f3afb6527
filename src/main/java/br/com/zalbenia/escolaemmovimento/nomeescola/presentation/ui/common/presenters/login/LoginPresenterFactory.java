/*
 * Produces LoginPresenter instances for the component. It pulls an app config service, a badge
 * updater and a session manager from their providers and passes them to
 * PresenterModule.provideLoginPresenter. Nothing is cached: each get asks all three providers
 * again and receives a new presenter from the module. create is the static entry point that
 * DaggerPresenterComponent uses.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginContract.LoginPresenter> {
  private final PresenterModule module;

  private final javax.inject.Provider<AppConfigService> appConfigServiceProvider;
  private final javax.inject.Provider<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider;

  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  public LoginPresenterFactory(PresenterModule module,
                               javax.inject.Provider<AppConfigService> appConfigServiceProvider,
                               javax.inject.Provider<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider,
                               javax.inject.Provider<SessionManager> sessionManagerProvider) {
    // These null checks run only with JVM assertions enabled. Without them, a null provider is
    // stored and surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert appConfigServiceProvider != null;
    this.appConfigServiceProvider = appConfigServiceProvider;
    assert badgeUpdaterProvider != null;
    this.badgeUpdaterProvider = badgeUpdaterProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the app config service, and with it a Retrofit
   * lookup, is built before the badge updater and the session manager.
   */
  public LoginContract.LoginPresenter get() {
    return dagger.internal.Preconditions.checkNotNull(
            module.provideLoginPresenter(
                    appConfigServiceProvider.get(),
                    badgeUpdaterProvider.get(),
                    sessionManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LoginContract.LoginPresenter> create(
          PresenterModule module,
          javax.inject.Provider<AppConfigService> appConfigServiceProvider,
          javax.inject.Provider<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider,
          javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new LoginPresenterFactory(module, appConfigServiceProvider, badgeUpdaterProvider, sessionManagerProvider);
  }
}
