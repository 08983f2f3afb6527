/*
 * Builds the adapter for the answer-type settings list by asking the module for one that wraps the
 * presenter from presenterProvider. Each get() call goes to the module again, so only the
 * DoubleCheck wrapper the component puts around this factory makes the adapter a single shared
 * instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.TypeAnswerContract;

public final class ConfigTypeAnswerAdapterFactory implements Factory {

    private final ConfigTypeAnswerModule module;

    private final Provider<TypeAnswerContract.Presenter> presenterProvider;

    public ConfigTypeAnswerAdapterFactory(ConfigTypeAnswerModule module, Provider<TypeAnswerContract.Presenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public ConfigTypeAnswerAdapter getAdapter() {
        // A null adapter from the module is rejected with a NullPointerException carrying this
        // message.
        return (ConfigTypeAnswerAdapter) Preconditions.checkNotNull(this.module.provideAdapter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigTypeAnswerAdapter> create(ConfigTypeAnswerModule module, Provider<TypeAnswerContract.Presenter> presenterProvider) {
        return new ConfigTypeAnswerAdapterFactory(module, presenterProvider);
    }

    @Override
    public Object get() {
        return this.getAdapter();
    }
}
