/*
 * Declares the lookup of students in the caller's classes. A ClassRequest goes in and a
 * StudentsResponse comes back through a Callback, and the nested Retrofit interface sends the
 * request object as the POST body of a single endpoint.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassStudentsService extends BaseService {

    /**
     * The returned Disposable lets the caller stop the subscription if the result is no longer
     * wanted.
     */
    Disposable loadStudentsOfMyClasses(ClassRequest request, Callback<StudentsResponse> callback);


    interface ClassStudentsApi {

        @POST("/api/Turma/BuscaAlunosMinhasTurmas")
        Observable<StudentsResponse> postStudentsSearch(@Body ClassRequest request);
    }
}
