/*
 * Declares loading the classes linked to a user. A MessageTypeModel goes in and a TeamListModel
 * comes back through a Callback, and the nested Retrofit interface posts that same model as the
 * request body.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassListService extends BaseService {

    /**
     * The returned Disposable lets the caller end the subscription early.
     */
    Disposable loadClassesByUser(MessageTypeModel type, Callback<TeamListModel> callback);


    interface ClassListApi {

        @POST("/api/Turma/RecuperarTurmasPorUsuario")
        Observable<TeamListModel> postClassesByUser(@Body MessageTypeModel type);
    }
}
