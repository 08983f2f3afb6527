/*
 * Wires a ConversationsFragment to its list, loading, empty-state and swipe-refresh views found by
 * id in source. unbind clears those four fields. The constructor must run first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.chat.conversations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  public ConversationsFragment_ViewBinding(ConversationsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.conversations_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.conversations_loading_data, "field 'mLoadingView'");
    target.mNoData = Utils.findRequiredView(source, R.id.conversations_no_data, "field 'mNoData'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.conversation_swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConversationsFragment target = this.target;
    // A second call throws because the target reference is already null; the fragment's
    // onDestroyView unbinds once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mNoData = null;
    target.mSwipeRefreshLayout = null;
  }
}
