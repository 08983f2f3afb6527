/*
 * Receives dialog results; the empty default lets hosts ignore them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface DialogHost {

    default void onDialogResult(boolean hasPositiveButton, String tag) {
    }
}
