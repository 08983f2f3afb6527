/*
 * Declares injection targets for the login screens: an implementor fills the injected fields of
 * the recover-password activity, the login fragment or the first-login password-change fragment,
 * with the overload chosen by the argument type.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.presenter;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.forgetPassword.RecoverPasswordActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.LoginFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin.ChangePasswordOnFirstLoginFragment;

public interface LoginInjector {

    void inject(RecoverPasswordActivity recoverPasswordActivity);

    void inject(LoginFragment loginFragment);

    void inject(ChangePasswordOnFirstLoginFragment changePasswordOnFirstLoginFragment);
}
