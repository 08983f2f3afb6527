package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.smsLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

/**
 * Contrato da view e do presenter da tela de login por sms
 *
 */
public class SMSLoginContract {

    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface View {
        /**
         * Método para exibir que número de celular não foi preenchido
         */
        public void showPhoneNumberMissingError();

        /**
         * Mostra a mensagem de erro para o usuário
         *
         * @param e Seta o erro para usuário.
         */
        public void showError(Exception e);

        /**
         * Mostra o texto para apresentar que o código já foi enviado
         *
         * @param timeLeft
         */
        public void showResendCountdown(Long timeLeft);

        /**
         * Mostra o estado de loading da tela quando a mensagem está sendo enviada
         *
         * @param show
         */
        public void showLoading(boolean show);

        /**
         * Mostra o erro caso nenhum código de sms seja preenchido.
         */
        public void showSmsCodeMissingError();

        /**
         * Mostra o erro caso o código seja incorreto.
         *
         * @param e
         */
        public void showCodeError(Exception e);

        /**
         * Seta se o botão de reenviar o sms estará habilitado ou não.
         *
         * @param enabled
         */
        public void setResendEnabled(boolean enabled);

        /**
         * Mostra a tela para o usuário inserir o código recebido por sms.
         */
        public void showWaitingCodeView();

        /**
         * Abre a SplashScreen.
         */
        public void openSplashScreen();
    }

    /**
     * The fragment attaches itself in onStart and detaches in onStop. The fragment always passes a
     * null tenantId, and the area code comes from the spinner's tag. An empty phone number or code
     * is not checked in the fragment; it only shows the missing-field errors when these view
     * methods are called.
     */
    interface Presenter extends MvpPresenter<View> {
        /**
         * Método para enviar o Sms para o usuário.
         *
         * @param tenantId            - Id do tenant escolhido para login
         * @param phoneNumberAreaCode ddd para validação do número
         * @param phoneNumber         número de celular sem o ddi
         * @param firebaseToken       token do aparelho
         */
        public void sendSms(String tenantId, String phoneNumberAreaCode, String phoneNumber, String firebaseToken);

        /**
         * Método para enviar código de login e logar na aplicação.
         *
         * @param smsCode sms code que foi recebido por celular.
         */
        public void sendLoginCode(String smsCode);
    }
}
