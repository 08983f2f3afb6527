/*
 * Declares the single method that EditReceiversComponent implements to fill an
 * EditReceiversFragment's injected members.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.editReceivers.EditReceiversFragment;

public interface EditReceiversInjector {
    void inject(EditReceiversFragment fragment);
}
