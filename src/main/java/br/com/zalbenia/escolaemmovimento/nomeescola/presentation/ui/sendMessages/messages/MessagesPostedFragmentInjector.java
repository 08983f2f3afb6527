/*
 * A Dagger members injector for `MessagesPostedFragment`: `create` wraps a `MessageService`
 * provider, and `injectMembers` fills the fragment's `messageService` with whatever the provider
 * returns on each call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesPostedFragmentInjector implements MembersInjector<MessagesPostedFragment> {
    private final Provider<MessageService> messageServiceProvider;

    public MessagesPostedFragmentInjector(Provider<MessageService> messageServiceProvider) {
        // This check runs only when Java assertions are enabled.
        assert messageServiceProvider != null;
        this.messageServiceProvider = messageServiceProvider;
    }

    public static MembersInjector<MessagesPostedFragment> create(
            Provider<MessageService> messageServiceProvider) {
        return new MessagesPostedFragmentInjector(
                messageServiceProvider);
    }

    @Override
    public void injectMembers(MessagesPostedFragment instance) {
        // A null fragment fails with an explicit message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.messageService = messageServiceProvider.get();
    }
}
