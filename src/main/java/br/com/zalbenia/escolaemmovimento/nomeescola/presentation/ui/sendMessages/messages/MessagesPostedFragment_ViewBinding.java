/*
 * Binds the four views of `MessagesPostedFragment` by id from the inflated root and nulls them
 * again on unbind. `findRequiredView` fails when an id is missing from the layout.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesPostedFragment_ViewBinding implements Unbinder {
    private MessagesPostedFragment target;

    public MessagesPostedFragment_ViewBinding(MessagesPostedFragment target, View source) {
        this.target = target;

        // The `RecyclerView` and `SwipeRefreshLayout` lookups also check the view type, while the
        // empty-state and loading views are bound as plain `View`s.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.messages_posted_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.messages_posted_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mNoDataView = Utils.findRequiredView(source, R.id.no_data_container, "field 'mNoDataView'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.feed_loading_anim, "field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        MessagesPostedFragment target = this.target;
        // Since `target` is nulled right after this check, a second `unbind` throws
        // `IllegalStateException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mNoDataView = null;
        target.mLoadingView = null;
    }
}
