/*
 * Supplies an AttachmentService on request by taking a Retrofit client from its provider and
 * passing it to FeedDetailsModule.createAttachmentService. Each get call asks the provider again
 * and builds a new service, and a null result raises an error carrying the shown message instead
 * of being returned.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;

public final class FeedDetailsModule_ProvideAttachmentServiceFactory
    implements dagger.internal.Factory<AttachmentService> {
    private final FeedDetailsModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> apiProvider;

    public FeedDetailsModule_ProvideAttachmentServiceFactory(FeedDetailsModule module,
                                                             javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null argument is
        // stored and fails later in get.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static dagger.internal.Factory<AttachmentService> create(FeedDetailsModule module,
                                                    javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
        return new FeedDetailsModule_ProvideAttachmentServiceFactory(module, apiProvider);
    }

    @Override
    public AttachmentService get() {
        return dagger.internal.Preconditions.checkNotNull(
            module.createAttachmentService(apiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
