/*
 * Login contract that reuses the sign-in view unchanged and adds registerUser to the sign-in
 * presenter, for logging in while setting a new password.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

public interface LoginContract {

    interface View2 extends SignInContract.SignInView {
    }

    interface Presenter extends SignInContract.SignInPresenter {

        void registerUser(String deviceId, String customBaseUrl, String oldPassword, String newPassword,
                          String login, String context);
    }
}
