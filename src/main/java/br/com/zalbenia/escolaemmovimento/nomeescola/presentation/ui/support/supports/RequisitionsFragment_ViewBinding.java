/*
 * Finds the fragment's six bound views in the inflated layout by id and assigns them to its
 * fields; unbind later sets them all back to null. The fragment creates the binding in
 * onCreateView through ButterKnife.bind and calls unbind in onDestroyView.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequisitionsFragment_ViewBinding implements Unbinder {
    private RequisitionsFragment target;

    /**
     * Every lookup is required, so a layout missing one of these ids, or holding a view of the
     * wrong type, makes construction throw.
     */
    public RequisitionsFragment_ViewBinding(RequisitionsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.requisition_frag_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mUndoStatusVw = Utils.findRequiredView(source, R.id.req_undo_status_filter_rl, "field 'mUndoStatusVw'");
        target.mNoData = Utils.findRequiredView(source, R.id.req_empty_list_view, "field 'mNoData'");
        target.mUndoStatusTv = Utils.findRequiredViewAsType(source, R.id.req_undo_status_filter_tv, "field 'mUndoStatusTv'", TextView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.requisition_frag_swipe_to_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_data, "field 'mLoadingView'");
    }

    /**
     * Works only once: the target is cleared first, so a second call throws IllegalStateException,
     * and fragment code that touches these views after onDestroyView finds them null.
     */
    @Override
    public void unbind() {
        RequisitionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mUndoStatusVw = null;
        target.mNoData = null;
        target.mUndoStatusTv = null;
        target.mSwipeRefresh = null;
        target.mLoadingView = null;
    }
}
