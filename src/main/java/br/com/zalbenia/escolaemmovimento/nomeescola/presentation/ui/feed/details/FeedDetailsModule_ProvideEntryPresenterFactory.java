package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

public final class FeedDetailsModule_ProvideEntryPresenterFactory implements a.a.b_2<FeedContract.FeedView> {
    private final FeedDetailsModule module;

    private final javax.a.a_2<FeedInteractionContract.Presenter> feedRepositoryProvider;

    private final javax.a.a_2<LoginContract.LoginPresenter> schedulerProvider;

    public FeedDetailsModule_ProvideEntryPresenterFactory(FeedDetailsModule module,
                                                          javax.a.a_2<FeedInteractionContract.Presenter> feedRepositoryProvider,
                                                          javax.a.a_2<LoginContract.LoginPresenter> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert feedRepositoryProvider != null;
        this.feedRepositoryProvider = feedRepositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static a.a.b_2<FeedContract.FeedView> create(FeedDetailsModule module,
                                                        javax.a.a_2<FeedInteractionContract.Presenter> feedRepositoryProvider,
                                                        javax.a.a_2<LoginContract.LoginPresenter> schedulerProvider) {
        return new FeedDetailsModule_ProvideEntryPresenterFactory(module, feedRepositoryProvider, schedulerProvider);
    }

    @Override
    public FeedContract.FeedView b() {
        return a.a.d_2.a(
            module.createFeedEntryPresenter(feedRepositoryProvider.b(), schedulerProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
