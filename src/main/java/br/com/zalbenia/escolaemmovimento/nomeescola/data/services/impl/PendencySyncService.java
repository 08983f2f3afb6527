package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.PushTokenService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenBatch;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.push.PushTokenRequest;

import io.b.h_2;

import java.util.List;

public class PendencySyncService extends BaseService implements PushTokenService {

    private final SessionManager storage;
    private final f.n restAdapter;


    public PendencySyncService(SessionManager storage, f.n restAdapter) {
        this.storage = storage;
        this.restAdapter = restAdapter;
    }

    /**
     * Faz o registro dos usuários e do token no servidor.
     */

    @Override
    public io.b.b.b_2 registerPushToken(final Boolean internalPush, final Callback<PushTokenRequest> callback) {

        final List students = storage.getAllUsers();
        String token = storage.getToken();
        final PushTokenBatch payload = new PushTokenBatch(students, token, internalPush);

        h_2<PushTokenRequest> requestObservable = restAdapter.a(PushTokenService.PushTokenApi.class).postPushToken(payload);
        return requestObservable.b(io.b.h.a_2.c()).a(io.b.a.b.a_2.a()).f().c(new io.b.f.a_2<PushTokenRequest>() {
            @Override
            public void a(PushTokenRequest request) {
                notifyResult(request, callback);
            }

            @Override
            public void a(Throwable e) {
                callback.onError(new Exception(e));
            }

            @Override
            public void b_() {
            }
        });
    }
}
