/*
 * Drives the sign-in screen. It sends login requests through the context-profile service and, from
 * the asynchronous callbacks, tells the attached view which outcome to show, or saves a chosen
 * user through the repository. The view is held only between attachView and detachView, and every
 * callback checks it for null, so responses that arrive after a detach are dropped. Two flows
 * share the same service call: login routes the response through showResponse, while registerUser
 * sends the old and new passwords and only tells a user token apart from having no profiles.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;

import java.util.List;

public class LoginPresenter implements LoginContract.Presenter {

    private final ContextProfileService contextProfileService;
    private final UserRepository userRepository;
    private SignInContract.SignInView view;

    public LoginPresenter(ContextProfileService contextProfileService, UserRepository userRepository) {
        this.contextProfileService = contextProfileService;
        this.userRepository = userRepository;
    }

    @Override
    public void attachView(SignInContract.SignInView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        contextProfileService.refresh();
    }

    @Override
    public void handleException(Exception error) {
        if (view != null) {
            view.showUserError(true, error);
        }
    }

    @Override
    public void login(String context, final String login, final String password, String deviceId, String customBaseUrl) {
        LoginRequest request = new LoginRequest(context, null, login, password, deviceId, null, null, customBaseUrl, false);

        contextProfileService.login(request, new Callback<ContextProfileResponse>() {
            @Override
            public void onSuccess(ContextProfileResponse response) {
                // The typed password is carried into showResponse so that a forced password change
                // can hand it to the view as the old password.
                showResponse(response, password);
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    // Login errors go to showFailure, whereas registerUser errors go to showError.
                    view.showFailure(e);
                }
            }
        });
    }

    @Override
    public void registerUser(String deviceId, String customBaseUrl, String oldPassword, final String newPassword,
                             String login, String context) {
        // Same request as login, but the current password goes in the password position and the
        // new one is set on the request afterwards.
        LoginRequest request = new LoginRequest(context, null, login, oldPassword, deviceId, null, null, customBaseUrl, false);
        request.newPassword = newPassword;

        contextProfileService.login(request, new Callback<ContextProfileResponse>() {
            @Override
            public void onSuccess(ContextProfileResponse response) {
                // Only a user token counts as success here; a forced-change or multi-profile
                // response falls through to showNoProfiles.
                if (view != null && response.hasUserToken()) {
                    view.showUser(response.getFirstUser());
                } else if (view != null) {
                    view.showNoProfiles();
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
    public void saveUser(final User user) {
        userRepository.saveAsync(user, new RepositoryCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showUser(user);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    // The repository reports a Throwable, which is wrapped because the view
                    // accepts only Exception.
                    view.showFailure(new Exception(error));
                }
            }
        });
    }

    @Override
    public boolean shouldChooseServerUrl(String login, String password) {
        // equals is called on the constants, so a null login or password yields false instead of
        // throwing, as long as the constants themselves are set.
        return ContextProfile.ALLOW_CHOOSE_BASE_URL_USER.equals(login)
                && ContextProfile.ALLOW_CHOOSE_BASE_URL_PASS.equals(password);
    }

    private void showResponse(ContextProfileResponse response, String password) {
        if (view == null) {
            return;
        }

        // The checks run in priority order. For example, a response with a forced change and a
        // user token shows the change message; one with no token and three profiles shows the
        // profile list; one with no token and one profile opens that profile directly.
        List<ContextProfile> profiles = response.getProfiles();
        if (response.isPasswordChangeForced()) {
            view.showUserMessage(response.getFirstUser(), password);
        } else if (response.hasUserToken()) {
            view.showUser(response.getFirstUser());
        } else if (profiles.size() > 1) {
            view.showContextProfiles(profiles);
        } else if (profiles.size() == 1) {
            view.showContextProfile(profiles.get(0));
        } else {
            view.showNoProfiles();
        }
    }
}
