/*
 * Sign-in contract between a screen and its presenter: the presenter receives user input and
 * lifecycle calls, and answers through the view's show methods, one per login outcome, error or
 * loading state.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;

import java.util.List;

public interface SignInContract {

    interface SignInView {

        void setLoading(Boolean loading);

        void showContextProfile(ContextProfile contextProfile);

        void showContextProfiles(List<ContextProfile> contextProfiles);

        void showError(Exception error);

        void showFailure(Exception error);

        void showNoProfiles();

        void showUser(User user);

        void showUserError(boolean enabled, Exception error);

        /**
         * LoginPresenter calls this when the server forces a password change, passing the password
         * just typed as oldPassword.
         */
        void showUserMessage(User user, String oldPassword);
    }

    interface SignInPresenter {

        void attachView(SignInView view);

        void detachView();

        void handleException(Exception error);

        void login(String context, String login, String password, String deviceId, String customBaseUrl);

        void saveUser(User user);

        boolean shouldChooseServerUrl(String login, String password);
    }
}
