/*
 * Defines the two halves of the choose-receiver screen. View2 holds the calls a presenter makes to
 * change visibility and selection and to finish with a result. Presenter, an MvpPresenter of
 * View2, is queried for receivers, header count, selection mode and translations, and is told
 * about clicks, filtering and saving.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiver;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources.Translations;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface ChooseReceiverContract {
    interface View2 {

        void setLoadingVisible(boolean loadingVisible);

        void setEmptyVisible(boolean emptyVisible);

        void setListVisible(boolean listVisible);

        void onItemChanged(int pos);

        void showError(Exception e);

        void showLoadError(Exception e);

        void clearSelection();

        void onReceiverSelected(Receiver r, Translations translations);

        void setSelectAll(boolean selectAll);

        void toggleSelectAll();

        void finishWithResult(String resultData);
    }

    interface Presenter extends MvpPresenter<View2> {
        Receiver getReceiver(int position);

        void filter(CharSequence query);

        /**
         * onItemClick takes an adapter position that includes header rows, while getReceiver takes
         * an index into the receiver data.
         */
        void onItemClick(int position);

        int getSelectedCount();

        void sendReceivers();

        int getHeaderCount();

        boolean isMultiSelect();

        boolean isSingleSelect();

        boolean isAddOnly();

        Translations getTranslations();
    }
}
