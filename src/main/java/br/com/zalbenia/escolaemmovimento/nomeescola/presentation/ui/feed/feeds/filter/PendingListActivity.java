/*
 * Lists the entries that FeedRepository.queryPending returns and opens the detail screen for a
 * tapped one. onCreate binds views with ButterKnife, styles the toolbar and has the application
 * component fill the four public fields. It then loads the pending entries on the calling thread
 * and hands them to FeedFilterAdapterTags. The activity is the adapter's ViewIndexListener, and
 * the shared entries list is what adapter positions index into.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter.FeedFilterAdapterTags;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PendingListActivity extends AppCompatActivity implements ViewIndexListener {

    @BindView(R.id.filedListRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loading_progress_bar)
    ProgressBar loading;

    @BindView(R.id.no_data_feed)
    LinearLayout noData;

    /**
     * Public so the injector can assign them; they are set by the inject call in onCreate.
     */
    public SessionManager dataStore;
    public FeedService feedService;
    public Context appContext;
    public FeedRepository feedEntryDao;

    private FeedFilterAdapterTags adapter;
    private User user;
    /**
     * Replaced in onCreate by the queryPending result; onResume and taps read it.
     */
    private List<FeedEntry> entries = new ArrayList<>();
    /**
     * Set only when the launching intent has a "request" extra, with the user's token copied in.
     */
    private MessageFilter feedRequest;


    /**
     * Each call installs a new layout manager and adapter, passing this as both context and click
     * listener.
     */
    private void setUpRecyclerView(final List<FeedEntry> lists) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FeedFilterAdapterTags(this, lists, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void onViewIndexSelected(View view, final int position) {
        // Only the tapped entry's id is sent; the entry shown in detail comes from the response.
        feedService.fetchFeedEntry(user, entries.get(position).getId(), new Callback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                // Uses the first entry of the response, so the response must hold at least one.
                FeedEntry feedEntry = response.getEntries().get(0);
                DetailActivity.start(PendingListActivity.this, feedEntry, null, position, false);
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filed_list);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        setTitle(getString(R.string.pending_feed));

        toolbar.setBackgroundColor(AppUtils.getCurrentPrimaryColor(getApplicationContext()));
        toolbar.setTitleTextColor(ContextCompat.getColor(PendingListActivity.this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrowback_24dp);
        setSupportActionBar(toolbar);
        // Read after setSupportActionBar so it refers to this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created only to read the current user via getUser; it is never attached.
        BaseFragment baseFragment = new BaseFragment();
        // Assigned before injection because inject needs it cast to DefaultApplication; injection
        // then overwrites it with the provider's Context.
        appContext = getApplicationContext();

        // Fills the injected fields (dataStore, feedService, appContext, feedEntryDao)
        ((DefaultApplication) appContext).getAppComponent().inject(this);

        loading.setVisibility(View.VISIBLE);

        user = baseFragment.getUser();

        if (intent.hasExtra("request")) {
            feedRequest = intent.getParcelableExtra("request");
            feedRequest.setToken(user.getToken());
        }


        noData.setVisibility(View.GONE);

        // Runs synchronously, so the progress bar shown above is hidden again within this call.
        entries = feedEntryDao.queryPending();

        setUpRecyclerView(entries);

        loading.setVisibility(View.INVISIBLE);

        if (entries.size() == 0) {
            noData.setVisibility(View.VISIBLE);
        }

        // For an empty result the progress bar is also removed from layout, and a long toast shows
        // commuication_failure.
        if (entries == null || entries.size() == 0) {

            loading.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), R.string.commuication_failure, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and just closes the screen.
            case android.R.id.home:

                finish();

                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public void onResume() {

        super.onResume();

        if (adapter != null) {

            // Turns clicks back on for the current adapter before the list is rebuilt below.
            adapter.setClickEnabled(true);
            adapter.notifyDataSetChanged();

        }

        if (entries.size() == 0) {

            noData.setVisibility(View.VISIBLE);

        }

        // Rebuilds the adapter from the same in-memory entries, so returning here does not query
        // FeedRepository again.
        setUpRecyclerView(entries);


    }

}
