/*
 * Binds the fragment's RecyclerView from the root view by id and clears it on unbind. The lookup
 * fails if the view is missing or is not a RecyclerView. unbind nulls its own target first, so a
 * second call throws IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.scheduleMessage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ScheduleMessageFragment_ViewBinding implements Unbinder {
  private ScheduleMessageFragment target;

  @UiThread
  public ScheduleMessageFragment_ViewBinding(ScheduleMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
