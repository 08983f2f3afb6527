/*
 * Supplies the pre-login presenter to Dagger. Each get() call asks the provider for a
 * ContextProfileService and hands it to PreLoginPresenterFactory.createPresenter, so every call
 * builds a new presenter. create() is the static entry point that wires the two dependencies
 * together.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.preLogin;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreLoginModule_ProvidePresenterFactory implements Factory<PreLoginContract.Presenter> {
    private final PreLoginPresenterFactory presenterFactory;
    private final Provider<ContextProfileService> loginServiceProvider;

    public PreLoginModule_ProvidePresenterFactory(PreLoginPresenterFactory presenterFactory,
                                                  Provider<ContextProfileService> loginServiceProvider) {
        // These assert checks run only when Java assertions are enabled. Otherwise a null argument
        // is stored as is and fails later, in get().
        assert presenterFactory != null;
        this.presenterFactory = presenterFactory;
        assert loginServiceProvider != null;
        this.loginServiceProvider = loginServiceProvider;
    }

    @Override
    public PreLoginContract.Presenter get() {
        // checkNotNull throws a NullPointerException with this message if the factory returns
        // null.
        return Preconditions.checkNotNull(
                presenterFactory.createPresenter(loginServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreLoginContract.Presenter> create(PreLoginPresenterFactory presenterFactory,
                                                             Provider<ContextProfileService> loginServiceProvider) {
        return new PreLoginModule_ProvidePresenterFactory(presenterFactory, loginServiceProvider);
    }
}
