/*
 * Builds the list adapter. Each get takes a presenter from its provider, passes it to the module's
 * provideAdapter, and throws with the Preconditions message if the module returns null. The
 * component wraps this factory in DoubleCheck, so one adapter is built per component, and the
 * presenter provider it receives is the component's cached one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceAdapter;

import javax.inject.Provider;

public final class PermissionsListEntranceAdapterFactory implements Factory {
    private final PermissionsListEntranceModule module;
    private final Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider;

    public PermissionsListEntranceAdapterFactory(PermissionsListEntranceModule module, Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise the arguments are stored
        // as given.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public PermissionsListEntranceAdapter provideAdapter() {
        // Because presenterProvider is the component's DoubleCheck provider, the adapter receives
        // the same presenter instance that is injected into the fragment.
        return Preconditions.checkNotNull(this.module.provideAdapter((ListEntranceContract.ListEntrancePresenter)this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that the component uses to build this factory.
     */
    public static Factory<PermissionsListEntranceAdapter> create(PermissionsListEntranceModule module, Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider) {
        return new PermissionsListEntranceAdapterFactory(module, presenterProvider);
    }

    @Override
    public Object get() {
        return this.provideAdapter();
    }
}
