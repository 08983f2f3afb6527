/*
 * Looks up the title, description and icon views of one context-selector row, stores them in that
 * row's ViewHolder, and clears them on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContextSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContextSelectorAdapter.ViewHolder target;

  public ContextSelectorAdapter$ViewHolder_ViewBinding(ContextSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at construction if the row layout lacks the view or the view has another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.profile_selector_item_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.profile_selector_item_description, "field 'mDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.profile_selector_item_icon, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContextSelectorAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mImage = null;
  }
}
