package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class ChooseReceiverPresenterFactory implements a.a.b_2<ChooseReceiverContract.Presenter> {
    private final EditReceiversModule module;
    private final javax.a.a_2<ReceiversContract.ReceiversContractPresenter> interactorProvider;

    public ChooseReceiverPresenterFactory(EditReceiversModule module,
            javax.a.a_2<ReceiversContract.ReceiversContractPresenter> interactorProvider) {
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ChooseReceiverContract.Presenter b() {
        return providePresenter();
    }

    public static a.a.b_2<ChooseReceiverContract.Presenter> create(
            EditReceiversModule module, javax.a.a_2<ReceiversContract.ReceiversContractPresenter> interactorProvider) {
        return new ChooseReceiverPresenterFactory(module, interactorProvider);
    }

    /**
     * Proxies {@link EditReceiversModule#providePresenter(ReceiversContract.ReceiversContractPresenter)}.
     */
    public ChooseReceiverContract.Presenter providePresenter() {
        return a.a.d_2.a(
                module.providePresenter(interactorProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
