/*
 * Declares the MVP pair for the position-sending screen. SendPositionView lists the display
 * operations a presenter may call. SendPositionPresenter is bound to that view type through
 * MvpPresenter and lists the actions and state queries the screen calls on it. Only signatures
 * live here, with no behaviour or call order fixed.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition;

import android.location.Location;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.SelectableItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.results.TrackingResult;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

import java.util.List;

/**
 * Contratos para o Fragment do Gps tracker
 */

public interface SendPositionContract {

    /**
     * Every method returns void, so the view reports nothing back; user actions reach the
     * presenter only through the presenter's own methods.
     */
    interface SendPositionView {

        void showLoading();

        void hideLoading();

        void showInstructions();

        void showWarning();

        void hideWarning();

        void showStudents(List<SelectableItem> students);

        void showLocation(Location location);

        void showTrackingState(TrackingResult state);

        void showEntrances(List<Entrance> entrances);

        void showGpsNotifications(List<GpsNotification> gpsNotifications);

        void showDistance();
    }

    interface SendPositionPresenter extends MvpPresenter<SendPositionView> {

        void startTracking();

        TrackingResult getTrackingState();

        /**
         * Boxed Boolean: a caller that unboxes it gets a NullPointerException if an implementation
         * returns null.
         */
        Boolean isTracking();

        void loadEntrances();

        void setStudents(List<SelectableItem> selectedItems);

        void onManageEntranceClick();

        /**
         * Takes a boxed Boolean, so the signature allows null; handling it is left to the
         * implementation.
         */
        void setTrackingEnabled(Boolean trackingEnabled);

        void setGpsEnabled(Boolean gpsEnabled);

        void onLocationChanged(Location location);

        void sendPosition();

        void checkPendingNotifications();

        void loadGpsNotifications();

        /**
         * Takes a plain int; this contract fixes no unit for the distance.
         */
        void updateDistance(int distance);

        void showMessage(String message);

        void showVisibleEntrances();
    }
}
