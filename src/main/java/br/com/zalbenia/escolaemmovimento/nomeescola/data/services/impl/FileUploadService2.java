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

import io.b.h_2;

public class FileUploadService2 extends BaseService implements UserPhotoService {

    private final f.n apiClient;
    private Context context;
    private final FileUploadService fileUploader;
    private SessionManager userRepository;


    public FileUploadService2(f.n apiClient, Context context, SessionManager userRepository, FileUploadService fileUploader) {
        this.apiClient = apiClient;
        this.context = context;
        this.fileUploader = fileUploader;
        this.userRepository = userRepository;
    }

    private void sendFileEntry(final UserFileRequest request, final User user, final Callback<BaseResponse> listener) {

        h_2<BaseResponse> requestObservable = apiClient.a(UserPhotoService.UserPhotoApi.class).postPhoto(request);
        disposables().a(requestObservable.b(io.b.h.a_2.c()).a(io.b.a.b.a_2.a()).f().c(new io.b.f.a_2<BaseResponse>() {
            @Override
            public void a(BaseResponse response) {
                if (AppUtils.isNotEmpty(user.getToken())) {
                    user.setImageURL(request.getFileUrl());
                    userRepository.saveUser(user, null);
                }
                notifyResult(response, listener);
            }

            @Override
            public void a(Throwable e) {
                listener.onError(new Exception(e));
            }

            @Override
            public void b_() {
            }
        }));
    }

    @Override
    public void refresh() {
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
