/*
 * Connects the entrance queue screen to its presenter. The presenter receives the entrances, loads
 * their notifications and pushes the notifications and per-filter counts to the view. Because the
 * presenter also implements FilterItem, the filter adapter can send filter clicks straight to it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.List;
import java.util.Map;

public interface ManageEntrancesContract {

    interface View {

        void showNotifications(List<Entrance> entrances, List<GpsNotification> notifications);

        /**
         * Counts are keyed by string, one per filter the presenter tracks.
         */
        void showFilterCounts(Map<String, Integer> counts);

        void showError(Exception exception);
    }

    interface FilterItem {

        void onModalFilterClick(String modal);

        void onAuthorizedFilterClick();

        void onUnauthorizedFilterClick();
    }

    interface ManageEntrancesPresenter extends MvpPresenter<View>, FilterItem {

        /**
         * Lets the filter row know whether the authorization filter is the active one.
         */
        Boolean isAuthorizationFilterSelected();

        Boolean isModalFilterSelected(String modal);

        void setEntrances(List<Entrance> entrances);

        void loadNotifications();

        void onNotificationClick(GpsNotification notification);

        /**
         * Read by the fragment when it hands polling over to the background service.
         */
        String getTimestamp();
    }
}
