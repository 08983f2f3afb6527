/*
 * Loads the user's teams and hands them to the base presenter as receivers. loadReceivers asks
 * ClassListService for classes by user, passing the token and a fixed 5, and the callback sends
 * the result to onTeamsLoaded or the error to handleError. onTeamsLoaded maps each team to a
 * receiver on an io thread and sets the list on the Android main thread. The request and the
 * mapping subscription are both kept in the base presenter's disposables.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.BaseReceiversPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.MessageTypeModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.k.TeamListModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class TeamReceiversPresenter extends BaseReceiversPresenter implements TeamReceiversContract.TeamReceiversContractPresenter {

    private final ClassListService service;
    private final User user;

    public TeamReceiversPresenter(ClassListService service, User user) {
        super();

        // Only the service is checked; user may be null, which makes loadReceivers a no-op.
        Intrinsics.checkParameterIsNotNull(service, "mService");

        this.service = service;
        this.user = user;
    }

    @Override
    public void loadReceivers() {
        User user = this.user;

        if (user == null) {
            // Without a user there is no token to send, so loading stops with no error and no view
            // change.
            return;
        }

        // A non-empty receiver list means teams were already loaded, so no second request is sent;
        // an empty list still triggers a fetch.
        List<Receiver> document = getReceivers();
        boolean listNotNull = (document != null ? document.size() : 0) > 0;

        if (listNotNull)
            return;

        // The returned Disposable is kept so the pending request is tracked with the presenter's
        // other subscriptions.
        getDisposables().add(service.loadClassesByUser(new MessageTypeModel(user.getToken(), 5), (Callback<TeamListModel>) new Callback<TeamListModel>() {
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
        // A missing response or team list sets an empty receiver list instead of reporting an
        // error.
        if (team == null || team.getTeams() == null) {
            setReceivers(new ArrayList<Receiver>());
        } else {
            // the whole list is emitted as one item and flattened by the mapper
            final Disposable disposable = (Disposable) Observable.just((Object) team.getTeams()).flatMap(TeamListMapper.INSTANCE).map(TeamReceiverMapper.INSTANCE).toList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith((SingleObserver) new DisposableSingleObserver<List<? extends Receiver>>() {

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");

                    StudentReceiversContract.StudentReceiversView view = TeamReceiversPresenter.this.getView();

                    if (view != null)
                        view.showEmpty();
                }

                @Override
                public void onSuccess(List<? extends Receiver> receivers) {
                    Intrinsics.checkParameterIsNotNull(receivers, "receivers");

                    TeamReceiversPresenter.this.setReceivers(receivers);
                }
            });

            // Registers the mapping subscription alongside the request, so both are held by the
            // same container.
            getDisposables().addAll(new Disposable[]{disposable});
        }
    }
}
