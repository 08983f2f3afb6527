/*
 * Declares the callback through which the presenter reports a finished password change.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword;

public interface ChangePassListener {

    public interface Callback {
        void onSuccess();
        void onError(Exception e);
    }
}
