/*
 * Supplies the answer-type presenter by passing each get() to the module's providePresenter and
 * rejecting a null result with a NullPointerException. The component wraps this factory so the
 * presenter is created only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.TypeAnswerContract;

public final class ConfigTypeAnswerPresenterFactory implements Factory {
    private final ConfigTypeAnswerModule module;

    public ConfigTypeAnswerPresenterFactory(ConfigTypeAnswerModule module) {
        assert module != null;
        this.module = module;
    }

    public TypeAnswerContract.Presenter getPresenter() {
        return (TypeAnswerContract.Presenter) Preconditions.checkNotNull(this.module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TypeAnswerContract.Presenter> create(ConfigTypeAnswerModule module) {
        return new ConfigTypeAnswerPresenterFactory(module);
    }

    @Override
    public Object get() {
        return this.getPresenter();
    }
}
