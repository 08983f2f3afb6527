/*
 * Holds the data the answer-type screen opens with (the labels, the existing request and a
 * ViewIndexListener) and builds the presenter and adapter from it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection;

import org.jetbrains.annotations.NotNull;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.TypeAnswerContract;

public final class ConfigTypeAnswerModule {

    private final String []typeAnswers;
    private final NewsToPostRequest newsToPostRequest;
    private final ViewIndexListener userSession;


    public ConfigTypeAnswerModule(@NotNull String []mTypeAnswerArray , @NotNull NewsToPostRequest mNewsToPostRequest, ViewIndexListener userSession) {
        super();

        this.typeAnswers = mTypeAnswerArray;
        this.newsToPostRequest = mNewsToPostRequest;
        this.userSession = userSession;
    }


    /**
     * The listener stored as userSession goes to the adapter, not to the presenter.
     */
    public ConfigTypeAnswerAdapter provideAdapter(@NotNull TypeAnswerContract.Presenter presenter) {
        return new ConfigTypeAnswerAdapter(presenter, this.userSession);
    }

    /**
     * Each call builds a new presenter from the stored labels and request; the component's
     * DoubleCheck wrapper limits this to one per component.
     */
    public TypeAnswerContract.Presenter providePresenter() {
        return new ConfigTypeAnswerPresenter(this.typeAnswers, this.newsToPostRequest);
    }
}
