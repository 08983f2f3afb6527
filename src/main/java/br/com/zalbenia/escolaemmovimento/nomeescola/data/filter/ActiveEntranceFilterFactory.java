/*
 * Supplies ActiveEntranceFilter instances to dagger through one shared factory object.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import dagger.internal.Factory;

public final class ActiveEntranceFilterFactory implements Factory<ActiveEntranceFilter> {
    private static final ActiveEntranceFilterFactory INSTANCE = new ActiveEntranceFilterFactory();

    public static Factory<ActiveEntranceFilter> getProvider(){
        return INSTANCE;
    }

    public ActiveEntranceFilter create(){
        return new ActiveEntranceFilter();
    }

    @Override
    public ActiveEntranceFilter get(){
        return create();
    }
}
