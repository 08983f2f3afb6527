/*
 * Supplies GpsNotificationFilter instances to dagger through one shared factory object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import dagger.internal.Factory;

public final class GpsNotificationFilterFactory implements Factory<GpsNotificationFilter> {
    private static final GpsNotificationFilterFactory INSTANCE = new GpsNotificationFilterFactory();

    public static Factory<GpsNotificationFilter> getProvider(){
        return INSTANCE;
    }

    public GpsNotificationFilter create(){
        return new GpsNotificationFilter();
    }

    @Override
    public GpsNotificationFilter get(){
        return create();
    }
}
