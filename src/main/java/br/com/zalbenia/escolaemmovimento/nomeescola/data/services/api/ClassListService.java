package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;

import io.b.b.b_2;
import io.b.h_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassListService extends BaseService {

    b_2 loadClassesByUser(MessageTypeModel type, Callback<TeamListModel> callback);


    interface ClassListApi {

        @POST("/api/Turma/RecuperarTurmasPorUsuario")
        h_2<TeamListModel> postClassesByUser(@Body MessageTypeModel type);
    }
}
