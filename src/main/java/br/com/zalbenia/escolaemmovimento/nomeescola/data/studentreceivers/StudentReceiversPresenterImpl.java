package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassStudentsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.ClassRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student.StudentsResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

import io.b.b.b_2;
import io.b.f.c_2;
import io.b.h_2;
import io.b.o;

import java.util.ArrayList;
import java.util.List;

public final class StudentReceiversPresenterImpl extends BaseReceiversPresenter implements StudentReceiversContract.StudentReceiversPresenter {

    private final ClassStudentsService service;
    private final User user;
    private final String idTeam;

    public StudentReceiversPresenterImpl(ClassStudentsService service, User user, String idTeam) {
        super();

        g_2.b(service, "mService");
        g_2.b(idTeam, "mIdTeam");

        this.service = service;
        this.user = user;
        this.idTeam = idTeam;
    }

    @Override
    public void loadReceivers() {
        User user = this.user;

        if (user != null) {
            List<Receiver> document = getReceivers();
            boolean listNotNull = (document != null ? document.size() : 0) > 0;

            if (listNotNull)
                return;

            getDisposables().a(this.service.loadStudentsOfMyClasses(new ClassRequest(user.getToken(), idTeam), new Callback<StudentsResponse>() {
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
        if (document == null || document.getStudents() == null) {
            setReceivers(new ArrayList<Receiver>());

            return;
        }

        // the whole list is emitted as one item and flattened by the mapper
        final b_2 disposable = (b_2) h_2.a((Object) document.getStudents()).a(StudentListMapper.INSTANCE).b(StudentReceiverMapper.INSTANCE).i().b(io.b.h.a_2.c()).a(io.b.a.b.a_2.a()).c((o) new c_2<List<? extends Receiver>>() {

            @Override
            public void a(Throwable e) {
                g_2.b(e, "e");

                StudentReceiversContract.StudentReceiversView view = StudentReceiversPresenterImpl.this.getView();

                if (view != null)
                    view.showEmpty();
            }

            @Override
            public void a(List<? extends Receiver> students) {
                g_2.b(students, "receivers");

                StudentReceiversPresenterImpl.this.setReceivers(students);
            }
        });

        getDisposables().a(new b_2[]{disposable});
    }
}
