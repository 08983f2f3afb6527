/*
 * Declares the Dagger entry point that fills a PostMessageFragment's injected dependencies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

public interface AddMessagesComponent {
    void inject(PostMessageFragment postMessageFragment);
}
