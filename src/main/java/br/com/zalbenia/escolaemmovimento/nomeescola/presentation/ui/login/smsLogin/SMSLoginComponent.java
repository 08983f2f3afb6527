/*
 * Declares the single injection point that fills an SMSLoginFragment's dependencies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

public interface SMSLoginComponent {

    public void inject(SMSLoginFragment loginFragment);
}
