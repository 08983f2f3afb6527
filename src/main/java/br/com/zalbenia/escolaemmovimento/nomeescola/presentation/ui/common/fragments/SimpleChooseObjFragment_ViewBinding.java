/*
 * Connects SimpleChooseObjFragment's RecyclerView field to the view with id student_recycler_view,
 * and clears that field on unbind.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimpleChooseObjFragment_ViewBinding implements Unbinder {
  private SimpleChooseObjFragment target;

  public SimpleChooseObjFragment_ViewBinding(SimpleChooseObjFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.student_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleChooseObjFragment target = this.target;
    // Unbinding is allowed once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
