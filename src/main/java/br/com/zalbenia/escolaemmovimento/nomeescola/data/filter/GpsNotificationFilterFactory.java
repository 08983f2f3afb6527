package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import a.a.b_2;

public final class GpsNotificationFilterFactory implements b_2<GpsNotificationFilter> {
    private static final GpsNotificationFilterFactory INSTANCE = new GpsNotificationFilterFactory();

    public static b_2<GpsNotificationFilter> getProvider(){
        return INSTANCE;
    }

    public GpsNotificationFilter create(){
        return new GpsNotificationFilter();
    }

    @Override
    public GpsNotificationFilter b(){
        return create();
    }
}
