/*
 * Dagger factory for PendencySyncService. Each get takes a SessionManager and a Retrofit from
 * their providers, constructs the service, then runs the members injector on it. A new instance is
 * built on every call, and this class does no caching.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PendencySyncServiceFactory implements Factory<PendencySyncService> {
    private final MembersInjector<PendencySyncService> membersInjector;

    private final Provider<SessionManager> storageProvider;

    private final Provider<retrofit2.Retrofit> restAdapterProvider;

    public PendencySyncServiceFactory(
            MembersInjector<PendencySyncService> membersInjector,
            Provider<SessionManager> storageProvider,
            Provider<retrofit2.Retrofit> restAdapterProvider) {
        // These asserts run only when Java assertions are enabled. Without them, null providers
        // are stored and fail later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert restAdapterProvider != null;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public PendencySyncService get() {
        return createPendencySyncService();
    }

    public static Factory<PendencySyncService> create(
            MembersInjector<PendencySyncService> membersInjector,
            Provider<SessionManager> storageProvider,
            Provider<retrofit2.Retrofit> restAdapterProvider) {
        return new PendencySyncServiceFactory(membersInjector, storageProvider, restAdapterProvider);
    }

    public PendencySyncService createPendencySyncService() {
        // Constructor arguments are supplied first and field injection runs afterwards, so
        // injected fields are still unset inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new PendencySyncService(
                storageProvider.get(), restAdapterProvider.get()));
    }
}
