/*
 * Orders GPS notifications by ascending id.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.Comparator;

public class GpsIdComparator implements Comparator<GpsNotification>  {

    public int compare(GpsNotification lhs, GpsNotification rhs) {
        // get ids
        Integer idLhs = lhs.getId();
        // Ids are compared as Integer objects; a null id on either side throws
        // NullPointerException.
        Integer idRhs = rhs.getId();

        // compare ids
        return idLhs.compareTo(idRhs);
    }
}
