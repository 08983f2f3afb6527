/*
 * Shared click listener whose handler does nothing, for dialog actions that need a listener but no
 * response.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    public final static EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
