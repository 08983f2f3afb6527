package br.com.zalbenia.escolaemmovimento.nomeescola.data.filter;

import a.a.b_2;

public final class ActiveEntranceFilterFactory implements b_2<ActiveEntranceFilter> {
    private static final ActiveEntranceFilterFactory INSTANCE = new ActiveEntranceFilterFactory();

    public static b_2<ActiveEntranceFilter> getProvider(){
        return INSTANCE;
    }

    public ActiveEntranceFilter create(){
        return new ActiveEntranceFilter();
    }

    @Override
    public ActiveEntranceFilter b(){
        return create();
    }
}
