package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;

public final class FeedDetailsModule_ProvideAttachmentServiceFactory
    implements a.a.b_2<AttachmentService> {
    private final FeedDetailsModule module;

    private final javax.a.a_2<f.n> apiProvider;

    public FeedDetailsModule_ProvideAttachmentServiceFactory(FeedDetailsModule module,
                                                             javax.a.a_2<f.n> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static a.a.b_2<AttachmentService> create(FeedDetailsModule module,
                                                    javax.a.a_2<f.n> apiProvider) {
        return new FeedDetailsModule_ProvideAttachmentServiceFactory(module, apiProvider);
    }

    @Override
    public AttachmentService b() {
        return a.a.d_2.a(
            module.createAttachmentService(apiProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
