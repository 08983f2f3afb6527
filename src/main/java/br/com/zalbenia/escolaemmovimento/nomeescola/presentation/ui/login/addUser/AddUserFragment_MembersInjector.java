/*
 * Supplies AddUserFragment's userService from a Provider. Each injectMembers call stores the
 * result of a new serviceProvider.get() in the fragment, and a null fragment throws
 * NullPointerException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is the injector responsible for injecting service the {@link AddUserFragment}.
 */
public final class AddUserFragment_MembersInjector implements MembersInjector<AddUserFragment> {

    private final Provider<UserProfileService> serviceProvider;

    public AddUserFragment_MembersInjector(Provider<UserProfileService> serviceProvider) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<AddUserFragment> create(Provider<UserProfileService> userProfileService) {
        return new AddUserFragment_MembersInjector(userProfileService);
    }

    @Override
    public void injectMembers(AddUserFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userService = serviceProvider.get();
    }

}
