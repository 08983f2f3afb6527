/*
 * Supplies a ChooseReceiverAdapter to Dagger by calling EditReceiversModule.provideAdapter with a
 * presenter taken from the given provider. EditReceiversComponent obtains it through create, and
 * both get and provideAdapter end in the same null-checked module call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver.ChooseReceiverContract;

public final class ChooseReceiverAdapterFactory implements dagger.internal.Factory<ChooseReceiverAdapter> {
    private final EditReceiversModule module;
    private final javax.inject.Provider<ChooseReceiverContract.Presenter> presenterProvider;

    public ChooseReceiverAdapterFactory(
            EditReceiversModule module,
            javax.inject.Provider<ChooseReceiverContract.Presenter> presenterProvider) {
        // These asserts run only when the JVM has assertions enabled, so otherwise a null module
        // or provider goes unnoticed until get is called.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ChooseReceiverAdapter get() {
        return provideAdapter();
    }

    public static dagger.internal.Factory<ChooseReceiverAdapter> create(
            EditReceiversModule module,
            javax.inject.Provider<ChooseReceiverContract.Presenter> presenterProvider) {
        return new ChooseReceiverAdapterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link EditReceiversModule#provideAdapter(ChooseReceiverContract.Presenter)}.
     */
    public ChooseReceiverAdapter provideAdapter() {
        // Each call asks presenterProvider for a presenter and builds a new adapter, so any
        // sharing comes from the DoubleCheck wrapper the component puts around this factory. A
        // null module result becomes a NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideAdapter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
