package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassStudentsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;

public class SubscriptionService extends BaseService
        implements ClassStudentsService {

    private final f.n apiClient;

    public SubscriptionService(f.n apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public io.b.b.b_2 loadStudentsOfMyClasses(ClassRequest request,
                                              final Callback<StudentsResponse> callback) {
        io.b.b.b_2 disposable = apiClient.a(ClassStudentsApi.class)
                .postStudentsSearch(request)
                .b(io.b.h.a_2.c())
                .a(io.b.a.b.a_2.a())
                .f()
                .c(new io.b.f.a_2<StudentsResponse>() {
                    @Override
                    public void a(StudentsResponse response) {
                        notifyResult(response, callback);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void b_() {

                    }
                });
        return disposable;
    }
}
