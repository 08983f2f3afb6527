/*
 * Dagger members injector for DocumentIntentService: it holds a ContentService provider and a
 * SessionManager provider and, on each injectMembers call, copies a fresh get() from each into the
 * service's documentService and session fields. Creating it fetches nothing, so provider work
 * happens at injection time.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentIntentServiceFactory implements MembersInjector<DocumentIntentService> {

    private final Provider<ContentService> contentService;

    private final Provider<SessionManager> sessionManager;

    /**
     * Asserts run only when assertions are enabled; otherwise a null provider is accepted here and
     * fails at injectMembers.
     */
    public DocumentIntentServiceFactory(Provider<ContentService> contentService, Provider<SessionManager> sessionManager) {
        assert contentService != null;
        this.contentService = contentService;
        assert sessionManager != null;
        this.sessionManager = sessionManager;
    }

    public static MembersInjector<DocumentIntentService> create(Provider<ContentService> contentService, Provider<SessionManager> sessionManager) {
        return new DocumentIntentServiceFactory(contentService, sessionManager);
    }

    @Override
    public void injectMembers(DocumentIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.documentService = contentService.get();
        instance.session = sessionManager.get();
    }
}
