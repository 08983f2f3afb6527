/*
 * Pairs the support-request view with its presenter. The fragment forwards the typed text through
 * sendMessage and the service status through onSendResult. SupportView exposes the calls the
 * presenter can make back, such as sendRequisition to dispatch the request, or the error and
 * progress methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Attachment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.AttachmentPresenter;

public interface SupportContract {

    interface SupportView {
        void showEmptyMessageError();

        void showSuccess();

        void sendRequisition(DeliverChannel deliverChannel, FeedEntry feedEntry, String description, Attachment attachment);

        void showNoClientsError(String clientName);

        void showProgress(boolean active);

        void refreshAdapter();

        void showError(Exception e);
    }

    /**
     * attachView, detachView, addFile and hasAttachments, which the fragment calls, come from
     * AttachmentPresenter.
     */
    interface SupportPresenter extends AttachmentPresenter<SupportView> {
        void sendMessage(String description);
        void onSendResult(Integer resultCode, Exception exception);
    }
}
