package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

public final class PermissionsFragment_MembersInjector
        implements a.a_2<PermissionsFragment> {
    private final javax.a.a_2<PermissionsContract.PermissionsPresenter> presenterProvider;
    private final javax.a.a_2<LoginContract.LoginPresenter> resourcesPresenterProvider;
    private final javax.a.a_2<PermissionsAdapter> adapterProvider;

    public PermissionsFragment_MembersInjector(javax.a.a_2<PermissionsContract.PermissionsPresenter> permissionsPresenterProvider,
                                               javax.a.a_2<LoginContract.LoginPresenter> loginPresenterProvider,
                                               javax.a.a_2<PermissionsAdapter> permissionsAdapterProvider) {
        assert permissionsPresenterProvider != null;
        this.presenterProvider = permissionsPresenterProvider;
        assert loginPresenterProvider != null;
        this.resourcesPresenterProvider = loginPresenterProvider;
        assert permissionsAdapterProvider != null;
        this.adapterProvider = permissionsAdapterProvider;
    }

    public static a.a_2<PermissionsFragment> create(
            javax.a.a_2<PermissionsContract.PermissionsPresenter> permissionsPresenterProvider,
            javax.a.a_2<LoginContract.LoginPresenter> loginPresenterProvider,
            javax.a.a_2<PermissionsAdapter> permissionsAdapterProvider) {
        return new PermissionsFragment_MembersInjector(
                permissionsPresenterProvider,
                loginPresenterProvider,
                permissionsAdapterProvider);
    }

    @Override
    public void a(PermissionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
        instance.resourcesPresenter = resourcesPresenterProvider.b();
        instance.adapter = adapterProvider.b();
    }
}
