/*
 * Supplies ChangePasswordOnFirstLoginActivity's userProfileService field from a provider. The
 * injector is created once with that provider, and each injectMembers call asks the provider for a
 * value and assigns it to the given activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.login.changePasswordOnFirstLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePasswordOnFirstLoginActivity_MembersInjector
        implements MembersInjector<ChangePasswordOnFirstLoginActivity> {
    private final Provider<UserProfileService> userProfileServiceProvider;

    public ChangePasswordOnFirstLoginActivity_MembersInjector(
            Provider<UserProfileService> userProfileServiceProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored and the failure shows up later, inside injectMembers.
        assert userProfileServiceProvider != null;
        this.userProfileServiceProvider = userProfileServiceProvider;
    }

    public static MembersInjector<ChangePasswordOnFirstLoginActivity> create(
            Provider<UserProfileService> userProfileServiceProvider) {
        return new ChangePasswordOnFirstLoginActivity_MembersInjector(
                userProfileServiceProvider);
    }

    @Override
    public void injectMembers(ChangePasswordOnFirstLoginActivity instance) {
        // A null activity is rejected with a descriptive NullPointerException before the provider
        // is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userProfileService = this.userProfileServiceProvider.get();
        }
    }
}
