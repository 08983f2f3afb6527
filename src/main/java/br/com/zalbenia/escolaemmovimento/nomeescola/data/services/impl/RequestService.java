package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;

import io.b.h_2;

public class RequestService extends BaseService implements ClassListService {

    private f.n apiClient;

    public RequestService(f.n apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public io.b.b.b_2 loadClassesByUser(MessageTypeModel request, final Callback<TeamListModel> callback) {

        return buildRequest(request).f()
                .c(new io.b.f.a_2<TeamListModel>() {
                    @Override
                    public void a(TeamListModel response) {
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
    }

    public h_2<TeamListModel> buildRequest(MessageTypeModel request){
        return apiClient.a(ClassListApi.class)
                .postClassesByUser(request)
                .b(io.b.h.a_2.c())
                .a(io.b.a.b.a_2.a());
    }
}
