/*
 * Reuses the parent filtered list with the marked-filter title, feeding it the entries that
 * feedDatabase.queryVisible() returns.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.os.Bundle;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import java.util.List;

/**
 * The marked entries: the filtered list over what the user marked.
 */
public class MarkedListActivity extends FilteredListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, so it is applied once the parent's setup has run.
        setTitle(getString(R.string.filter_feed_marked_filter));
    }

    @Override
    protected List<FeedEntry> queryEntries() {
        return feedDatabase.queryVisible();
    }
}
