/*
 * Supplies a shared Kotlin function that maps a Receiver to its typeRecipient field;
 * ReceiversPresenter uses it as the first sort key, before the name.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.receivers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage.Receiver;

final class ReceiverTypeSelector extends Lambda<String> implements Function1<Receiver, String> {
    public static final ReceiverTypeSelector INSTANCE = new ReceiverTypeSelector();

    ReceiverTypeSelector() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public final String invoke(Receiver it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.typeRecipient;
    }

}
