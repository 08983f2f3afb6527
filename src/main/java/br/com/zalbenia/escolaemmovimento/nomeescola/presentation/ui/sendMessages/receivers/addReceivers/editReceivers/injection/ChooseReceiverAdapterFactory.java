package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class ChooseReceiverAdapterFactory implements a.a.b_2<ChooseReceiverAdapter> {
    private final EditReceiversModule module;
    private final javax.a.a_2<ChooseReceiverContract.Presenter> presenterProvider;

    public ChooseReceiverAdapterFactory(
            EditReceiversModule module,
            javax.a.a_2<ChooseReceiverContract.Presenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ChooseReceiverAdapter b() {
        return provideAdapter();
    }

    public static a.a.b_2<ChooseReceiverAdapter> create(
            EditReceiversModule module,
            javax.a.a_2<ChooseReceiverContract.Presenter> presenterProvider) {
        return new ChooseReceiverAdapterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link EditReceiversModule#provideAdapter(ChooseReceiverContract.Presenter)}.
     */
    public ChooseReceiverAdapter provideAdapter() {
        return a.a.d_2.a(
                module.provideAdapter(presenterProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
