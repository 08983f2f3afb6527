/*
 * Drives login and menu loading. attemptLogin and attemptAutoLogin choose between loading the
 * signed-in user's resources and fetching login permissions. The AppConfigService answers through
 * callbacks, and handleResources or notifyLoginError pass the result to the attached LoginView.
 * Menu loads report to a separate MenuCallback, badge updates are delegated to the badge updater,
 * and a result that arrives with no view or callback attached is dropped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login;

import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.MenuItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import com.android.volley.Response;

import io.reactivex.Observable;

import java.util.List;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

  private LoginContract.LoginView view;
  private LoginContract.MenuCallback menuCallback;
  private MenuItemRepository.MenuItemBadgeUpdater badgeUpdater;
  private AppConfigService service;
  /**
   * Read only by loadLoginPermissions; when true, the network request is skipped.
   */
  private boolean offline;
  private SessionManager sessionManager;

  public LoginPresenterImpl(final AppConfigService service,
                            final MenuItemRepository.MenuItemBadgeUpdater badgeUpdater, final SessionManager sessionManager) {
    this.service = service;
    this.offline = false;
    this.sessionManager = sessionManager;
    this.badgeUpdater = badgeUpdater;
  }

  @Override
  public LoginPermissions getLoginPermissions() {
    return service.getLoginPermissions();
  }

  @Override
  public Observable<List<MenuItem>> updateSubMenuBadges(final List<MenuItem> items,
                                                             final MenuItem menuItem) {
    return badgeUpdater.updateSubMenuBadges(items, menuItem);
  }

  @Override
  public void loadMenuItems(final User user, final Integer entity) {
    service.loadMenuItems(user, entity, new Response.Listener<List<MenuItem>>() {
      @Override
      public void onResponse(List<MenuItem> response) {
        onSuccess(response);
      }

      public void onSuccess(List<MenuItem> items) {
        if (menuCallback != null) {
          menuCallback.onItemsLoaded(items);
        }
      }
    }, new ExceptionCallback() {
      @Override
      public void onExceptionResponse(Exception e) {
        if (menuCallback != null) {
          menuCallback.onError(e);
        }
      }
    });
  }

  @Override
  public void attemptAutoLogin(final User user, final boolean isOnline) {
    // Auto login needs a saved token and no pending forced password change. Otherwise it falls
    // back to the permission fetch when online, and when offline it does nothing, so the view gets
    // no callback.
    if (user != null
        && !TextUtils.isEmpty(user.getToken())
        && !user.getForceChangePassword()) {
      loadUserResources(user);
    } else if (isOnline) {
      loadLoginPermissions();
    }
  }

  @Override
  public void setView(final LoginContract.LoginView loginView) {
    // The service is refreshed only when no view was attached before. Swapping one view for
    // another does not refresh, but setting null and then a new view does.
    if (view == null) {
      service.refresh();
    }
    view = loginView;
  }

  @Override
  public void setMenuCallback(final LoginContract.MenuCallback callback) {
    if (menuCallback == null) {
      service.refresh();
    }
    menuCallback = callback;
  }

  @Override
  public void setOffline(final boolean isOffline) {
    offline = isOffline;
  }

  @Override
  public boolean isUserNameChanged(final String userName) {
    // Something is saved only when one side is null or empty as AppUtils judges it, and the answer
    // is then false. Example: with "ana" saved, given "bia" returns true and saves nothing; with
    // nothing saved, given "bia" stores "bia" and returns false.
    String savedUserName = sessionManager.getUserDefaultsKey();
    if (AppUtils.isNullOrEmpty(userName) || AppUtils.isNullOrEmpty(savedUserName)) {
      if (AppUtils.isNotEmpty(userName)) {
        sessionManager.saveUserName(userName);
      }
      return false;
    }

    return !userName.contentEquals(savedUserName);
  }

  @Override
  public Observable<Integer> updateMenuBadge(final List<MenuItem> items,
                                                  final MenuItem menuItem) {
    return badgeUpdater.updateMenuBadge(items, menuItem);
  }

  public void loadLoginPermissions() {
    // This checks the offline flag, not the caller's online argument. When offline, it shows a
    // config holding a permissions object built with false instead of calling the service.
    if (offline)
      showNoPermissions();
    else
      this.service.loadLoginPermissions("com.example.schoolapp", new Callback<LoginPermissions>() {
        @Override
        public void onSuccess(LoginPermissions permissions) {
          // Success wraps the permissions in a fresh AppConfig and reuses handleResources, so the
          // result passes the same menu and version checks as a full resources load.
          AppConfig config = new AppConfig();
          config.setLoginPermissions(permissions);
          handleResources(config);
        }

        @Override
        public void onError(Exception ex) {
          // A null user makes notifyLoginError show the error with the temporary menu at once,
          // with no further request.
          notifyLoginError(null, ex);
        }
      });
  }

  @Override
  public void attemptLogin(final User user, final boolean isOnline) {
    // Unlike auto login, this ignores the forced password change flag and asks the service to
    // reload rather than load.
    if (user != null
        && !TextUtils.isEmpty(user.getToken())) {
      reloadUserResources(user);
    } else if (isOnline) {
      loadLoginPermissions();
    }
  }

  private void reloadUserResources(final User user) {
    this.service.reloadResources(user, new Response.Listener<AppConfig>() {
      @Override
      public void onResponse(AppConfig response) {
        onSuccess(response);
      }

      public void onSuccess(final AppConfig config) {
        // A null reload result falls back to a full loadUserResources for the same user.
        if (config != null) {
          handleResources(config);
        } else {
          loadUserResources(user);
        }
      }
    }, new ExceptionCallback() {
      @Override
      public void onExceptionResponse(Exception e) {
        notifyLoginError(user, e);
      }
    });
  }

  private void notifyLoginError(final User user, final Exception exception) {
    if (view != null) {
      if (user != null) {
        // A second reload request fetches a config to show with the error. If that request fails
        // too, the view receives the new exception, not the original one.
        this.service.reloadResources(user, new Response.Listener<AppConfig>() {
          @Override
          public void onResponse(AppConfig response) {
            onSuccess(response);
          }

          public void onSuccess(final AppConfig config) {
            if (config != null) {
              view.showError(exception, config);
            } else {
              view.showError(exception, buildTempAppConfig());
            }
          }
        }, new ExceptionCallback() {
          @Override
          public void onExceptionResponse(Exception e) {
            view.showError(e, buildTempAppConfig());
          }
        });
      } else {
        view.showError(exception, buildTempAppConfig());
      }
    }
  }

  private void handleResources(final AppConfig appConfig) {
    if (view == null) {
      return;
    }

    final AppConfig config = appConfig;
    // A missing config or menu list gets the temporary menu and skips the version checks.
    if (config == null || config.getMenuItems() == null) {
      view.showResources(buildTempAppConfig());
    } else {
      // Avisa sobre atualização do app conforme a versão informada
      if (config.isBelowMinimumVersion("9.7.5")) {
        view.showUpgradeDialog(true, config.getMigrationUrl());
      } else if (config.isVersionOutdated("9.7.5")) {
        view.showUpgradeDialog(false, config.getMigrationUrl());
      }
      view.showResources(config);
    }
  }

  private void loadUserResources(final User user) {
    this.service.loadResources(user, new Response.Listener<AppConfig>() {
      @Override
      public void onResponse(AppConfig response) {
        onSuccess(response);
      }

      public void onSuccess(final AppConfig config) {
        // Any exception from handleResources is caught and logged at info level, so it does not
        // escape the response listener.
        try {
          handleResources(config);
        } catch (Exception ex) {
          Log.i("aqui", "onResponse: ");
        }
      }
    }, new ExceptionCallback() {
      @Override
      public void onExceptionResponse(Exception e) {
        notifyLoginError(user, e);
      }
    });
  }

  private void showNoPermissions() {
    if (view == null) {
      return;
    }

    AppConfig config = new AppConfig();
    LoginPermissions loginPermissions = new LoginPermissions(false, "", "");
    config.setLoginPermissions(loginPermissions);
    view.showResources(config);
  }

  private AppConfig buildTempAppConfig() {
    // Each call builds a new AppConfig with its menu set to MenuItem.getTempMenu().
    AppConfig config = new AppConfig();
    config.setMenuItems(MenuItem.getTempMenu());
    return config;
  }

}
