/*
 * Registers the device's push token on the server in one batch, together with every user stored in
 * SessionManager. It uses the Retrofit PushTokenApi with RxJava. The returned Disposable is not
 * added to this service's disposables, so the caller owns cancelling it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.PushTokenService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenBatch;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenRequest;

import io.reactivex.Observable;

import java.util.List;

public class PendencySyncService extends BaseService implements PushTokenService {

    private final SessionManager storage;
    private final retrofit2.Retrofit restAdapter;


    public PendencySyncService(SessionManager storage, retrofit2.Retrofit restAdapter) {
        this.storage = storage;
        this.restAdapter = restAdapter;
    }

    /**
     * Faz o registro dos usuários e do token no servidor.
     */

    @Override
    public io.reactivex.disposables.Disposable registerPushToken(final Boolean internalPush, final Callback<PushTokenRequest> callback) {

        // The users and the token are read at call time and sent in a single payload with the
        // internalPush flag.
        final List students = storage.getAllUsers();
        String token = storage.getToken();
        final PushTokenBatch payload = new PushTokenBatch(students, token, internalPush);

        Observable<PushTokenRequest> requestObservable = restAdapter.create(PushTokenService.PushTokenApi.class).postPushToken(payload);
        // The request runs on the io scheduler and delivers on the main thread. firstElement means
        // only the first PushTokenRequest reaches the callback.
        return requestObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<PushTokenRequest>() {
            @Override
            public void onSuccess(PushTokenRequest request) {
                notifyResult(request, callback);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is wrapped because Callback reports errors as Exception.
                callback.onError(new Exception(e));
            }

            // If the stream completes without emitting, the Maybe ends here and the callback is
            // not called.
            @Override
            public void onComplete() {
            }
        });
    }
}
