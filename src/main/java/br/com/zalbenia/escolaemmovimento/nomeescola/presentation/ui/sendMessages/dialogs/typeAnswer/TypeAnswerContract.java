/*
 * Defines the two sides of the answer-type screen. The presenter owns the item list and reacts to
 * user events, and View2 is what it drives to redraw rows, open pickers and return the finished
 * request.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.Date;

public interface TypeAnswerContract {
    interface Presenter extends MvpPresenter<View2> {
        void onSave();
        void onItemClick(int position);
        void onDateSelected(Date date);
        void onOptionChanged(int option);
        int getItemCount();
        ConfigItem getItem(int index);
    }

    interface View2 {
        void finishWithResult(NewsToPostRequest request);
        void showDialog();
        void notifyAdapterChanged();
        /**
         * requestCode goes to the dialog as given.
         */
        void showTypeAnswerDialog(String[] data, int requestCode);
    }
}
