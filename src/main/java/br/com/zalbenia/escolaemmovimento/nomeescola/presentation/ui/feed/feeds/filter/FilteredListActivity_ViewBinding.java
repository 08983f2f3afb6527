/*
 * Binds four views of a FilteredListActivity from a source view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType fails at once when a view is missing or has another type. unbind must be
 * called at most once: it nulls the stored target first, so a second call throws, then nulls each
 * bound field.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilteredListActivity_ViewBinding implements Unbinder {
    private FilteredListActivity target;

    public FilteredListActivity_ViewBinding(FilteredListActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the error that is raised when the id is not in the
        // layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filedListRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loading'", ProgressBar.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data_feed, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FilteredListActivity target = this.target;
        // The target is null only after an earlier unbind, so this guard turns a repeated unbind
        // into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.loading = null;
        target.noData = null;
    }
}
