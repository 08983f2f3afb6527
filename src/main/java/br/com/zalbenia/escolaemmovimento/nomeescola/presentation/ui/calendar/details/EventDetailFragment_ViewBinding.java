/*
 * Looks up mRecyclerView and mLoadingView of an EventDetailFragment by id in its inflated view,
 * failing at construction if either is missing. unbind sets both fields to null and clears the
 * stored target, so a second call throws IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  public EventDetailFragment_ViewBinding(EventDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The loading view only needs View, so it is looked up without a type check.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_data_waiting_view, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
  }
}
