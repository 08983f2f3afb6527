/*
 * Binds the fragment's list, empty-state view and swipe-to-refresh layout by id from the inflated
 * layout, and clears them on unbind. The empty view is kept as a plain View, while the other two
 * are cast to their widget types. A missing view fails during binding.
 * PermissionsFragment.onCreateView keeps the returned Unbinder.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;

public final class PermissionsFragment_ViewBinding implements Unbinder {
    private PermissionsFragment target;

    public PermissionsFragment_ViewBinding(PermissionsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataView = butterknife.internal.Utils.findRequiredView(source, R.id.entrance_permission_no_data, "field 'mNoDataView'");
        target.mSwipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.entrance_permission_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PermissionsFragment target = this.target;
        // A second unbind throws because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoDataView = null;
        target.mSwipeRefreshLayout = null;
    }
}
