/*
 * Click listener for a permission prompt's grant action: a click tells the permission request it
 * was built with to proceed, continuing that permission flow.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

import permissions.dispatcher.PermissionRequest;

final class PermissionGrantClickListener implements View.OnClickListener {
    final PermissionRequest callback;

    PermissionGrantClickListener(PermissionRequest callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        this.callback.proceed();
    }
}
