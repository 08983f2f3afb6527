/*
 * Runs a password change through UserProfileService and reports the outcome to a callback that may
 * be attached and detached. While no callback is attached, the last outcome is kept in
 * pendingSuccess or pendingError, and setCallback replays it once on reattach.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;

import com.android.volley.Response;

public class ChangePassPresenter {
    private UserProfileService service;
    private ChangePassListener.Callback callback;
    private boolean pendingSuccess;
    private Exception pendingError;

    public ChangePassPresenter(UserProfileService service) {
        this.service = service;
    }

    /**
     * Recording one outcome clears the other, so at most one pending result is ever replayed.
     */
    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        } else {
            pendingSuccess = true;
            pendingError = null;
        }
    }

    private void notifyError(Exception e) {
        if (callback != null) {
            callback.onError(e);
        } else {
            pendingError = e;
            pendingSuccess = false;
        }
    }

    /**
     * Pending state is reset before the callback runs, so each held result is delivered once.
     */
    public void setCallback(ChangePassListener.Callback callback) {
        this.callback = callback;
        if (this.callback == null) {
            this.service.clearProfile();
        } else if (pendingSuccess) {
            pendingSuccess = false;
            this.callback.onSuccess();
        } else if (pendingError != null) {
            Exception e = pendingError;
            pendingError = null;
            this.callback.onError(e);
        }
    }

    /**
     * Requests made while no callback is attached are dropped without any notification.
     */
    public void updatePassword(String oldPassword, String newPassword) {
        if (callback == null) {
            return;
        }

        User user = service.getCurrentUser();
        // The old password travels on the current user object, and the new one goes as a separate
        // argument to updateProfileField.
        user.setPassword(oldPassword);
        changePassword(user, newPassword);
    }

    private void changePassword(User user, String newPassword) {
        service.updateProfileField(user, newPassword, new Response.Listener<String>() {
            @Override
            public void onResponse(String token) {
                // The response token is ignored; any response counts as success.
                notifySuccess();
            }
        }, new ExceptionCallback() {
            @Override
            public void onExceptionResponse(Exception e) {
                notifyError(e);
            }
        });
    }

}
