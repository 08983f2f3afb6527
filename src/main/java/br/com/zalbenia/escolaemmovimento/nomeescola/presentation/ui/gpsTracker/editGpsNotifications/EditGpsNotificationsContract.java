/*
 * Ties the notification editing screen, its presenter and its row adapters together: the view
 * shows state, the presenter owns the list and the chosen travel mode, and the listener carries
 * row clicks back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface EditGpsNotificationsContract {

    interface View {

        void showLoading(boolean loading);

        void showError(Exception e);

        void showEmpty();

        /**
         * Called after the presenter drops an item, so that the adapter's count and its rows stay
         * the same.
         */
        void notifyItemRemoved(int position);

        void setModal(String modal);

        void setMultipleModals(boolean multipleModals);
    }

    interface Presenter extends MvpPresenter<View> {

        User getUser();

        int getItemCount();

        GpsNotification getItem(int position);

        void loadModal(String modal);

        /**
         * Takes the adapter position that the cancel button reported.
         */
        void cancelNotification(int position);
    }

    interface AdapterListener {

        void onCancelNotificationClick(int position);

        void onModalSelected(String modal);
    }
}
