package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.ContextProfileResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.CredentialsRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.contextProfile.PasswordLoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.login.LoginRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.contextProfile.ContextProfile;

import io.b.h_2;

import java.util.List;

public interface ContextProfileService extends BaseService {

    interface ContextProfileRetrofitApi {

        @f.c.k(a = "HEADER_USE_CUSTOM_URL:true")
        @f.c.p(a = "/api/v1/acesso/login/senha")
        h_2<ContextProfileResponse> loginWithPasswordRequest(@f.c.a_2 PasswordLoginRequest loginRequest);

        @f.c.o(a = "/api/acesso/listarContextos/v1")
        h_2<ContextProfileResponse> fetchContexts(@f.c.a_2 CredentialsRequest credentialsRequest);

        @f.c.k(a = "HEADER_CAN_CHANGE_URL:true")
        @f.c.o(a = "/api/acesso/login/v1")
        h_2<ContextProfileResponse> login(@f.c.a_2 LoginRequest loginRequest);

        @f.c.o(a = "/api/acesso/recuperacaoSenha/v1")
        h_2<ContextProfileResponse> recoverPassword(@f.c.a_2 CredentialsRequest credentialsRequest);

        @f.c.k(a = "HEADER_CAN_CHANGE_URL:true")
        @f.c.o(a = "/api/acesso/enviarCodigoTelefone/v1")
        h_2<ContextProfileResponse> sendPhoneCode(@f.c.a_2 LoginRequest loginRequest);

        @f.c.k(a = "HEADER_CAN_CHANGE_URL:true")
        @f.c.o(a = "/api/acesso/loginTelefone/v1")
        h_2<ContextProfileResponse> loginWithPhone(@f.c.a_2 LoginRequest loginRequest);

        @f.c.k(a = "HEADER_CAN_CHANGE_URL:true")
        @f.c.o(a = "/api/v1/Acesso/ObterInfoUsuarioSimples")
        h_2<ContextProfileResponse> fetchSimpleUserInfo(@f.c.a_2 LoginRequest loginRequest);
    }

    void loginWithPasswordRequest(PasswordLoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    void loginWithPassword(String username, String password, Callback<ContextProfileResponse> callback);

    void fetchContexts(CredentialsRequest credentialsRequest, Callback<ContextProfileResponse> callback);

    void sendPhoneCode(LoginRequest loginRequest, Callback<ContextProfileResponse> simpleResponseCallback);

    void loginWithPhone(LoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    void login(LoginRequest loginRequest, Callback<ContextProfileResponse> callback);

    List<ContextProfile> fetchContextProfiles();
}
