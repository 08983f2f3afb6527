package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.gpsTracker.GpsNotification;

import java.util.Comparator;

public class GpsIdComparator implements Comparator<GpsNotification>  {

    public int compare(GpsNotification lhs, GpsNotification rhs) {
        // get ids
        String idLhs = lhs.getId();
        String idRhs = rhs.getId();

        // compare ids
        return idLhs.compareTo(idRhs);
    }
}
