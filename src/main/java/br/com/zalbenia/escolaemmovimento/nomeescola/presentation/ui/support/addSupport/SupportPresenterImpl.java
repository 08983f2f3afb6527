/*
 * Drives the create-support screen. It checks the message text, asks the view to send the request,
 * and updates the view with the result. It holds at most one attachment at a time. The view is
 * null before attachView and after detachView, and each method that uses it either checks for null
 * or runs only while attached.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public class SupportPresenterImpl extends PresenterHolder implements SupportContract.SupportPresenter {

    private final DeliverChannel deliverChannel;
    private final User user;
    private final FeedEntry feedEntry;
    private final LoginContract.LoginPresenter loginPresenter;
    private SupportContract.SupportView view;
    /**
     * This is the single pending file. addFile replaces it, while removeAttachment and a
     * successful send clear it.
     */
    private Attachment attachment;

    public SupportPresenterImpl(DeliverChannel deliverChannel, User user, FeedEntry feedEntry,
                                LoginContract.LoginPresenter loginPresenter) {
        this.deliverChannel = deliverChannel;
        this.user = user;
        this.feedEntry = feedEntry;
        this.loginPresenter = loginPresenter;
    }

    @Override
    public void attachView(SupportContract.SupportView view) {
        this.view = view;

        // When the channel is an attendance-client channel with an empty client list, the view
        // gets the error right away, with a null argument. getClients must not be null here.
        if (deliverChannel != null
                && DeliverChannel.CHANNEL_ATTENDANCE_CLIENT.equalsIgnoreCase(deliverChannel.getType())
                && deliverChannel.getClients().isEmpty()) {
            view.showNoClientsError(null);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void sendMessage(String description) {
        if (view == null) {
            return;
        }

        // Whitespace-only text counts as empty. For example, "   " shows the empty-message error,
        // and nothing is sent.
        if (AppUtils.isNullOrEmpty(description) || description.trim().isEmpty()) {
            view.showEmptyMessageError();
            return;
        }

        view.showProgress(true);
        // The presenter does not send anything itself. The view sends the request and reports back
        // through onSendResult.
        view.sendRequisition(deliverChannel, feedEntry, description, attachment);
    }

    @Override
    public void onSendResult(Integer resultCode, Exception exception) {
        if (view == null) {
            return;
        }

        view.showProgress(false);

        // Only a result code of 0 counts as success. Null or any other code goes to showError with
        // the given exception, which can be null.
        if (resultCode != null && resultCode == 0) {
            attachment = null;
            view.showSuccess();
        } else {
            view.showError(exception);
        }
    }

    @Override
    public Attachment getAttachment(int position) {
        // The position is ignored, and the one stored attachment is always returned.
        return attachment;
    }

    @Override
    public void removeAttachment(int position) {
        attachment = null;

        if (view != null) {
            view.refreshAdapter();
        }
    }

    @Override
    public void addFile(FileData file) {
        // The file type is chosen from isImage. The attachment gets id 0, an empty string field,
        // and the file's uri, name and size.
        String fileType = file.isImage() ? "IMAGEM" : "ARQUIVO";
        attachment = new Attachment(0, fileType, "", file.getUri(), file.getName(), file.getSize());

        if (view != null) {
            view.refreshAdapter();
        }
    }

    @Override
    public boolean hasAttachments() {
        // Boolean.TRUE.equals treats a null flag as false, as it does a missing channel.
        return deliverChannel != null && Boolean.TRUE.equals(deliverChannel.allowSendAttachment());
    }

    @Override
    public boolean hasPendingFiles() {
        return attachment != null;
    }
}
