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

        void onCommentsLoaded(List<Message> messages);

        void onCommentSendError(Exception e);

        void onCommentLoadError(Exception e);

        void onRefreshError(Exception e);

        void hideAttachment();

        void onAnswersLoaded(List<Answer> answers);

        void onSendError(Exception e);

        void handleDialogError(Exception e);

        void onRequisitionLoaded(Request request);

        void openFeed(FeedEntry feed);

        void onDetailsError(Exception e);

        void setLoading2(boolean showLoading);

        void showAttachment(Attachment attachment);

        void onStatusUpdated(List<Request> requests, String status);

        void onCommentSent(List<Message> unpostedMessages);

        void showError(Exception e);

        void handleMenuItem(android.view.MenuItem menuItem);

        default void clearAttachment() {
            hideAttachment();
        }

        default void setLoading(boolean showLoading) {
            setLoading2(showLoading);
        }

        default void showComments(List<Message> comments) {
            onCommentSent(comments);
        }

        default void showReplies(List<Message> comments) {
            onCommentsLoaded(comments);
        }

        default void showRepliesError(Exception e) {
            onCommentLoadError(e);
        }

        default void showSendError(Exception e) {
            onCommentSendError(e);
        }

        default void showAttachmentError(Exception e) {
            onSendError(e);
        }

        default void showDefaultAnswers(List<Answer> answers) {
            onAnswersLoaded(answers);
        }

        default void showDefaultAnswersError(Exception e) {
            handleDialogError(e);
        }

        default void showFeedEntry(FeedEntry feed) {
            openFeed(feed);
        }

        default void showFeedEntryError(Exception e) {
            onDetailsError(e);
        }

        default void showRefreshError(Exception e) {
            onRefreshError(e);
        }

        default void showSupport(Request request) {
            onRequisitionLoaded(request);
        }

        default void showSupportUpdated(List<Request> requests, String status) {
            onStatusUpdated(requests, status);
        }
    }

    interface Presenter extends AttachmentPresenter<View> {
        void sendReply(Message message);

        void sendReplyWithAttachment(Message message, String status);

        void updateSupport(Request request);

        void updateText(Request item, String which);

        void deleteReply(Message comment);

        void dispatchSupportResult(Request request);

        void loadLikes();

        void loadFeedEntry(Request request);

        OrderedRealmCollection<Message> getReplies();

        void loadReplies();

        void refreshSupport();

        void startPolling();

        default void sendComment(Message message) {
            sendReply(message);
        }

        default void sendStatus(Message message, String status) {
            sendReplyWithAttachment(message, status);
        }

        default void loadRequisition(Request request) {
            updateSupport(request);
        }

        default void updateStatus(Request request, String date) {
            updateText(request, date);
        }

        default void markAsRead(Message comment) {
            deleteReply(comment);
        }

        default void toggleArchive(Request request) {
            dispatchSupportResult(request);
        }

        default void requestAnswers() {
            loadLikes();
        }

        default void onHeaderClick(Request request) {
            loadFeedEntry(request);
        }

        default OrderedRealmCollection<Message> getComments() {
            return getReplies();
        }

        default void loadComments() {
            loadReplies();
        }

        default void refreshComments() {
            refreshSupport();
        }

        default void startLoading() {
            startPolling();
        }

        default boolean isAttachable() {
            return hasAttachments();
        }
    }
}
