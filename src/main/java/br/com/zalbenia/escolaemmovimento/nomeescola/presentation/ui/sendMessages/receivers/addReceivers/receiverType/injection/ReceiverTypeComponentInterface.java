/*
 * Contract for the receiver-type component: one call fills a ChooseReceiverTypeFragment's injected
 * members, as ReceiverTypeComponent does through its members injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType.ChooseReceiverTypeFragment;

public interface ReceiverTypeComponentInterface {

    //region Custom Methods

    void inject(ChooseReceiverTypeFragment chooseReceiverFragment);

    //endregion
}
