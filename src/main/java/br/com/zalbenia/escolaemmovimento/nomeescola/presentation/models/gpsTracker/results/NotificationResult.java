/*
 * Models the possible outcomes of loading GPS notifications as one interface with a final nested
 * class per case, so a caller tells the cases apart by their concrete class. Pending, Done and
 * Empty carry no data. Error and Failure each hold an exception, and Notifications holds the
 * loaded list. Every field is final and set once in its constructor.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.results;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.List;
import java.util.Map;

public interface NotificationResult {

    final class Pending implements NotificationResult {
        public Pending(){}
    }

    final class Done implements NotificationResult {
    }

    /**
     * Error and Failure both wrap an exception read back through getError, and nothing in their
     * code tells them apart, so the meaning of each case rests with the code that builds and reads
     * them.
     */
    final class Error implements NotificationResult {
        private final Exception error;

        public Error(Exception e) { error = e; }

        public Exception getError() {
            return error;
        }
    }

    final class Empty implements NotificationResult {
    }

    final class Failure implements NotificationResult {
        private final Exception exception;

        public Failure(Exception e) { exception = e; }

        public Exception getError() { return exception; }
    }

    final class Notifications implements NotificationResult {
        private final List<GpsNotification> notifications;
        private final Map<String, Integer> infoNotifications;

        /**
         * Keeps the list and map references exactly as passed, with no copy and no null check, so
         * a later change to the caller's list shows through getNotifications.
         */
        public Notifications(List<GpsNotification> notifications, Map<String, Integer> infoNotifications) {
            this.notifications = notifications;
            this.infoNotifications = infoNotifications;
        }

        public List<GpsNotification> getNotifications() {
            return notifications;
        }

    }
}
