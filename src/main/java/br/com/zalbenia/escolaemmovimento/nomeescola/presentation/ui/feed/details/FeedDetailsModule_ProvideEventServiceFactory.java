package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;

public final class FeedDetailsModule_ProvideEventServiceFactory implements a.a.b_2<EventService> {
    private final FeedDetailsModule module;

    private final javax.a.a_2<Context> contextProvider;

    public FeedDetailsModule_ProvideEventServiceFactory(FeedDetailsModule module,
                                                        javax.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<EventService> create(FeedDetailsModule module, javax.a.a_2<Context> contextProvider) {
        return new FeedDetailsModule_ProvideEventServiceFactory(module, contextProvider);
    }

    @Override
    public EventService b() {
        return a.a.d_2.a(
            module.createEventService(contextProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
