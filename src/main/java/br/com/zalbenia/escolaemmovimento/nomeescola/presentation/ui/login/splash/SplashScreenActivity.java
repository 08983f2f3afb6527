/*
 * Launch screen that decides where the app opens. onCreate injects the login presenter. onResume
 * attaches this activity as the presenter's view and, unless a forced update is showing, asks it
 * to sign the saved user in again when the user is logged in or the device is online; otherwise it
 * opens login directly. The presenter answers through showResources, showError and
 * showUpgradeDialog, which route to the main, pre-login or login screen. A blocking upgrade sets
 * updateRequired, which stops all later routing for this activity instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.AppConfig;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.DaggerPresenterComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin.PreLoginActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainBaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.updateApp.ForceUpdateAppFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import javax.inject.Inject;

/**
 * Launcher: signs the saved user in again and opens the main screen, or the pre-login / login screen.
 */
public class SplashScreenActivity extends BaseActivityFragment implements LoginContract.LoginView {

    @Inject
    public LoginContract.LoginPresenter presenter;

    private boolean updateRequired = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack so the splash starts alone. It
        // also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_container_activity);

        DaggerPresenterComponent.builder()
                .presenterModule(new PresenterModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.setView(this);

        if (!updateRequired) {
            User user = getDataManager().getCurrentUser();
            boolean online = AppUtils.isNetworkAvailable(this);

            // Offline with a usable session still tries auto login, with online false. Only
            // offline with no usable session skips the presenter.
            if (isLoggedIn(user) || online) {
                presenter.attemptAutoLogin(user, online);
            } else {
                LoginActivity.start(this, null, false, true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.setView(null);
    }

    @Override
    public void showResources(AppConfig appConfig) {
        if (updateRequired) {
            return;
        }

        LoginPermissions permissions = appConfig.getLoginPermissions();
        // A config with menus opens the main screen. Only this branch finishes the splash; the
        // other two start a screen on top of it.
        if (!appConfig.getMenuItems().isEmpty()) {
            MainBaseActivity.start(this, appConfig.getMainMenuDisplay(), appConfig.getPermissions());
            finish();
        } else if (permissions != null && hasPreLoginOptions(permissions)) {
            PreLoginActivity.start(this, permissions, false, true);
        } else {
            LoginActivity.start(this, permissions, false, true);
        }
    }

    @Override
    public void showError(Exception e, AppConfig appConfig) {
        // With a usable saved session, an error still routes by the given config, so a logged-in
        // user is not sent back to login. Otherwise login opens unless an update blocks it.
        if (isLoggedIn(getDataManager().getCurrentUser())) {
            showResources(appConfig);
        } else if (!updateRequired) {
            LoginActivity.start(this, null, false, true);
        }
    }

    @Override
    public void showUpgradeDialog(boolean blockUser, String urlDownload) {
        // Only a blocking upgrade is handled. The flag makes onResume, showResources and showError
        // stop routing, which leaves the update fragment in place.
        if (blockUser) {
            updateRequired = true;
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // state was saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_activity_fragment_container, ForceUpdateAppFragment.newInstance(urlDownload))
                    .commitAllowingStateLoss();
        }
    }

    private boolean isLoggedIn(User user) {
        // A forced password change counts as not logged in, while a null flag counts as no forced
        // change.
        return user != null && AppUtils.isNotEmpty(user.getToken()) && !Boolean.TRUE.equals(user.getForceChangePassword());
    }

    private boolean hasPreLoginOptions(LoginPermissions permissions) {
        return permissions.showAnonymousLogin()
                || permissions.getUseOnlyAnonymousLogin()
                || permissions.getAllowSmsLogin()
                || (permissions.getProvidersList() != null && !permissions.getProvidersList().isEmpty());
    }
}
