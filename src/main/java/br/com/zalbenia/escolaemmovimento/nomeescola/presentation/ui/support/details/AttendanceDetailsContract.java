/*
 * Pairs a View of callbacks with a Presenter of actions for a request details screen. The view
 * calls presenter methods such as requestAnswers, addCommentWithStatus or updateRequestStatus, and
 * the presenter reports back through the View's load, show and error callbacks. Presenter extends
 * AttachmentPresenter typed to this View, so attachment handling reports to the same callback
 * target.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.answers.Answer;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.AttachmentPresenter;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface AttendanceDetailsContract {
    interface View {

        void onMessagesLoaded(List<Message> messages);

        void showCommentError(Exception e);

        void showLoadError(Exception e);

        void showUpdateError(Exception e);

        void hideProgress();

        /**
         * In AttendanceDetailsFragment this closes the progress dialog opened before
         * requestAnswers and opens the answer picker with the list it receives.
         */
        void onAnswersLoaded(List<Answer> answers);

        void showSendError(Exception e);

        /**
         * The attendance fragment treats this as the failure path of the same dialog flow: it
         * dismisses the progress dialog and forwards the exception to its listener.
         */
        void handleDialogError(Exception e);

        void showRequest(Request request);

        void showFeedEntry(FeedEntry feed);

        void showStatusError(Exception e);

        void setLoadingVisible(boolean showLoading);

        void showAttachment(Attachment attachment);

        void showRequests(List<Request> requests, String status);

        void showMessages(List<Message> unpostedMessages);

        void showError(Exception e);

        void handleMenuItem(android.view.MenuItem menuItem);
    }

    interface Presenter extends AttachmentPresenter<View> {
        void addComment(Message message);

        void addCommentWithStatus(Message message, String status);

        void loadRequest(Request request);

        void updateRequestStatus(Request item, String which);

        void removeComment(Message comment);

        void archiveRequest(Request request);

        void loadAnswers();

        void unarchiveRequest(Request request);

        /**
         * Returns a Realm ordered collection rather than a plain List, so callers get Realm's
         * collection type.
         */
        OrderedRealmCollection<Message> getComments();

        void requestAnswers();

        void refreshComments();

        void loadDefaults();
    }
}
