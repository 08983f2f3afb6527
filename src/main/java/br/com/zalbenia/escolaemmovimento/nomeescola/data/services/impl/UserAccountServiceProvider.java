/*
 * Dagger factory for UserAccountService: each get constructs a new service from the Retrofit and
 * Context its providers return at that moment, then runs the members injector on it before
 * returning it. The Context supplied is also the one the service uses to look up the session and
 * request-queue singletons.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;

public final class UserAccountServiceProvider implements dagger.internal.Factory<UserAccountService>{

    private final dagger.MembersInjector<UserAccountService> userAccountServiceProvider;
    private final javax.inject.Provider<retrofit2.Retrofit> apiProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public UserAccountServiceProvider(dagger.MembersInjector<UserAccountService> userAccountServiceProvider,
                                      javax.inject.Provider<retrofit2.Retrofit> apiProvider,
                                      javax.inject.Provider<Context> contextProvider) {
        // These null checks take effect only with assertions enabled; otherwise a null argument is
        // stored and shows up only when createInstance uses it.
        assert userAccountServiceProvider != null;
        this.userAccountServiceProvider = userAccountServiceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<UserAccountService> create(dagger.MembersInjector<UserAccountService> userAccountServiceProvider,
                                                     javax.inject.Provider<retrofit2.Retrofit> apiProvider,
                                                     javax.inject.Provider<Context> contextProvider) {
        return new UserAccountServiceProvider(userAccountServiceProvider, apiProvider, contextProvider);
    }

    /**
     * The providers are read on each call, so a provider that returns new objects gives each
     * service its own.
     */
    public UserAccountService createInstance() {
        return dagger.internal.MembersInjectors.injectMembers(userAccountServiceProvider,
                        new UserAccountService(apiProvider.get(), contextProvider.get()));
    }

    @Override
    public UserAccountService get() {
        return createInstance();
    }
}
