/*
 * Click listener that tells the stored permission request to proceed; it is the positive action of
 * the storage rationale prompt.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.view.View;

import permissions.dispatcher.PermissionRequest;

final class ProceedClickListener implements View.OnClickListener {
  ProceedClickListener(PermissionRequest request) {
    this.callback = request;
  }

  public final void onClick(View v) {
     this.callback.proceed();
  }

  final PermissionRequest callback;
}
