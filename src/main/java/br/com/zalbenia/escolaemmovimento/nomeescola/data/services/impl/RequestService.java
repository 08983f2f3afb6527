/*
 * Loads a user's class list from the server. buildRequest makes the Retrofit call, running it on
 * an I/O thread and delivering on the main thread. loadClassesByUser takes the first reply, passes
 * it to the callback through BaseService's notifyResult, and returns the Disposable to the caller,
 * who is responsible for cancelling it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;

import io.reactivex.Observable;

public class RequestService extends BaseService implements ClassListService {

    private retrofit2.Retrofit apiClient;

    public RequestService(retrofit2.Retrofit apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public io.reactivex.disposables.Disposable loadClassesByUser(MessageTypeModel request, final Callback<TeamListModel> callback) {

        // Only the first emitted item is used. An empty stream completes with no callback at all,
        // and errors reach the callback wrapped in a new Exception.
        return buildRequest(request).firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<TeamListModel>() {
                    @Override
                    public void onSuccess(TeamListModel response) {
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each call creates a new API proxy from the Retrofit instance.
     */
    public Observable<TeamListModel> buildRequest(MessageTypeModel request){
        return apiClient.create(ClassListApi.class)
                .postClassesByUser(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
