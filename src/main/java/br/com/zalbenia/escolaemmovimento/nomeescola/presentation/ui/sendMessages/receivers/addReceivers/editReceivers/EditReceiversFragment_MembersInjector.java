/*
 * Dagger members injector for EditReceiversFragment: it holds an adapter provider and a presenter
 * provider, and injectMembers fills mAdapter and then mPresenter. Each call fetches a fresh value
 * from each provider, so whether instances are shared depends on the providers' scope.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditReceiversFragment_MembersInjector implements MembersInjector<EditReceiversFragment> {
    private final Provider<ChooseReceiverAdapter> adapterProvider4;
    private final Provider<ChooseReceiverContract.Presenter> presenterProvider;

    public EditReceiversFragment_MembersInjector(Provider<ChooseReceiverAdapter> adapterProvider4, Provider<ChooseReceiverContract.Presenter> presenterProvider) {
        // These null checks run only when Java assertions are enabled.
        assert adapterProvider4 != null;
        this.adapterProvider4 = adapterProvider4;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditReceiversFragment> create(Provider<ChooseReceiverAdapter> adapterProvider4, Provider<ChooseReceiverContract.Presenter> presenterProvider) {
        return new EditReceiversFragment_MembersInjector(adapterProvider4, presenterProvider);
    }

    @Override
    public void injectMembers(EditReceiversFragment instance) {
        // A null instance fails fast with a NullPointerException carrying an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mAdapter = this.adapterProvider4.get();
            instance.mPresenter = this.presenterProvider.get();
        }
    }
}
