/*
 * Declares the single injection entry point, which fills a ChooseClassesFragment's injected
 * members from this graph.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.studentClasses.ChooseClassesFragment;

public interface ChooseClassesComponent {

    void inject(ChooseClassesFragment chooseClassesFragment);
}
