/*
 * Drives the pre-login screen. attachView stores the View2 and, depending on LoginPermissions,
 * either starts an anonymous login at once or asks the view to show its options. The presenter
 * itself is the Callback for anonymous logins started by skipLogin, while loginWithToken passes
 * its own inner callback. Every path checks that a view is attached before touching it, so results
 * that arrive after detachView are dropped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.permission.LoginPermissions;

public class PreLoginPresenter
        implements Callback<ContextProfileResponse>,
        PreLoginContract.Presenter {

    private PreLoginContract.View2 view;
    private final ContextProfileService loginService;
    private final LoginPermissions permissions;

    public PreLoginPresenter(ContextProfileService loginService,
                             LoginPermissions permissions) {

        this.loginService = loginService;
        this.permissions = permissions;
    }

    @Override
    public void detachView() {
        view = null;
        loginService.refresh();
    }

    @Override
    public void signIn() {
        if (this.view != null) {
            this.view.showLoginForm();
        }
    }

    @Override
    public void onSuccess(ContextProfileResponse response) {
        if (this.view != null) {
            this.view.openHome();
        }
    }

    @Override
    public void attachView(PreLoginContract.View2 view) {
        this.view = view;
        // In anonymous-only mode the options are never shown. When anonymous login is offered as
        // an option, neither branch runs and nothing is shown from here.
        if (permissions.getUseOnlyAnonymousLogin()){
            skipLogin();
        } else if (!permissions.showAnonymousLogin()) {
            this.view.showPreLoginOptions();
        }
    }

    @Override
    public void onError(Exception e) {
        if (this.view != null) {
            this.view.hideProgress();
            this.view.showError(e);
        }
    }

    @Override
    public void loginWithToken(String login, String password) {
        // Results come to this inner callback, not to the presenter's own onSuccess. So a password
        // login never opens home or hides progress; it only reports the first user when the
        // response carries a user token.
        loginService.loginWithPassword(login, password, new Callback<ContextProfileResponse>() {
            @Override
            public void onSuccess(ContextProfileResponse response) {
                if (view != null &&
                        response.hasUserToken()) {
                    view.onFirstUserLoaded(response.getFirstUser());
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    @Override
    public void openUrl(String url, boolean inWebView) {
        if (this.view != null) {
            if (inWebView) {
                // The suffix starts with '&', so the url must already hold a query string. For
                // example, x?id=5 gains the returnUrl and origem parameters after id=5.
                this.view.openUrlInWebView(url + "&returnUrl=com.example.schoolapp&origem=ANDROID");
            } else {
                this.view.openUrlInBrowser(url + "&returnUrl=com.example.schoolapp&origem=ANDROID");
            }
        }
    }

    @Override
    public void skipLogin() {
        if (this.view != null) {
            this.view.showProgress();
            // Passing this as the callback routes the result to onSuccess, which opens home, or to
            // onError, which hides the progress shown above and shows the error.
            this.loginService.login(LoginRequest.createAnonymous(this.view.getDeviceId(), this.view.getPreLoginBaseUrl()), this);
        }
    }

    @Override
    public void addUser() {
        if (view != null){
            this.view.navigateToAddUser();
        }
    }
}
