/*
 * Sorts events by ascending id through Integer.compareTo.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.comparators;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.Comparator;

public class EventIdComparator implements Comparator<Event> {

    @Override
    public int compare(Event lhs, Event rhs) {
        Integer idLhs = lhs.getId();
        Integer idRhs = rhs.getId();

        // A null id on either side throws NullPointerException.
        return idLhs.compareTo(idRhs);
    }
}
