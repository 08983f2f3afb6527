package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;

public final class ReceiverListInteractorFactory implements a.a.b_2<ReceiversContract.ReceiversContractPresenter> {
    private final EditReceiversModule module;

    public ReceiverListInteractorFactory(EditReceiversModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ReceiversContract.ReceiversContractPresenter b() {
        return provideInteractor();
    }

    public static a.a.b_2<ReceiversContract.ReceiversContractPresenter> create(EditReceiversModule module) {
        return new ReceiverListInteractorFactory(module);
    }

    /**
     * Proxies {@link EditReceiversModule#provideInteractor()}.
     */
    public ReceiversContract.ReceiversContractPresenter provideInteractor() {
        return a.a.d_2.a(
                module.provideInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
