package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.injection;

import a.a.b_2;
import a.a.d_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.ListEntranceContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance.PermissionsListEntranceAdapter;

import javax.a.a_2;

public final class PermissionsListEntranceAdapterFactory implements b_2 {
    private final PermissionsListEntranceModule module;
    private final a_2<ListEntranceContract.ListEntrancePresenter> presenterProvider;

    public PermissionsListEntranceAdapterFactory(PermissionsListEntranceModule module, a_2<ListEntranceContract.ListEntrancePresenter> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public PermissionsListEntranceAdapter provideAdapter() {
        return d_2.a(this.module.provideAdapter((ListEntranceContract.ListEntrancePresenter)this.presenterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<PermissionsListEntranceAdapter> create(PermissionsListEntranceModule module, a_2<ListEntranceContract.ListEntrancePresenter> presenterProvider) {
        return new PermissionsListEntranceAdapterFactory(module, presenterProvider);
    }

    @Override
    public Object b() {
        return this.provideAdapter();
    }
}
