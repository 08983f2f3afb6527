/*
 * Binds the fragment's RecyclerView by id when constructed, and on unbind nulls both its stored
 * target and the fragment's mRecyclerView field. Unbind may run only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseReceiverTypeFragment_ViewBinding implements Unbinder {
  private ChooseReceiverTypeFragment target;

  public ChooseReceiverTypeFragment_ViewBinding(ChooseReceiverTypeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseReceiverTypeFragment target = this.target;
    // Unbinding twice throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
