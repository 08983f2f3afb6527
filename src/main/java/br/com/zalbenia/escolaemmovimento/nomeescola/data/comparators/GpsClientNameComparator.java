/*
 * Sorts GPS notifications alphabetically by a display name, ignoring case.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.Comparator;

public class GpsClientNameComparator implements Comparator<GpsNotification> {

    public int compare(GpsNotification lhs, GpsNotification rhs) {
        // get client names
        String name1 = getClientName(lhs);
        String name2 = getClientName(rhs);

        // compare client name
        return name1.compareToIgnoreCase(name2);
    }

    /**
     * Takes the client's name when a client is set, else the user's name, else an empty string, so
     * compare never sees null. Example: client null with user "Ana" against client "bob" gives
     * "Ana" < "bob"; an empty name sorts first.
     */
    private String getClientName(GpsNotification notification) {
        String name = null;
        if (notification.getClient() != null) {
            name = notification.getClient().getName();
        } else if (notification.getUser() != null) {
            name = notification.getUser().getName();
        }

        return (name != null) ? name : "";
    }
}
