/*
 * Single entry point the fragment uses to have its presenter filled in.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

public interface SupportInjector {
  void inject(SupportFragment fragment);
}
