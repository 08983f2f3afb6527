package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;

/**
 * A factory for creating ContextProfileService objects.
 */
public final class ContextProfileServiceFactory implements a.a.b_2 {
    private final a.a_2<ContextProfileService> contextProfileServiceProvider;
    private final javax.a.a_2<f.n> apiClientProvider;
    private final javax.a.a_2<SessionManager> preferencesProvider;

    public ContextProfileServiceFactory(a.a_2<ContextProfileService> contextProfileServiceProvider, javax.a.a_2<f.n> apiClientProvider, javax.a.a_2<SessionManager> preferencesProvider) {
        assert contextProfileServiceProvider != null;
        this.contextProfileServiceProvider = contextProfileServiceProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static a.a.b_2<ContextProfileService> create(a.a_2<ContextProfileService> contextProfileServiceProvider, javax.a.a_2<f.n> apiClientProvider, javax.a.a_2<SessionManager> preferencesProvider) {
        return new ContextProfileServiceFactory(contextProfileServiceProvider, apiClientProvider, preferencesProvider);
    }

    @Override
    public Object b() {
        return createService();
    }

    /**
     * Method for creating a ContextProfileService object.
     */
    public ContextProfileService createService() {
        return a.a.c_2.a(contextProfileServiceProvider, new ContextProfileService(apiClientProvider.b(), preferencesProvider.b()));
    }
}
