package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterUtils {

    private FilterUtils() {
    }

    public static MessageFilter fillTypes(MessageFilter filter) {
        List<String> types = new ArrayList<>();
        for (Integer code : CodeListProvider.getCodes()) {
            types.add(String.valueOf(code));
        }
        filter.setTypes(types);
        return filter;
    }
}
