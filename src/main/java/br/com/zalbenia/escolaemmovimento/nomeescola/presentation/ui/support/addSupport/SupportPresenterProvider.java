/*
 * Supplies the SupportPresenter for the support screen. Each get call takes a login presenter from
 * callbacksProvider and passes it to SupportModule.createPresenter. That builds a new
 * SupportPresenterImpl with the module's channel, user and feed entry. A null result is rejected
 * with a NullPointerException carrying the given message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportPresenterProvider implements Factory<SupportContract.SupportPresenter> {

    private final SupportModule module;
    private final javax.inject.Provider<LoginContract.LoginPresenter> callbacksProvider;

    public SupportPresenterProvider(SupportModule module,
                                    javax.inject.Provider<LoginContract.LoginPresenter> callbacksProvider) {

        // These asserts run only when Java assertions are enabled, so a null argument can go
        // unnoticed until get is called.
        assert module != null;
        this.module = module;

        assert callbacksProvider != null;
        this.callbacksProvider = callbacksProvider;
    }

    public static Factory<SupportContract.SupportPresenter> create(SupportModule module,
                                                                 javax.inject.Provider<LoginContract.LoginPresenter> callbacksProvider) {

        return new SupportPresenterProvider(module, callbacksProvider);
    }

    @Override
    public SupportContract.SupportPresenter get() {
        return Preconditions.checkNotNull(module.createPresenter(this.callbacksProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
