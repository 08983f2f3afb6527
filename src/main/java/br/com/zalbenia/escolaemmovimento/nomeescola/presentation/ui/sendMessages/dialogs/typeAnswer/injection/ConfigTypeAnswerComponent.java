/*
 * Declares the single injection entry point that fills a ConfigTypeAnswerFragment's dependencies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.injection;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer.ConfigTypeAnswerFragment;

public interface ConfigTypeAnswerComponent {
    void inject(ConfigTypeAnswerFragment view);
}
