package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.details;

import android.view.View;

import e.a.b_2;

final class PermissionDenyClickListener implements View.OnClickListener {
    final b_2 callback;

    PermissionDenyClickListener(b_2 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        this.callback.b();
    }
}
