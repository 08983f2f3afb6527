/*
 * Declares login and context selection. Seven Retrofit endpoints all emit a
 * ContextProfileResponse: password login, context listing, code login, password recovery, phone
 * code, phone login and simple user info. The service methods wrap these with callbacks.
 * fetchContextProfiles is the exception: it returns a List directly.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.CredentialsRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.PasswordLoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;

import io.reactivex.Observable;

import java.util.List;

public interface ContextProfileService extends BaseService {

    interface ContextProfileRetrofitApi {

        /**
         * The only PUT in this API. It also sends the literal header HEADER_USE_CUSTOM_URL with
         * value true, which Retrofit adds to this request alone.
         */
        @retrofit2.http.Headers(value = "HEADER_USE_CUSTOM_URL:true")
        @retrofit2.http.PUT(value = "/api/v1/acesso/login/senha")
        Observable<ContextProfileResponse> loginWithPasswordRequest(@retrofit2.http.Body PasswordLoginRequest loginRequest);

        @retrofit2.http.POST(value = "/api/acesso/listarContextos/v1")
        Observable<ContextProfileResponse> fetchContexts(@retrofit2.http.Body CredentialsRequest credentialsRequest);

        /**
         * HEADER_CAN_CHANGE_URL is sent only by login, sendPhoneCode, loginWithPhone and
         * fetchSimpleUserInfo; fetchContexts and recoverPassword send no header.
         */
        @retrofit2.http.Headers(value = "HEADER_CAN_CHANGE_URL:true")
        @retrofit2.http.POST(value = "/api/acesso/login/v1")
        Observable<ContextProfileResponse> login(@retrofit2.http.Body LoginRequest loginRequest);

        /**
         * Shares CredentialsRequest as its body with fetchContexts.
         */
        @retrofit2.http.POST(value = "/api/acesso/recuperacaoSenha/v1")
        Observable<ContextProfileResponse> recoverPassword(@retrofit2.http.Body CredentialsRequest credentialsRequest);

        @retrofit2.http.Headers(value = "HEADER_CAN_CHANGE_URL:true")
        @retrofit2.http.POST(value = "/api/acesso/enviarCodigoTelefone/v1")
        Observable<ContextProfileResponse> sendPhoneCode(@retrofit2.http.Body LoginRequest loginRequest);

        @retrofit2.http.Headers(value = "HEADER_CAN_CHANGE_URL:true")
        @retrofit2.http.POST(value = "/api/acesso/loginTelefone/v1")
        Observable<ContextProfileResponse> loginWithPhone(@retrofit2.http.Body LoginRequest loginRequest);

        @retrofit2.http.Headers(value = "HEADER_CAN_CHANGE_URL:true")
        @retrofit2.http.POST(value = "/api/v1/Acesso/ObterInfoUsuarioSimples")
        Observable<ContextProfileResponse> fetchSimpleUserInfo(@retrofit2.http.Body LoginRequest loginRequest);
    }

    /**
     * Takes a prebuilt PasswordLoginRequest; loginWithPassword below takes the raw username and
     * password instead.
     */
    void loginWithPasswordRequest(PasswordLoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    void loginWithPassword(String username, String password, Callback<ContextProfileResponse> callback);

    void fetchContexts(CredentialsRequest credentialsRequest, Callback<ContextProfileResponse> callback);

    /**
     * The phone code request uses the same LoginRequest body type as loginWithPhone and login.
     */
    void sendPhoneCode(LoginRequest loginRequest, Callback<ContextProfileResponse> simpleResponseCallback);

    void loginWithPhone(LoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    void login(LoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    /**
     * Synchronous, with no arguments and no callback, unlike every other method here.
     */
    List<ContextProfile> fetchContextProfiles();
}
