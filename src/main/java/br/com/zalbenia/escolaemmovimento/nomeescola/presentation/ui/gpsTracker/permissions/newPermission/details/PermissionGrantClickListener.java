package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

import e.a.b_2;

final class PermissionGrantClickListener implements View.OnClickListener {
    final b_2 callback;

    PermissionGrantClickListener(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        this.callback.a();
    }
}
