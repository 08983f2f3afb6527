package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import a.a.b_2;

public final class EntranceNotificationFilterFactory implements b_2<EntranceNotificationFilter> {
    private static final EntranceNotificationFilterFactory INSTANCE = new EntranceNotificationFilterFactory();

    public static b_2<EntranceNotificationFilter> getProvider(){
        return INSTANCE;
    }

    public EntranceNotificationFilter create(){
        return new EntranceNotificationFilter();
    }

    @Override
    public EntranceNotificationFilter b(){
        return create();
    }
}
