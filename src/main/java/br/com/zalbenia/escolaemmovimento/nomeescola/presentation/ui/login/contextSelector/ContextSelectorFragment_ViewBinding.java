/*
 * Binds the fragment's RecyclerView into mRecyclerView from the inflated view and clears it on
 * unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContextSelectorFragment_ViewBinding implements Unbinder {
  private ContextSelectorFragment target;

  public ContextSelectorFragment_ViewBinding(ContextSelectorFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContextSelectorFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
