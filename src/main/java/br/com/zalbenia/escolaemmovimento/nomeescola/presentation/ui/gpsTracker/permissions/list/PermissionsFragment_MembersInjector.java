/*
 * Injects the permissions presenter, the login presenter and the adapter into a
 * PermissionsFragment's public fields, each taken from its own Provider. create and the
 * constructor only store the providers. injectMembers calls get on each provider every time it
 * runs, so whether instances are shared depends on the providers' scope.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

public final class PermissionsFragment_MembersInjector
        implements dagger.MembersInjector<PermissionsFragment> {
    private final javax.inject.Provider<PermissionsContract.PermissionsPresenter> presenterProvider;
    private final javax.inject.Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;
    private final javax.inject.Provider<PermissionsAdapter> adapterProvider;

    public PermissionsFragment_MembersInjector(javax.inject.Provider<PermissionsContract.PermissionsPresenter> permissionsPresenterProvider,
                                               javax.inject.Provider<LoginContract.LoginPresenter> loginPresenterProvider,
                                               javax.inject.Provider<PermissionsAdapter> permissionsAdapterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // fails later, inside injectMembers.
        assert permissionsPresenterProvider != null;
        this.presenterProvider = permissionsPresenterProvider;
        assert loginPresenterProvider != null;
        this.resourcesPresenterProvider = loginPresenterProvider;
        assert permissionsAdapterProvider != null;
        this.adapterProvider = permissionsAdapterProvider;
    }

    public static dagger.MembersInjector<PermissionsFragment> create(
            javax.inject.Provider<PermissionsContract.PermissionsPresenter> permissionsPresenterProvider,
            javax.inject.Provider<LoginContract.LoginPresenter> loginPresenterProvider,
            javax.inject.Provider<PermissionsAdapter> permissionsAdapterProvider) {
        return new PermissionsFragment_MembersInjector(
                permissionsPresenterProvider,
                loginPresenterProvider,
                permissionsAdapterProvider);
    }

    @Override
    public void injectMembers(PermissionsFragment instance) {
        // A null fragment throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order, and the adapter set here is what the fragment's
        // setupRecyclerView installs, so injection must come first.
        instance.presenter = presenterProvider.get();
        instance.resourcesPresenter = resourcesPresenterProvider.get();
        instance.adapter = adapterProvider.get();
    }
}
