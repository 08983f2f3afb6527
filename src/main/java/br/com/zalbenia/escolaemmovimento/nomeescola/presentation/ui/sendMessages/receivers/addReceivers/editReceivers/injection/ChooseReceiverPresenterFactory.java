/*
 * Supplies the ChooseReceiverContract.Presenter for the edit-receivers screen by passing the
 * interactor from its provider to EditReceiversModule.providePresenter. EditReceiversComponent
 * builds it through create and places it between the interactor factory and the adapter factory,
 * so the adapter and the fragment receive the presenter it returns.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers.ReceiversContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class ChooseReceiverPresenterFactory implements dagger.internal.Factory<ChooseReceiverContract.Presenter> {
    private final EditReceiversModule module;
    private final javax.inject.Provider<ReceiversContract.ReceiversContractPresenter> interactorProvider;

    public ChooseReceiverPresenterFactory(EditReceiversModule module,
            javax.inject.Provider<ReceiversContract.ReceiversContractPresenter> interactorProvider) {
        // Checked only when assertions are enabled; otherwise a null shows up later as a
        // NullPointerException inside providePresenter.
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ChooseReceiverContract.Presenter get() {
        return providePresenter();
    }

    public static dagger.internal.Factory<ChooseReceiverContract.Presenter> create(
            EditReceiversModule module, javax.inject.Provider<ReceiversContract.ReceiversContractPresenter> interactorProvider) {
        return new ChooseReceiverPresenterFactory(module, interactorProvider);
    }

    /**
     * Proxies {@link EditReceiversModule#providePresenter(ReceiversContract.ReceiversContractPresenter)}.
     */
    public ChooseReceiverContract.Presenter providePresenter() {
        // interactorProvider.get() runs before the module call, so inside the component the
        // interactor is created on the first presenter request. A null result from the module is
        // turned into a NullPointerException carrying the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePresenter(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
