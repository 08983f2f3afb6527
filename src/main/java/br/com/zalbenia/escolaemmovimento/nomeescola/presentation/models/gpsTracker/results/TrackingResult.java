/*
 * Models the states a GPS tracking flow can report as one interface with a final nested class per
 * case: Idle and Stopped carry nothing, StatusUpdate and LocationUpdate carry device and position
 * data, and Failure carries an exception. Every field is final, so a changed status is expressed
 * by building a new StatusUpdate, which copyWith does while keeping the GPS, Wi-Fi, location and
 * notification values.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.results;

import android.location.Location;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.Entrance;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.ArrayList;
import java.util.List;

public interface TrackingResult {
    final class Idle implements TrackingResult {}

    final class StatusUpdate implements TrackingResult {
        private final Boolean gpsEnabled;
        private final Boolean wifiEnabled;
        private final Location location;
        private final int index;
        /**
         * Boxed rather than primitive, so it may be null when the full constructor receives null,
         * and a caller that unboxes getNotified would then throw a NullPointerException.
         */
        private final Boolean notified;

        private final List<GpsNotification> notifications;


        public StatusUpdate(Boolean gpsEnabled, Boolean wifiEnabled, Location location, int index, Boolean notified, List<GpsNotification> notifications) {
            this.gpsEnabled = gpsEnabled;
            this.wifiEnabled = wifiEnabled;
            this.location = location;
            this.index = index;
            this.notified = notified;
            this.notifications = notifications;
        }

        /**
         * Same as the full constructor with notified fixed to false.
         */
        public StatusUpdate(Boolean gpsEnabled, Boolean wifiEnabled, Location location, int index,List<GpsNotification> notifications) {
            this.gpsEnabled = gpsEnabled;
            this.wifiEnabled = wifiEnabled;
            this.location = location;
            this.index = index;
            this.notified = false;
            this.notifications = notifications;
        }

        /**
         * Builds an update without a position index: index is set to -1 and notified to false.
         */
        public StatusUpdate(Boolean gpsEnabled, Boolean wifiEnabled, Location location, List<GpsNotification> notifications) {
            this.gpsEnabled = gpsEnabled;
            this.wifiEnabled = wifiEnabled;
            this.location = location;
            this.index = -1;
            this.notified = false;
            this.notifications = notifications;
        }

        /**
         * Returns a new instance that reuses every field of current except index and notified, and
         * it shares the same notification list reference. For example, copyWith(s, 3, true) on an
         * s holding index -1 and notified false yields an update with index 3, notified true and
         * s's GPS, Wi-Fi, location and list.
         */
        public static StatusUpdate copyWith(StatusUpdate current, int index, Boolean notified) {
            return new StatusUpdate(current.getGpsEnabled(),
                    current.getWifiEnabled(),
                    current.getLocation(),
                    index,
                    notified,
                    current.notifications);
        }


        public int getIndex() {
            return index;
        }

        public Boolean getGpsEnabled() {
            return gpsEnabled;
        }

        public Boolean getWifiEnabled() {
            return wifiEnabled;
        }

        public Location getLocation() {
            return location;
        }

        public Boolean getNotified() {
            return notified;
        }

        public List<GpsNotification> getNotifications() {
            return notifications;
        }
    }

    final class LocationUpdate implements TrackingResult {
        private final boolean enabled;
        private final List<GpsNotification> notifications;
        private final List<Entrance> entrances;
        private final Location location;
        private final Float accuracy;

        public LocationUpdate(boolean enabled, List<GpsNotification> notifications, List<Entrance> entrances, Location location, Float accuracy) {
            this.enabled = enabled;
            this.notifications = notifications;
            this.entrances = entrances;
            this.location = location;
            this.accuracy = accuracy;
        }

        /**
         * A null entrance list comes back as a fresh empty ArrayList on each call, so callers can
         * iterate without a null check, but items added to that returned list are not kept.
         */
        public List<Entrance> getEntrances() {
            return entrances == null ? new ArrayList<>() : entrances;
        }

        public Location getLocation() {
            return location;
        }

        public Float getAccuracy() {
            return accuracy;
        }
    }

    final class Stopped implements TrackingResult {
    }

    /**
     * Wraps the exception that ended tracking. The value is passed through as given, so getError
     * returns null if the constructor received null.
     */
    final class Failure implements TrackingResult {
        private final Exception error;

        public Failure(Exception error) { this.error = error; }

        public Exception getError() {
            return error;
        }
    }
}
