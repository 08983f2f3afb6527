/*
 * Replaces a message filter's type list with the names of all NotificationType constants, in
 * declaration order, and returns the same filter instance so the call can be chained.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterUtils {

    private FilterUtils() {
    }

    public static MessageFilter fillTypes(MessageFilter filter) {
        List<String> types = new ArrayList<>();
        for (NotificationType type : NotificationType.values()) {
            types.add(type.name());
        }
        filter.setTypes(types);
        return filter;
    }
}
