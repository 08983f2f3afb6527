/*
 * Defines the two sides of the schedule-message screen. The view is driven by the presenter to
 * refresh the list, open date and time pickers, show an error, or finish with the edited request.
 * The presenter holds the option items and receives clicks, picker results, option selection and
 * save.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * {@link ScheduleMessageFragment} contract.
 */
public interface ScheduleMessageContract {


    /**
     * View.
     */
    interface View2 {
        void refreshList();

        void showDatePickerDialog();

        void showMissingTimeError();

        void finishWithResult(final NewsToPostRequest newsToPostRequest);

        void showTimePickerDialog();
    }

    /**
     * Presenter.
     */
    interface Presenter extends MvpPresenter<View2> {

        void save();

        void selectOption(int optionSelected);

        void onDateSet(Date date);

        void onTimeSet(Calendar calendar);

        /**
         * Used by the adapter for each row, together with getItemCount.
         */
        ConfigItem getItemAt(int position);

        void onItemClicked(int position);

        int getItemCount();
    }
}
