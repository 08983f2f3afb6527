/*
 * Sets a UserProfileFragment's public presenter field from the given Provider, using whatever its
 * get() returns at that call. A null fragment raises NullPointerException before the provider is
 * consulted.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.profile;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
    private final Provider<LoginContract.LoginPresenter> presenterProvider;

    public UserProfileFragment_MembersInjector(Provider<LoginContract.LoginPresenter> presenterProvider) {
        // The assert runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UserProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<UserProfileFragment> create(Provider<LoginContract.LoginPresenter> presenterProvider) {
        return new UserProfileFragment_MembersInjector(presenterProvider);
    }
}
