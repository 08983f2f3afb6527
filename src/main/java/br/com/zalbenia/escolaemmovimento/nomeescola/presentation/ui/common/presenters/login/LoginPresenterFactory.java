package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;

public final class LoginPresenterFactory implements a.a.b_2<LoginContract.LoginPresenter> {
  private final PresenterModule module;

  private final javax.a.a_2<AppConfigService> appConfigServiceProvider;
  private final javax.a.a_2<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider;

  private final javax.a.a_2<SessionManager> sessionManagerProvider;

  public LoginPresenterFactory(PresenterModule module,
                               javax.a.a_2<AppConfigService> appConfigServiceProvider,
                               javax.a.a_2<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider,
                               javax.a.a_2<SessionManager> sessionManagerProvider) {
    assert module != null;
    this.module = module;
    assert appConfigServiceProvider != null;
    this.appConfigServiceProvider = appConfigServiceProvider;
    assert badgeUpdaterProvider != null;
    this.badgeUpdaterProvider = badgeUpdaterProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public LoginContract.LoginPresenter get() {
    return a.a.d_2.a(
            module.provideLoginPresenter(
                    appConfigServiceProvider.b(),
                    badgeUpdaterProvider.b(),
                    sessionManagerProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginContract.LoginPresenter b() {
    return get();
  }

  public static a.a.b_2<LoginContract.LoginPresenter> create(
          PresenterModule module,
          javax.a.a_2<AppConfigService> appConfigServiceProvider,
          javax.a.a_2<MenuItemRepository.MenuItemBadgeUpdater> badgeUpdaterProvider,
          javax.a.a_2<SessionManager> sessionManagerProvider) {
    return new LoginPresenterFactory(module, appConfigServiceProvider, badgeUpdaterProvider, sessionManagerProvider);
  }
}
