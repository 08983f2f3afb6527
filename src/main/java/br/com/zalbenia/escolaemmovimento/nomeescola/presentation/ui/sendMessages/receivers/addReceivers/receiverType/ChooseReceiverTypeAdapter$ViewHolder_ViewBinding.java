/*
 * Binds and unbinds the two views of a receiver-type row holder. The constructor looks each view
 * up by id in the row view and stores it on the holder, and unbind clears the stored target and
 * both holder fields so the holder drops its view references.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.receivers.addReceivers.receiverType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChooseReceiverTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseReceiverTypeAdapter.ViewHolder target;

  public ChooseReceiverTypeAdapter$ViewHolder_ViewBinding(ChooseReceiverTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to exist in source with the given type, and the
    // quoted field name is used in its failure message.
    target.mActionName = Utils.findRequiredViewAsType(source, R.id.type_receiver_description_text_view,
            "field 'mActionName'", TextView.class);
    target.mIconNextAction = Utils.findRequiredViewAsType(source, R.id.type_receiver_next_image,
            "field 'mIconNextAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseReceiverTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionName = null;
    target.mIconNextAction = null;
  }
}
