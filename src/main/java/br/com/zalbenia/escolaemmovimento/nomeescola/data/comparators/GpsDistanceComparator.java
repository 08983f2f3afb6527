/*
 * Orders GPS notifications by ascending distance, nearest first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.Comparator;

public class GpsDistanceComparator implements Comparator<GpsNotification> {

    public int compare(GpsNotification lhs, GpsNotification rhs) {
        // get distances
        Integer distanceLhs = lhs.getDistance();
        // Integer.compareTo is used, so a null distance on either side throws
        // NullPointerException.
        Integer distanceRhs = rhs.getDistance();

        // compare distances
        return distanceLhs.compareTo(distanceRhs);
    }
}
