/*
 * Dagger members injector for InteractionsIntentService: the single
 * FeedInteractionContract.Presenter provider passed to create or the constructor is kept, and each
 * injectMembers call sets the service's presenter field from one get() on it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractionsIntentServiceFactory implements MembersInjector<InteractionsIntentService> {

    private final Provider<FeedInteractionContract.Presenter> presenter;

    public InteractionsIntentServiceFactory(Provider<FeedInteractionContract.Presenter> presenter) {
        // This check only runs with assertions enabled; a null provider otherwise surfaces as a
        // failure in injectMembers.
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<InteractionsIntentService> create(Provider<FeedInteractionContract.Presenter> presenter) {
        return new InteractionsIntentServiceFactory(presenter);
    }

    @Override
    public void injectMembers(InteractionsIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenter.get();
    }
}
