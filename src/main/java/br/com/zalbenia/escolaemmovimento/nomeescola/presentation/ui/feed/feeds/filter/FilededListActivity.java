/*
 * Lists feed entries stored locally and opens the detail screen for the one tapped. onCreate binds
 * views, injects dependencies, reads the user and an optional MessageFilter extra, then loads all
 * entries from the feed repository into FeedFilterAdapterTags. The activity is its own
 * ViewIndexListener: a tap arrives with a position into feedEntries, the entry is fetched again
 * from the feed service, and DetailActivity starts only on success.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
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

public class FilededListActivity extends androidx.appcompat.app.AppCompatActivity implements ViewIndexListener {

  /**
   * Not assigned in this class; it has to be set by the injection in onCreate before any row is
   * tapped.
   */
  public FeedService feedService;

  public SessionManager repository;

  @BindView(R.id.filedListRecyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.loading_progress_bar)
  ProgressBar loading;

  @BindView(R.id.no_data_feed)
  LinearLayout noData;

  public FeedRepository feedRepository;

  public Context context;

  /**
   * Starts as an empty list so onResume's size check has a list even before loading; onCreate
   * replaces it with the repository result.
   */
  private List<FeedEntry> feedEntries = new ArrayList<>();

  private MessageFilter request;

  private User user;

  private FeedFilterAdapterTags adapter;

  /**
   * Builds a vertical list over the given entries, with the activity as both context and tap
   * listener of the adapter; each call adds another divider, and onCreate calls it once.
   */
  private void setupList(List<FeedEntry> feedEntries) {

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new FeedFilterAdapterTags(this, feedEntries, this);

    mRecyclerView.setAdapter(adapter);
    // 1 is DividerItemDecoration.VERTICAL, drawing a line between rows.
    mRecyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, 1));

  }

  @Override
  public void onViewIndexSelected(View v, final int position) {

    // position indexes feedEntries, so it must match the order the adapter shows.
    feedService.fetchFeedEntry(user,
        feedEntries.get(position).getId(), new Callback<FeedResponse>() {
          @Override
          public void onSuccess(FeedResponse response) {
            // Assumes the response holds at least one entry and that it is a FeedEntry; an empty
            // list throws on get(0).
            FeedEntry entry = (FeedEntry) response.getEntries().get(0);
            DetailActivity.start(FilededListActivity.this,
                entry,
                null,
                position,
                false);
          }

          // A failed fetch is dropped, so the tap has no visible effect.
          @Override
          public void onError(Exception error) {
          }
        });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_filed_list);
    ButterKnife.bind(this);

    Intent intent = getIntent();

    setTitle(getString(R.string.filed_feed));
    toolbar.setBackgroundColor(AppUtils.getCurrentPrimaryColor(getApplicationContext()));
    toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));


    toolbar.setNavigationIcon(R.drawable.ic_arrowback_24dp);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Created only to read the user; it is never attached to this activity.
    BaseFragment fragment = new BaseFragment();
    // The application context must be a DefaultApplication; injection happens here, before
    // feedRepository is read below.
    context = getApplicationContext();
    ((DefaultApplication) context).getAppComponent().inject(this);

    loading.setVisibility(View.VISIBLE);

    user = fragment.getUser();

    // The filter extra is optional; when present it receives the user's token, so user must be
    // non-null at this point.
    if (intent.hasExtra("request")) {
      request = intent.getParcelableExtra("request");
      request.setToken(user.getToken());
    }

    noData.setVisibility(View.GONE);

    feedEntries = feedRepository.queryAllEntries();
    setupList(feedEntries);
    loading.setVisibility(View.INVISIBLE);

    if (feedEntries.size() == 0) {

      noData.setVisibility(View.VISIBLE);
    }

    // An empty result shows the no-data view and a long toast with the communication failure
    // message.
    if (feedEntries == null || feedEntries.size() == 0) {
      loading.setVisibility(View.GONE);
      noData.setVisibility(View.VISIBLE);
      Toast.makeText(getApplicationContext(), R.string.commuication_failure, Toast.LENGTH_LONG)
          .show();

    }

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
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

    // adapter is null only if onCreate did not reach setupList; otherwise clicks are re-enabled
    // and every row is redrawn each time the screen returns.
    if (adapter != null) {

      adapter.setClickEnabled(true);
      adapter.notifyDataSetChanged();

    }

    if (feedEntries.size() == 0) {
      noData.setVisibility(View.VISIBLE);

    }

  }
}
