package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.user.changeImage;

import android.view.View;

import e.a.b_2;

final class CancelClickListener implements View.OnClickListener {
  CancelClickListener(b_2 request) {
    this.callback = request;
  }

  public final void onClick(View v) {
     this.callback.b();
  }

  final b_2 callback;
}
