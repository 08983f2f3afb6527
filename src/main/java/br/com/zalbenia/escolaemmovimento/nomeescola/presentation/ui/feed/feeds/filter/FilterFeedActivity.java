/*
 * Collects feed filter choices and opens the filtered list with them. The rows of
 * FilterItemsAdapter report user input through filterListener. It writes the query and date range
 * straight into request and adds or removes entries in selectedTypes. The apply button runs
 * restartSession, which fills default text and a six-month range when none was chosen and sets the
 * tags and types. cancelNotifications then starts FilteredListActivity with request under the
 * "request" extra. selectedTypes is saved under "TYPES" on state save.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencyCacheService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.MessageFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter.FilterItemsAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter.ViewHolderTags;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.CodeListProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.FilterUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.async.ProcessingState;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity para filtrar o feed
 */
public class FilterFeedActivity
    extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener {

  public Context context;

  public FilterListener filterListener;

  public FeedRepository feedRepository;

  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.btn_filter_apply)
  Button btnAplyFilter;

  /**
   * Types ticked in the filter rows; addType does not check for duplicates, and removeType drops
   * only the first match.
   */
  ArrayList<String> selectedTypes = new ArrayList<String>();

  List<String> statusFilters = new ArrayList<>();

  /**
   * Static, so it is shared by all instances and overwritten on each onCreate; used to tint the
   * apply button.
   */
  private static int primaryColor2;

  /**
   * Built up over the whole screen session and not cleared after the list screen is started.
   */
  private MessageFilter request = new MessageFilter();

  private FilterItemsAdapter.FilterChangeListener tagListener;

  private ViewHolderTags.TagMarker viewHolderListener;

  private FilterItemsAdapter adapter;

  private Unbinder unbinder;

  private NewsDataService feedService;

  List<Integer> selectedIds = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.fragment_filter_feed);
    primaryColor2 = AppUtils.getCurrentPrimaryColor(this);

    unbinder = ButterKnife.bind(this);

    context = getApplicationContext();
    filterListener = new FilterListener() {
      @Override
      public void setQuery(String query) {
        request.setText(query);
      }

      @Override
      public void setDateRange(String start, String end) {
        // A null start clears the whole range, whatever end is.
        if (start == null) {
          request.setPeriodStart(null);
          request.setPeriodEnd(null);
          return;
        }
        // Day-first input is converted to ISO and padded to the first and last second of the day,
        // so both end days are included.
        request.setPeriodStart(DateUtils.convertDayFirstToIso(start) + " 00:00:00");
        request.setPeriodEnd(DateUtils.convertDayFirstToIso(end) + " 23:59:59");
      }

      @Override
      public void addType(String type) {
        selectedTypes.add(type);
      }

      @Override
      public void removeType(String type) {
        selectedTypes.remove(type);
      }
    };

    // Must run before the adapter is built below, because countFeeds reads feedRepository, which
    // this class never assigns.
    getAppComponent().inject(FilterFeedActivity.this);

    setTitle(getString(R.string.filtered_list_title));
    toolbar.setBackgroundColor(getPrimaryColor());
    toolbar.setTitleTextColor(Color.WHITE);

    setSupportActionBar(toolbar);

    btnAplyFilter.setBackground(
        ImageUtils.getTintedDrawable(R.drawable.dialog_filter_shape, primaryColor2, this));
    btnAplyFilter.setTextColor(getResources().getColor(R.color.white));
    btnAplyFilter.setOnClickListener((View v) -> {
      applyFilter(v);
    });

    // Replaces the initial empty list with the codes handed to the adapter.
    selectedIds = CodeListProvider.getCodes();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    feedService = new PendencyCacheService(this);

    // The adapter gets the pending count at creation; onResume refreshes it.
    adapter = new FilterItemsAdapter(this, selectedIds, tagListener, countFeeds(),
        filterListener, viewHolderListener);

    mRecyclerView.setAdapter(adapter);

    mRecyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, 1));
  }

  private void applyFilter(View v) {
    restartSession();
  }

  /**
   * Counts pending entries in the local repository; any exception is printed and the count falls
   * back to 0.
   */
  private long countFeeds() {
    long entries = 0;
    try {
      entries = feedRepository.queryPending().size();
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    return entries;
  }

  private void restartSession() {
    // Empty or null text becomes an empty string, so the request always carries a text value.
    if (TextUtils.isEmpty(request.getText())) {
      request.setText("");
    }

    // The default range applies only when neither bound is set: midnight six months ago through
    // the last second of today.
    if (request.getPeriodStart() == null && request.getPeriodEnd() == null) {
      String sixAgo = DateUtils.getSixMonthsAgoIso();
      String today = DateUtils.getTodayIso();

      request.setPeriodStart(sixAgo + " 00:00:00");
      request.setPeriodEnd(today + " 23:59:59");
    }

    // Each apply adds ARQUIVADA, PENDENCIA and MARCADA, by enum name, to statusFilters, which then
    // becomes the request's tags.
    statusFilters.add(ProcessingState.ARQUIVADA.name());
    statusFilters.add(ProcessingState.PENDENCIA.name());
    statusFilters.add(ProcessingState.MARCADA.name());


    request.setTags(statusFilters);

    // With no selected types the field is set to null, which makes cancelNotifications fill the
    // types itself.
    if (selectedTypes.size() > 0) {
      request.setTypes(selectedTypes);
      for (String string : selectedTypes) {
      }
    } else {
      request.setTypes(null);
    }

    cancelNotifications();

  }

  /**
   * Both branches start FilteredListActivity with request as the "request" extra; they differ only
   * in that a null type list is first replaced through FilterUtils.fillTypes.
   */
  private void cancelNotifications() {

    if (request.getTypes() != null) {
      Intent intent = new Intent(FilterFeedActivity.this,
          FilteredListActivity.class);

      intent.putExtra("request", request);

      startActivity(intent);

    } else {
      request = FilterUtils.fillTypes(request);


      Intent intent = new Intent(FilterFeedActivity.this, FilteredListActivity.class);

      intent.putExtra("request", request);
      startActivity(intent);

    }
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.filter_menu, menu);
    for (int i = 0; i < menu.size(); i++) {
      Drawable drawable = menu.getItem(i).getIcon();
      if (drawable != null) {
        // mutate keeps the white tint from reaching other users of the same drawable resource.
        drawable.mutate();
        drawable.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_ATOP);
      }
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The home item finishes the screen but still passes the event on to the superclass.
    if (item.getItemId() == R.id.action_home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
    selectedTypes = savedInstanceState.getStringArrayList("TYPES");
  }

  @Override
  public void onResume() {
    super.onResume();

    // Refreshes the pending count and redraws adapter positions 1 to 3 whenever the screen
    // returns.
    if (adapter != null) {
      adapter.setFilterId(countFeeds());
      adapter.notifyItemChanged(1);
      adapter.notifyItemChanged(2);
      adapter.notifyItemChanged(3);
    }
    Log.i("TAG", "onResume");
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // A null list is replaced with an empty one, so "TYPES" is always written.
    if (selectedTypes != null) {
      outState.putStringArrayList("TYPES", selectedTypes);
      Log.i("TAG", "onSaveInstanceState  " + selectedTypes.size());
    } else {
      this.selectedTypes = new ArrayList<>();
      outState.putStringArrayList("TYPES", selectedTypes);
    }

  }

  public interface FilterListener {
    void setQuery(String text);

    void setDateRange(String start, String end);

    void addType(String tag);

    void removeType(String tag);
  }
}
