/*
 * Loads the students of one team for the signed-in user and hands them to the base presenter as
 * receivers. loadReceivers calls ClassStudentsService with the user's token and the team id, and
 * the callback sends the response to onStudentsLoaded or the error to handleError.
 * onStudentsLoaded maps students to receivers on an io thread and sets the list on the Android
 * main thread. Both the request and the mapping subscription are kept in the base presenter's
 * disposables.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassStudentsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class StudentReceiversPresenterImpl extends BaseReceiversPresenter implements StudentReceiversContract.StudentReceiversPresenter {

    private final ClassStudentsService service;
    private final User user;
    private final String idTeam;

    public StudentReceiversPresenterImpl(ClassStudentsService service, User user, String idTeam) {
        super();

        // Only service and team id are checked; user may be null, in which case loadReceivers does
        // nothing.
        Intrinsics.checkParameterIsNotNull(service, "mService");
        Intrinsics.checkParameterIsNotNull(idTeam, "mIdTeam");

        this.service = service;
        this.user = user;
        this.idTeam = idTeam;
    }

    @Override
    public void loadReceivers() {
        User user = this.user;

        if (user != null) {
            // A non-empty receiver list means students were already loaded, so no second request
            // is sent; an empty list still triggers a fetch.
            List<Receiver> document = getReceivers();
            boolean listNotNull = (document != null ? document.size() : 0) > 0;

            if (listNotNull)
                return;

            // The returned Disposable is kept so the pending request is tracked with the
            // presenter's other subscriptions.
            getDisposables().add(this.service.loadStudentsOfMyClasses(new ClassRequest(user.getToken(), idTeam), new Callback<StudentsResponse>() {
                @Override
                public void onSuccess(StudentsResponse it) {
                    StudentReceiversPresenterImpl.this.onStudentsLoaded(it);
                }

                @Override
                public void onError(Exception exception) {
                    StudentReceiversPresenterImpl.this.handleError(exception);
                }
            }));
        }
    }

    public final void onStudentsLoaded(StudentsResponse document) {
        // A missing response or student list sets an empty receiver list instead of reporting an
        // error.
        if (document == null || document.getStudents() == null) {
            setReceivers(new ArrayList<Receiver>());

            return;
        }

        // the whole list is emitted as one item and flattened by the mapper
        final Disposable disposable = (Disposable) Observable.just((Object) document.getStudents()).flatMap(StudentListMapper.INSTANCE).map(StudentReceiverMapper.INSTANCE).toList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith((SingleObserver) new DisposableSingleObserver<List<? extends Receiver>>() {

            // Mapping failures, such as a null entry in the student list failing a mapper's
            // not-null check, only switch the view to its empty state, unlike request failures,
            // which go to handleError; with no view attached, nothing happens.
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");

                StudentReceiversContract.StudentReceiversView view = StudentReceiversPresenterImpl.this.getView();

                if (view != null)
                    view.showEmpty();
            }

            @Override
            public void onSuccess(List<? extends Receiver> students) {
                Intrinsics.checkParameterIsNotNull(students, "receivers");

                StudentReceiversPresenterImpl.this.setReceivers(students);
            }
        });

        getDisposables().addAll(new Disposable[]{disposable});
    }
}
