/*
 * Supplies the FeedContract.FeedView built by FeedDetailsModule.createFeedEntryPresenter,
 * resolving its inputs from providers only when get is called. get fetches the interaction
 * presenter first and the login presenter second, hands both to the module, which adds its stored
 * user, and rejects a null result. Nothing is cached here, and the module builds a new
 * FeedPresenter on each call, so repeated get calls yield separate presenters.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

public final class FeedDetailsModule_ProvideEntryPresenterFactory implements dagger.internal.Factory<FeedContract.FeedView> {
    private final FeedDetailsModule module;

    private final javax.inject.Provider<FeedInteractionContract.Presenter> feedRepositoryProvider;

    /**
     * Yields the LoginContract.LoginPresenter given to the module as the second argument.
     */
    private final javax.inject.Provider<LoginContract.LoginPresenter> schedulerProvider;

    public FeedDetailsModule_ProvideEntryPresenterFactory(FeedDetailsModule module,
                                                          javax.inject.Provider<FeedInteractionContract.Presenter> feedRepositoryProvider,
                                                          javax.inject.Provider<LoginContract.LoginPresenter> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert feedRepositoryProvider != null;
        this.feedRepositoryProvider = feedRepositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static entry point that only wraps the constructor, keeping the same null assertions.
     */
    public static dagger.internal.Factory<FeedContract.FeedView> create(FeedDetailsModule module,
                                                        javax.inject.Provider<FeedInteractionContract.Presenter> feedRepositoryProvider,
                                                        javax.inject.Provider<LoginContract.LoginPresenter> schedulerProvider) {
        return new FeedDetailsModule_ProvideEntryPresenterFactory(module, feedRepositoryProvider, schedulerProvider);
    }

    @Override
    public FeedContract.FeedView get() {
        return dagger.internal.Preconditions.checkNotNull(
            module.createFeedEntryPresenter(feedRepositoryProvider.get(), schedulerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
