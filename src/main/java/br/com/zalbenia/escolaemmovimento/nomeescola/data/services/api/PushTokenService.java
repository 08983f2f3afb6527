package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenBatch;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenRequest;

import io.b.b.b_2;
import io.b.h_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushTokenService extends BaseService {
    b_2 registerPushToken(Boolean forceRegister, Callback<PushTokenRequest> callback);

    interface PushTokenApi {

        @POST("/api/comunicacao/token-push/v1")
        h_2<PushTokenRequest> postPushToken(@Body PushTokenBatch batch);
    }
}
