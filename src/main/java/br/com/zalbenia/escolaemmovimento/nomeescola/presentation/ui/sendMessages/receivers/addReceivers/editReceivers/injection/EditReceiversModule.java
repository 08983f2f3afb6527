/*
 * Holds the screen's inputs (a receiver list, translations and an item-click listener) and turns
 * them into the three objects the edit-receivers component wires together. provideInteractor wraps
 * the receivers in a ReceiversPresenter, providePresenter builds a ChooseReceiverPresenter around
 * that interactor, and provideAdapter builds a ChooseReceiverAdapter around the presenter and the
 * stored listener. Each provide method creates a new object per call; reuse comes from the
 * component's caching.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers.StudentReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverPresenter;

import java.util.List;

public final class EditReceiversModule {
    private final List<Receiver> receivers;
    private Translations translations;
    private ViewIndexListener onItemClickListener;

    public EditReceiversModule(List<? extends Receiver> receivers, Translations translations, ViewIndexListener mOnItemClickListener) {
        // Only the listener is null-checked, and a null one throws here. The receivers and
        // translations are stored exactly as given.
        Intrinsics.checkParameterIsNotNull(mOnItemClickListener, "mOnItemClickListener");
        // The unchecked cast narrows List<? extends Receiver> to List<Receiver> without copying,
        // so this field refers to the caller's list.
        this.receivers = (List<Receiver>) receivers;
        this.translations = translations;
        this.onItemClickListener = mOnItemClickListener;
    }

    public final ReceiversContract.ReceiversContractPresenter provideInteractor() {
        return new ReceiversPresenter(receivers);
    }

    public final ChooseReceiverAdapter provideAdapter(ChooseReceiverContract.Presenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // The adapter receives a fixed true first argument and the listener passed to this
        // module's constructor.
        return new ChooseReceiverAdapter(true, presenter, onItemClickListener);
    }

    public final ChooseReceiverContract.Presenter providePresenter(ReceiversContract.ReceiversContractPresenter interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        // The flags set multiSelect false, singleSelect false and addOnly true. As a result,
        // ChooseReceiverPresenter.onItemClick takes its add branch and getHeaderCount returns 1.
        // The interactor is cast to StudentReceiversPresenter, the type the presenter's
        // constructor requires.
        return new ChooseReceiverPresenter(false, false, true, translations,
                (StudentReceiversContract.StudentReceiversPresenter) interactor);
    }
}
