package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;

import io.b.b.b_2;
import io.b.h_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassStudentsService extends BaseService {

    b_2 loadStudentsOfMyClasses(ClassRequest request, Callback<StudentsResponse> callback);


    interface ClassStudentsApi {

        @POST("/api/Turma/BuscaAlunosMinhasTurmas")
        h_2<StudentsResponse> postStudentsSearch(@Body ClassRequest request);
    }
}
