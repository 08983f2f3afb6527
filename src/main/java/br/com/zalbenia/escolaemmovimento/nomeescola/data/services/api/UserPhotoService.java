/*
 * Declares profile photo upload. uploadPhoto takes FileData and a User and reports a BaseResponse
 * through its Callback, while the nested Retrofit interface posts a UserFileRequest body to the
 * photo endpoint.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.l.UserFileRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserPhotoService extends BaseService {

    void uploadPhoto(FileData fileData, User user, Callback<BaseResponse> callback);

    interface UserPhotoApi {
        @POST("/api/v1/Usuarios/Foto")
        @Headers("HEADER_USE_BASE_API:1")
        Observable<BaseResponse> postPhoto(@Body UserFileRequest file);
    }
}
