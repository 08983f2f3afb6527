/*
 * Click listener for a permission prompt's deny action: a click cancels the permission request it
 * was built with, ending that permission flow.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

import permissions.dispatcher.PermissionRequest;

final class PermissionDenyClickListener implements View.OnClickListener {
    final PermissionRequest callback;

    PermissionDenyClickListener(PermissionRequest callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        this.callback.cancel();
    }
}
