/*
 * Dagger-style factory that builds a ContextProfileService from a Retrofit provider and a
 * SessionManager provider, then runs the members injector on the new instance. Each get() or
 * createService() call creates a fresh service and reads both providers again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

/**
 * A factory for creating ContextProfileService objects.
 */
public final class ContextProfileServiceFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<ContextProfileService> contextProfileServiceProvider;
    private final javax.inject.Provider<retrofit2.Retrofit> apiClientProvider;
    private final javax.inject.Provider<SessionManager> preferencesProvider;

    public ContextProfileServiceFactory(dagger.MembersInjector<ContextProfileService> contextProfileServiceProvider, javax.inject.Provider<retrofit2.Retrofit> apiClientProvider, javax.inject.Provider<SessionManager> preferencesProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null providers are
        // stored and fail later, in createService.
        assert contextProfileServiceProvider != null;
        this.contextProfileServiceProvider = contextProfileServiceProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static dagger.internal.Factory<ContextProfileService> create(dagger.MembersInjector<ContextProfileService> contextProfileServiceProvider, javax.inject.Provider<retrofit2.Retrofit> apiClientProvider, javax.inject.Provider<SessionManager> preferencesProvider) {
        return new ContextProfileServiceFactory(contextProfileServiceProvider, apiClientProvider, preferencesProvider);
    }

    @Override
    public Object get() {
        return createService();
    }

    /**
     * Method for creating a ContextProfileService object.
     */
    public ContextProfileService createService() {
        // Constructor arguments come from the providers first. Field injection through the members
        // injector then runs on the finished instance, which is what is returned.
        return dagger.internal.MembersInjectors.injectMembers(contextProfileServiceProvider, new ContextProfileService(apiClientProvider.get(), preferencesProvider.get()));
    }
}
