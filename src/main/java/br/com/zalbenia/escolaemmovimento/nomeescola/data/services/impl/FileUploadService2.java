/*
 * Uploads a user's photo in two stages and then records it on the server. uploadPhoto hands the
 * file to the injected FileUploadService, and once that reports a PublicUrlItem, sendFileEntry
 * posts a UserFileRequest through the Retrofit UserPhotoApi. When that post succeeds, the user's
 * image URL is updated and saved through SessionManager, but only if the user has a token. Errors
 * from either stage reach the caller's callback. The Retrofit subscription is kept in the base
 * class disposables, so refresh can drop it along with the uploader's own work.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserPhotoService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.e.PublicUrlItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.UserFileRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import io.reactivex.Observable;

public class FileUploadService2 extends BaseService implements UserPhotoService {

    private final retrofit2.Retrofit apiClient;
    private Context context;
    private final FileUploadService fileUploader;
    private SessionManager userRepository;


    public FileUploadService2(retrofit2.Retrofit apiClient, Context context, SessionManager userRepository, FileUploadService fileUploader) {
        this.apiClient = apiClient;
        this.context = context;
        this.fileUploader = fileUploader;
        this.userRepository = userRepository;
    }

    private void sendFileEntry(final UserFileRequest request, final User user, final Callback<BaseResponse> listener) {

        // The API proxy is created on every call. The request runs on the io scheduler and
        // delivers on the Android main thread, so the listener may touch UI.
        Observable<BaseResponse> requestObservable = apiClient.create(UserPhotoService.UserPhotoApi.class).postPhoto(request);
        // firstElement turns the stream into a Maybe, so only the first BaseResponse is handled.
        // Adding the observer to disposables() ties it to the lifecycle that refresh manages.
        disposables().add(requestObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).firstElement().subscribeWith(new io.reactivex.observers.DisposableMaybeObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The local user is changed only when its token is non-empty. The stored image URL
                // is the public URL just registered, not the device uri.
                if (AppUtils.isNotEmpty(user.getToken())) {
                    user.setImageURL(request.getFileUrl());
                    userRepository.saveUser(user, null);
                }
                // The response goes to the caller through notifyResult from BaseService, after any
                // local save.
                notifyResult(response, listener);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is wrapped because Callback reports errors as Exception.
                listener.onError(new Exception(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void refresh() {
        // Both the base state and the uploader are refreshed, because uploadPhoto spans work owned
        // by each.
        super.refresh();
        fileUploader.refresh();
    }

    /**
     * Faz o upload de um arquivo e o registra como foto do usuário.
     *  @param fileData        Dados do arquivo
     * @param user            Usuário logado
     * @param callback Callback de sucesso ou erro
     */
    @Override
    public void uploadPhoto(final FileData fileData, final User user, final Callback<BaseResponse> callback) {
        // The first callback's String success is ignored and only its errors are forwarded. The
        // second callback drives registration, so the caller gets one result for the whole chain.
        fileUploader.uploadFile(context, fileData.getUri(), fileData.isImage(), new Callback<String>() {


                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                },
                new Callback<PublicUrlItem>() {
                    @Override
                    public void onSuccess(PublicUrlItem publicUrlItem) {
                        // The request carries the user id plus the id and public URL returned by
                        // the upload. The caller's callback is passed on, so it receives the
                        // registration result.
                        sendFileEntry(
                                new UserFileRequest(user.getId(), publicUrlItem.id, publicUrlItem.publicUrl),
                                user,
                                callback);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }
}
