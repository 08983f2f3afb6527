/*
 * Declares the single call that injects a CreateSupportFragment's dependencies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport;

public interface SupportFragmentInjector {
    void injectFragment(CreateSupportFragment fragment);
}
