/*
 * Supplies EntranceNotificationFilter instances to dagger through one shared factory object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import dagger.internal.Factory;

public final class EntranceNotificationFilterFactory implements Factory<EntranceNotificationFilter> {
    private static final EntranceNotificationFilterFactory INSTANCE = new EntranceNotificationFilterFactory();

    public static Factory<EntranceNotificationFilter> getProvider(){
        return INSTANCE;
    }

    public EntranceNotificationFilter create(){
        return new EntranceNotificationFilter();
    }

    @Override
    public EntranceNotificationFilter get(){
        return create();
    }
}
