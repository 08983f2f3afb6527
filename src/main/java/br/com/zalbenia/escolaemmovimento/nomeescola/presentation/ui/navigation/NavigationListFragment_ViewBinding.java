/*
 * ButterKnife binding for NavigationListFragment. The constructor finds the recycler view and the
 * no-data view in the inflated layout and assigns them to the fragment, failing if either id is
 * missing. unbind clears both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationListFragment_ViewBinding implements Unbinder {
    private NavigationListFragment target;

    public NavigationListFragment_ViewBinding(NavigationListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataView = Utils.findRequiredView(source, R.id.navigation_no_data_view, "field 'mNoDataView'");
    }

    @Override
    public void unbind() {
        NavigationListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoDataView = null;
    }
}
