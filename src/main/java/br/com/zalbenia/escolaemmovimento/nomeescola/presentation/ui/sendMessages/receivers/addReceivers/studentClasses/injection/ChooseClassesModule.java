/*
 * Builds the objects behind the class-choosing screen as a chain. A Retrofit instance becomes a
 * ClassListService, and the service plus the user becomes an interactor. The interactor then
 * becomes a presenter, and the presenter becomes an adapter. The constructor arguments are held as
 * state that the later steps read. No method stores its result, so any reuse depends on the caller
 * caching what it gets back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ClassListService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.RequestService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers.TeamReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.teamreceivers.TeamReceiversPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverPresenter;

import retrofit2.Retrofit;

public final class ChooseClassesModule {

    private User mUser;
    private Translations translations;
    private ViewIndexListener mOnItemClickListener;
    /**
     * Final and passed into the presenter, so it fixes the counter mode for every presenter this
     * module builds.
     */
    private final boolean mUseCounter;

    public ChooseClassesModule(User user, Translations translations, boolean useCounter, ViewIndexListener onItemClickListener) {
        mUser = user;
        this.translations = translations;
        mUseCounter = useCounter;
        mOnItemClickListener = onItemClickListener;
    }

    public ClassListService provideService(Retrofit retrofit) {
        return new RequestService(retrofit);
    }

    public TeamReceiversContract.TeamReceiversContractPresenter provideInteractor(ClassListService service) {
        return new TeamReceiversPresenter(service, mUser);
    }

    public ChooseReceiverContract.Presenter providePresenter(TeamReceiversContract.TeamReceiversContractPresenter interactor) {
        // The first two flags are always opposite: useCounter true passes false, true, and
        // useCounter false passes true, false. The cast requires the interactor to also be a
        // StudentReceiversContract.StudentReceiversPresenter, otherwise it throws
        // ClassCastException.
        return new ChooseReceiverPresenter(!mUseCounter, mUseCounter, false, translations,
                (StudentReceiversContract.StudentReceiversPresenter) interactor);
    }

    public ChooseReceiverAdapter provideAdapter(ChooseReceiverContract.Presenter presenter) {
        // Each adapter built gets the listener given at construction, passed straight through.
        return new ChooseReceiverAdapter(false, presenter, mOnItemClickListener);
    }

}
