package br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers;

import b.d.a.b_2;
import b.d.b.g_2;
import b.d.b.h;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

final class ReceiverTypeSelector extends h implements b_2<Receiver, String> {
    public static final ReceiverTypeSelector INSTANCE = new ReceiverTypeSelector();

    ReceiverTypeSelector() {
        super(1);
    }

    @Override
    public final String a(Receiver it) {
        g_2.b(it, "it");
        return it.typeRecipient;
    }

}
