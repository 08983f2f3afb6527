/*
 * Pairs the receiver-type presenter, which supplies the row count and models and handles taps by
 * index, with the view callbacks it invokes to open the student or class chooser or to report an
 * unknown option.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ReceiverType;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface ReceiverTypeContract {
    

    public interface Presenter extends MvpPresenter<ReceiverTypeContract.View> {

        int getItemCount();

        /**
         * The index is the tapped row's adapter position.
         */
        void onItemClick(int index);

        ReceiverType getReceiverType(int position);
    }


    public interface View {

        void showOptionNotFound();

        void openStudentsList();

        void openClassesList();
    }
}
