/*
 * Supplies a CreateSupportAdapter: each get call passes a presenter taken from presenterProvider
 * to SupportModule.createAdapter. If the module returns null, get throws a NullPointerException
 * with the given message instead of returning it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportAdapterProvider implements Factory<CreateSupportAdapter> {

    private final SupportModule module;
    private final javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider;

    public SupportAdapterProvider(SupportModule module, javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider) {
        // The asserts check their arguments only when Java assertions are enabled.
        assert module != null;
        this.module = module;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<CreateSupportAdapter> create(SupportModule module, javax.inject.Provider<SupportContract.SupportPresenter> presenterProvider) {
        return new SupportAdapterProvider(module, presenterProvider);
    }

    @Override
    public CreateSupportAdapter get() {
        return Preconditions.checkNotNull(module.createAdapter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
