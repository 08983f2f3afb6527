/*
 * Supplies the fragment's three injected fields from providers. create or the constructor stores
 * one provider per field, and injectMembers takes a value from each and writes it straight into
 * the fragment's public fields.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.listEntrance;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionsListEntranceFragmentMembersInjector implements MembersInjector<PermissionsListEntranceFragment> {
    private final Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider;
    private final Provider<LoginContract.LoginPresenter> resourcesPresenterProvider;
    private final Provider<PermissionsListEntranceAdapter> adapterProvider;

    public PermissionsListEntranceFragmentMembersInjector(Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider, Provider<LoginContract.LoginPresenter> resourcesPresenterProvider, Provider<PermissionsListEntranceAdapter> adapterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later in injectMembers.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert resourcesPresenterProvider != null;

        this.resourcesPresenterProvider = resourcesPresenterProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<PermissionsListEntranceFragment> create(Provider<ListEntranceContract.ListEntrancePresenter> presenterProvider, Provider<LoginContract.LoginPresenter> resourcesPresenterProvider, Provider<PermissionsListEntranceAdapter> adapterProvider) {
        return new PermissionsListEntranceFragmentMembersInjector(presenterProvider, resourcesPresenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(PermissionsListEntranceFragment instance) {
        // A null fragment throws NullPointerException with an explicit message before any provider
        // is touched.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() once per provider, in the fixed order presenter,
            // resourcesPresenter, adapter. Whether a call yields a new or a shared instance
            // depends on the provider.
            instance.presenter = (ListEntranceContract.ListEntrancePresenter)this.presenterProvider.get();
            instance.resourcesPresenter = (LoginContract.LoginPresenter)this.resourcesPresenterProvider.get();
            instance.adapter = (PermissionsListEntranceAdapter)this.adapterProvider.get();
        }
    }
}
