package br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers;

import b.d.a.b_2;
import b.d.b.g_2;
import b.d.b.h;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

final class ReceiverNameSelector extends h implements b_2<Receiver, String> {
    public static final ReceiverNameSelector INSTANCE = new ReceiverNameSelector();

    ReceiverNameSelector() {
        super(1);
    }

    @Override
    public final String a(Receiver it) {
        g_2.b(it, "it");
        return it.name;
    }

}
