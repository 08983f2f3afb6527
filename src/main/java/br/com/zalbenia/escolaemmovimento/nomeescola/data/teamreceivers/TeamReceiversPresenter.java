package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.BaseReceiversPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.b.b.b_2;
import io.b.f.c_2;
import io.b.h_2;
import io.b.o;

import java.util.ArrayList;
import java.util.List;

public final class TeamReceiversPresenter extends BaseReceiversPresenter implements TeamReceiversContract.TeamReceiversContractPresenter {

    private final ClassListService service;
    private final User user;

    public TeamReceiversPresenter(ClassListService service, User user) {
        super();

        g_2.b(service, "mService");

        this.service = service;
        this.user = user;
    }

    @Override
    public void loadReceivers() {
        User user = this.user;

        if (user == null) {
            return;
        }

        List<Receiver> document = getReceivers();
        boolean listNotNull = (document != null ? document.size() : 0) > 0;

        if (listNotNull)
            return;

        getDisposables().a(service.loadClassesByUser(new MessageTypeModel(user.getToken(), 5), (Callback<TeamListModel>) new Callback<TeamListModel>() {
            @Override
            public void onSuccess(TeamListModel document) {
                TeamReceiversPresenter.this.onTeamsLoaded(document);
            }

            @Override
            public void onError(Exception ex) {
                TeamReceiversPresenter.this.handleError(ex);
            }
        }));
    }

    public final void onTeamsLoaded(TeamListModel team) {
        if (team == null || team.getTeams() == null) {
            setReceivers(new ArrayList<Receiver>());
        } else {
            // the whole list is emitted as one item and flattened by the mapper
            final b_2 disposable = (b_2) h_2.a((Object) team.getTeams()).a(TeamListMapper.INSTANCE).b(TeamReceiverMapper.INSTANCE).i().b(io.b.h.a_2.c()).a(io.b.a.b.a_2.a()).c((o) new c_2<List<? extends Receiver>>() {

                @Override
                public void a(Throwable e) {
                    g_2.b(e, "e");

                    StudentReceiversContract.StudentReceiversView view = TeamReceiversPresenter.this.getView();

                    if (view != null)
                        view.showEmpty();
                }

                @Override
                public void a(List<? extends Receiver> receivers) {
                    g_2.b(receivers, "receivers");

                    TeamReceiversPresenter.this.setReceivers(receivers);
                }
            });

            getDisposables().a(new b_2[]{disposable});
        }
    }
}
