/*
 * Declares push token registration. registerPushToken returns a Disposable and reports a
 * PushTokenRequest through its Callback. The nested Retrofit interface posts a PushTokenBatch and
 * emits a PushTokenRequest, the same type the callback receives.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenBatch;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushTokenService extends BaseService {
    Disposable registerPushToken(Boolean forceRegister, Callback<PushTokenRequest> callback);

    interface PushTokenApi {

        @POST("/api/comunicacao/token-push/v1")
        Observable<PushTokenRequest> postPushToken(@Body PushTokenBatch batch);
    }
}
