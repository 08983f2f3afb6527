/*
 * Receives scroll changes from an ObservableScrollView, with the new and the previous left and top
 * offsets.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.ObservableScrollView;

public interface ScrollListener {

    void onScrollChanged(ObservableScrollView scrollView, int left, int top, int oldLeft, int oldTop);
}
