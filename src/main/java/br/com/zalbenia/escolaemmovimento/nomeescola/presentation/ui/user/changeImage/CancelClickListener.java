/*
 * Click listener that cancels the stored permission request; it is the negative action of the
 * storage rationale prompt.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.view.View;

import permissions.dispatcher.PermissionRequest;

final class CancelClickListener implements View.OnClickListener {
  CancelClickListener(PermissionRequest request) {
    this.callback = request;
  }

  public final void onClick(View v) {
     this.callback.cancel();
  }

  /**
   * Set once in the constructor; onClick calls it on every tap.
   */
  final PermissionRequest callback;
}
