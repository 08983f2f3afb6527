/*
 * Posts a student search for the user's classes and reports the answer. The Retrofit call runs on
 * an I/O thread and its first item comes back on the main thread to notifyResult; errors reach the
 * callback wrapped in an Exception. The Disposable is returned to the caller instead of being kept
 * by this service, so the caller must dispose it to stop delivery.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassStudentsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;

public class SubscriptionService extends BaseService
        implements ClassStudentsService {

    private final retrofit2.Retrofit apiClient;

    public SubscriptionService(retrofit2.Retrofit apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public io.reactivex.disposables.Disposable loadStudentsOfMyClasses(ClassRequest request,
                                              final Callback<StudentsResponse> callback) {
        io.reactivex.disposables.Disposable disposable = apiClient.create(ClassStudentsApi.class)
                .postStudentsSearch(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstElement()
                .subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<StudentsResponse>() {
                    @Override
                    public void onSuccess(StudentsResponse response) {
                        notifyResult(response, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    // If the call finishes without emitting, only this empty onComplete runs and
                    // the callback is never told.
                    @Override
                    public void onComplete() {

                    }
                });
        return disposable;
    }
}
