/*
 * onCreate injects the session, service and repository through the application component, reads
 * the current user and fills the list from queryEntries, which applies the "request" extra as a
 * MessageFilter to local storage. When that extra was present, searchOnServer then replaces the
 * list and the adapter with the server's matches, each converted to a FeedEntry. A tap fetches the
 * tapped entry by id and opens DetailActivity with the first entry of the reply. Adapter clicks
 * are switched back on after a failed fetch and on every resume.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ContentResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter.FeedFilterAdapterTags;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stored feed entries opened from the filter screen: the entries that match the filter (extra
 * "request", searched on the server too); {@link MarkedListActivity} shows the marked ones.
 */
public class FilteredListActivity extends BaseActivity implements ViewIndexListener {

    @BindView(R.id.filedListRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loading_progress_bar)
    ProgressBar loading;

    @BindView(R.id.no_data_feed)
    LinearLayout noData;

    /**
     * Filled by the application component's inject call in onCreate; none of these fields is
     * usable before that.
     */
    public SessionManager dataManager;
    public FeedService feedService;
    public Context context;
    public FeedRepository feedDatabase;

    private FeedFilterAdapterTags adapter;
    private User user;
    /**
     * The list behind the current adapter; positions from onViewIndexSelected index into it, and
     * searchOnServer replaces it.
     */
    private List<FeedEntry> entries = new ArrayList<>();
    /**
     * Set only when the launch intent has a "request" extra, and whether it is set decides if the
     * server search runs.
     */
    private MessageFilter feedRequest;

    /** The stored entries the list shows first. */
    protected List<FeedEntry> queryEntries() {
        Intent intent = getIntent();

        // With a filter, the current user's token is put on it before the local query, so user
        // must be read before this call. Without a filter, the method returns the empty list the
        // field started with.
        if (intent.hasExtra("request")) {
            feedRequest = intent.getParcelableExtra("request");
            feedRequest.setToken(user.getToken());
            return feedDatabase.queryByFilter(feedRequest);
        }
        return entries;
    }

    private void setUpRecyclerView(final List<FeedEntry> lists) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedFilterAdapterTags(this, lists, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onViewIndexSelected(View view, final int position) {
        // position indexes entries, the current adapter's list. The reply's first entry is opened
        // with no clients and this position as the selected index.
        feedService.fetchFeedEntry(user, entries.get(position).getId(), new Callback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                DetailActivity.start(FilteredListActivity.this, response.getEntries().get(0), null, position, false);
            }

            @Override
            public void onError(Exception e) {
                // Clicks are switched back on here only on error; after a successful open,
                // onResume switches them on when the user returns.
                adapter.setClickEnabled(true);
                handleError(e);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filed_list);
        ButterKnife.bind(this);

        setTitle(getString(R.string.filtered_list_title));
        toolbar.setBackgroundColor(AppUtils.getCurrentPrimaryColor(getApplicationContext()));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrowback_24dp);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((DefaultApplication) getApplicationContext()).getAppComponent().inject(this);

        // This has to follow injection, because dataManager is null until the inject call above.
        user = dataManager.getCurrentUser();

        entries = queryEntries();

        setUpRecyclerView(entries);
        loading.setVisibility(View.GONE);
        // The empty state reflects the local query only; the server search may change it again.
        noData.setVisibility(entries.size() == 0 ? View.VISIBLE : View.GONE);

        if (feedRequest != null) {
            searchOnServer();
        }
    }

    private void searchOnServer() {
        // The spinner hidden in onCreate reappears while the server search runs.
        loading.setVisibility(View.VISIBLE);
        feedService.searchFeed(user, feedRequest, new Callback<ContentResponse>() {
            @Override
            public void onSuccess(ContentResponse response) {
                loading.setVisibility(View.GONE);
                // A null content list keeps the local results on screen; an empty list replaces
                // them and shows the empty state.
                if (response.getContent() == null) {
                    return;
                }
                List<FeedEntry> found = new ArrayList<>();
                for (MessageResponse message : response.getContent()) {
                    found.add(new FeedEntry(message));
                }
                entries = found;
                // A new adapter is set because entries now points at a new list;
                // onViewIndexSelected then reads the server entries by position.
                adapter = new FeedFilterAdapterTags(FilteredListActivity.this, entries, FilteredListActivity.this);
                mRecyclerView.setAdapter(adapter);
                noData.setVisibility(entries.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // An error only hides the spinner; the local results stay and nothing is reported.
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from the detail screen, clicks are switched back on and the rows redraw.
        if (adapter != null) {
            adapter.setClickEnabled(true);
            adapter.notifyDataSetChanged();
        }
    }
}
