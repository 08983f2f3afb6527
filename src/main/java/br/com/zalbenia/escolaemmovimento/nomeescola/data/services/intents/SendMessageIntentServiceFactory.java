/*
 * Dagger members injector for SendMessageIntentService. It stores a MessageService provider and a
 * FileUploadService provider and, for each injectMembers call, assigns one value from each to the
 * service's postService and attachmentUploader fields. A service instance must go through
 * injectMembers before those fields are read, since nothing here sets them otherwise.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageIntentServiceFactory implements MembersInjector<SendMessageIntentService> {

    private final Provider<MessageService> postService;

    private final Provider<FileUploadService> attachmentUploader;

    public SendMessageIntentServiceFactory(Provider<MessageService> postService,
                                           Provider<FileUploadService> attachmentUploader) {
        // Assertions guard the providers only when enabled; with them off, a null provider is
        // stored and throws on the first injection.
        assert postService != null;
        this.postService = postService;
        assert attachmentUploader != null;
        this.attachmentUploader = attachmentUploader;
    }

    public static MembersInjector<SendMessageIntentService> create(Provider<MessageService> postService,
                                                         Provider<FileUploadService> attachmentUploader) {
        return new SendMessageIntentServiceFactory(postService, attachmentUploader);
    }

    @Override
    public void injectMembers(SendMessageIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.postService = postService.get();
        instance.attachmentUploader = attachmentUploader.get();
    }
}
