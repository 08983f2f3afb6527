/*
 * Contract between the entry screen and its presenter. The presenter receives the user's choices
 * and lifecycle calls, and drives the screen through the view's methods for progress, errors,
 * navigation and opening addresses, while reading the device id and base address from the view.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

public interface PreLoginContract {

    interface View2 {

        String getDeviceId();

        String getPreLoginBaseUrl();

        void showProgress();

        void hideProgress();

        void showError(Exception error);

        void showLoginForm();

        void showPreLoginOptions();

        void navigateToAddUser();

        void onFirstUserLoaded(User user);

        void openHome();

        void openUrlInBrowser(String url);

        void openUrlInWebView(String url);
    }

    interface Presenter {

        void attachView(View2 view);

        void detachView();

        void signIn();

        void skipLogin();

        void addUser();

        void openUrl(String url, boolean inWebView);

        void loginWithToken(String login, String password);
    }
}
