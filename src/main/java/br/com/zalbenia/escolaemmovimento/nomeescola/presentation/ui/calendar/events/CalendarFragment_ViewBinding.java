/*
 * Looks up four CalendarFragment view fields from a root view when constructed, and clears them
 * all on unbind, which works once per binding.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarFragment_ViewBinding implements Unbinder {
  /** Alvo de bindings */
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.calendar_swipe_container, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", SwipeRefreshLayout.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mNoData = null;
    target.mNoDataTextView = null;
  }
}
