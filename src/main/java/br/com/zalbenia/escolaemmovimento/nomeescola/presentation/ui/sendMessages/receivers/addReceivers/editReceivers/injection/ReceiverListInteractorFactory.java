/*
 * Supplies the receivers interactor to Dagger by calling EditReceiversModule.provideInteractor. It
 * needs no other dependency and is the first link in the chain EditReceiversComponent builds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;

public final class ReceiverListInteractorFactory implements dagger.internal.Factory<ReceiversContract.ReceiversContractPresenter> {
    private final EditReceiversModule module;

    public ReceiverListInteractorFactory(EditReceiversModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ReceiversContract.ReceiversContractPresenter get() {
        return provideInteractor();
    }

    public static dagger.internal.Factory<ReceiversContract.ReceiversContractPresenter> create(EditReceiversModule module) {
        return new ReceiverListInteractorFactory(module);
    }

    /**
     * Proxies {@link EditReceiversModule#provideInteractor()}.
     */
    public ReceiversContract.ReceiversContractPresenter provideInteractor() {
        // Each call makes the module build a new ReceiversPresenter. A null return throws a
        // NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
