/*
 * Fills SendPositionFragment's presenter and sessionStore fields from Dagger providers. A
 * component builds it through create with both providers, then calls injectMembers on each
 * fragment instance. The fields are assigned directly, so they cannot be private.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendPositionFragment_MembersInjector implements MembersInjector<SendPositionFragment> {

    private final Provider<SendPositionContract.SendPositionPresenter> presenterProvider;
    private final Provider<SessionManager> dataProvider;

    public SendPositionFragment_MembersInjector(Provider<SendPositionContract.SendPositionPresenter> presenterProvider,
                                                Provider<SessionManager> dataProvider) {
        // assert runs only when assertions are enabled, so a null provider usually goes unnoticed
        // until injectMembers calls get on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<SendPositionFragment> create(Provider<SendPositionContract.SendPositionPresenter> presenterProvider,
                                                               Provider<SessionManager> dataProvider) {
        return new SendPositionFragment_MembersInjector(presenterProvider, dataProvider);
    }

    @Override
    public void injectMembers(SendPositionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again; whether the fragment gets a new or a shared object
        // depends on each provider's scope.
        instance.presenter = presenterProvider.get();
        instance.sessionStore = dataProvider.get();
    }
}
