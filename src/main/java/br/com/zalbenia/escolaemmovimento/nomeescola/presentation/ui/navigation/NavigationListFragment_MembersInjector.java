/*
 * Dagger members injector for NavigationListFragment. injectMembers sets the fragment's presenter
 * from the provider, calling get() on each injection. It throws NullPointerException for a null
 * fragment before writing anything. The constructor's null check is an assertion, active only when
 * Java assertions are enabled.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationListFragment_MembersInjector implements MembersInjector<NavigationListFragment> {
    private final Provider<LoginContract.LoginPresenter> presenterProvider;

    public NavigationListFragment_MembersInjector(Provider<LoginContract.LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NavigationListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<NavigationListFragment> create(Provider<LoginContract.LoginPresenter> presenterProvider) {
        return new NavigationListFragment_MembersInjector(presenterProvider);
    }
}
