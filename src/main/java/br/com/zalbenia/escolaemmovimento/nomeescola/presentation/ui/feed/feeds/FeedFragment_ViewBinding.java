/*
 * Binds FeedFragment's four view fields from a root view. The constructor looks up each id and
 * assigns it, throwing if a view is missing or has the wrong type, and unbind sets those fields
 * back to null. unbind may run only once; a second call throws IllegalStateException because
 * target is already cleared. FeedFragment depends on these nulls, since stopLoading checks
 * mSwipeRefresh to skip work once the views are gone.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeedFragment_ViewBinding implements Unbinder {
    private FeedFragment target;

    public FeedFragment_ViewBinding(FeedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.feed_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mNoData = Utils.findRequiredView(source, R.id.no_data_container, "field 'mNoData'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.feed_loading_anim, "field 'mLoadingView'");
    }

    @Override
    public void unbind() {
        FeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mNoData = null;
        target.mLoadingView = null;
    }
}
