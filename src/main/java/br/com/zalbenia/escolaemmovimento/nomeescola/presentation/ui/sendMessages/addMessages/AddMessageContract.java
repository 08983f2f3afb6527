/*
 * Defines the two sides of the message-composing screen: the view that the presenter drives, and
 * the presenter that the view calls. A send is a round trip. The view calls sendMessage, and the
 * presenter validates and answers with showConfirmation. The view then calls confirmSend, and the
 * presenter answers with submitMessage. The outcome comes back through onSendCompleted. The
 * presenter holds attachments, receivers, schedule and answer options between these calls, and the
 * view reads them back through the count and getter methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

public interface AddMessageContract {
    interface AddMessageView {
        void showInvalidFormError();
        void setLoading(boolean loading);
        void showSendSuccess();
        void showError(Exception ex);
        void notifyAttachmentsChanged();
        void showReceivers(String description);
        void showTranslations(Translations translations);
        void showSchedule(NewsToPostRequest request);
        void showAnswerOptions(NewsToPostRequest request);
        void showConfirmation(NewsToPostRequest message);
        /**
         * Receives the receiver list already serialized as JSON, together with the translations
         * the presenter holds, which are null until they have been loaded.
         */
        void submitMessage(String name, Translations translations);
        void clearForm();
    }

    interface AddMessagePresenter extends MvpPresenter<AddMessageView> {
        void addAttachment(FileData message);
        void loadReceivers(ReceiverList receiverList, Boolean canLoadMore);
        void sendMessage(String title, String body);
        /**
         * A result of zero means success; any other value is treated as a failure and the given
         * exception is shown.
         */
        void onSendCompleted(Integer result, Exception e);
        int getAttachmentCount();
        int getReceiverCount();
        Attachment getAttachment(int position);
        void restoreSchedule(NewsToPostRequest request);
        void removeAttachment(int index);
        void restoreAnswerOptions(NewsToPostRequest request);
        void requestTranslations();
        void openSchedule();
        void openAnswerOptions();
        void confirmSend();
        void releaseResources();
    }
}
