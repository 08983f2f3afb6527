/*
 * Shared click listener that ignores the click, for dialog buttons that need a listener but no
 * action.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public final static NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
