/*
 * Builds the PermissionsAdapter for injection. get() takes a presenter from the presenter provider
 * and hands it to PermissionsModule.provideAdapter. A null result is rejected with a
 * NullPointerException carrying the message below. Each call builds a new adapter; reuse comes
 * only from wrapping the factory, as the component does with DoubleCheck.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list.PermissionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsAdapterFactory implements Factory {

    private final PermissionsModule module;
    private final Provider<PermissionsContract.PermissionsPresenter> presenterProvider;

    public PermissionsAdapterFactory(
            final PermissionsModule module,
            final Provider<PermissionsContract.PermissionsPresenter> presenterProvider
    ) {
        // These asserts run only when Java assertions are enabled; otherwise a null module or
        // provider only shows up on the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public PermissionsAdapter provideAdapter() {
        return Preconditions.checkNotNull(
                module.provideAdapter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public Object get() {
        return provideAdapter();
    }

    public static Factory<PermissionsAdapter> create(
            final PermissionsModule module,
            final Provider<PermissionsContract.PermissionsPresenter> presenterProvider
    ) {
        return new PermissionsAdapterFactory(module, presenterProvider);
    }
}
