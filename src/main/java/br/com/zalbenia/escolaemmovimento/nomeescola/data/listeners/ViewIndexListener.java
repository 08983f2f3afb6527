/*
 * Receives a view together with an int index chosen for it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

import android.view.View;

public interface ViewIndexListener {

    void onViewIndexSelected(View view, int index);
}
