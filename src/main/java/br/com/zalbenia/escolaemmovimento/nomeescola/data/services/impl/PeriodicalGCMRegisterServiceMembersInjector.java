/*
 * Dagger members injector that fills the registerService field of a PeriodicalGCMRegisterService
 * from a PushTokenService provider.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.PushTokenService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PeriodicalGCMRegisterServiceMembersInjector implements MembersInjector<PeriodicalGCMRegisterService> {

    private final Provider<PushTokenService> provider;


    public PeriodicalGCMRegisterServiceMembersInjector(Provider<PushTokenService> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PeriodicalGCMRegisterService> create(Provider<PushTokenService> provider) {
        return new PeriodicalGCMRegisterServiceMembersInjector(provider);
    }

    @Override
    public void injectMembers(PeriodicalGCMRegisterService instance) {
        // A null instance fails right away with an explicit message, before the provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // provider.get() runs on every injection, so the provider's own scoping decides whether
        // instances are shared.
        instance.registerService = provider.get();

    }
}
