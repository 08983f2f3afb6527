/*
 * Binds FilterFeedActivity's recycler, toolbar and apply button from a root view, throwing when an
 * id is missing or the view has another type. unbind clears those three fields and target itself,
 * so a second unbind throws IllegalStateException instead of running again.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterFeedActivity_ViewBinding implements Unbinder {
    private FilterFeedActivity target;

    public FilterFeedActivity_ViewBinding(FilterFeedActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnAplyFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter_apply, "field 'btnAplyFilter'", Button.class);
    }

    @Override
    public void unbind() {
        FilterFeedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.btnAplyFilter = null;
    }
}
