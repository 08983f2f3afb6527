/*
 * Dagger members injector for ResourcesIntentService. It keeps an AppConfigService provider and a
 * SessionManager provider, and injectMembers writes one value from each into the service's
 * appConfigService and session fields; the provider field named resourcesService is the one that
 * feeds appConfigService. Nothing is read from the providers until injection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesIntentServiceFactory implements MembersInjector<ResourcesIntentService> {

    private final Provider<AppConfigService> resourcesService;

    private final Provider<SessionManager> sessionManager;

    public ResourcesIntentServiceFactory(Provider<AppConfigService> resourcesService,
                                         Provider<SessionManager> sessionManager) {
        assert resourcesService != null;
        this.resourcesService = resourcesService;
        assert sessionManager != null;
        this.sessionManager = sessionManager;
    }

    public static MembersInjector<ResourcesIntentService> create(Provider<AppConfigService> resourcesService,
                                                       Provider<SessionManager> sessionManager) {
        return new ResourcesIntentServiceFactory(resourcesService, sessionManager);
    }

    @Override
    public void injectMembers(ResourcesIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are read in this order, appConfigService before session, each with its own
        // get() call.
        instance.appConfigService = resourcesService.get();
        instance.session = sessionManager.get();
    }
}
