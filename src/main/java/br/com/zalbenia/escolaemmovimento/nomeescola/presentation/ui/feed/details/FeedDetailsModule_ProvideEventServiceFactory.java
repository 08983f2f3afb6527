/*
 * Supplies an EventService by taking an Android Context from its provider and passing it to
 * FeedDetailsModule.createEventService. Every get call fetches the context again and makes a fresh
 * service; a null result from the module raises an error carrying the shown message instead of
 * being returned.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;

public final class FeedDetailsModule_ProvideEventServiceFactory implements dagger.internal.Factory<EventService> {
    private final FeedDetailsModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public FeedDetailsModule_ProvideEventServiceFactory(FeedDetailsModule module,
                                                        javax.inject.Provider<Context> contextProvider) {
        // Asserts only run with JVM assertions enabled, so a null here otherwise surfaces only
        // when get is called.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<EventService> create(FeedDetailsModule module, javax.inject.Provider<Context> contextProvider) {
        return new FeedDetailsModule_ProvideEventServiceFactory(module, contextProvider);
    }

    @Override
    public EventService get() {
        return dagger.internal.Preconditions.checkNotNull(
            module.createEventService(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
