/*
 * Shows the user's pending items in a swipe-to-refresh list. On resume it first draws whatever the
 * cache service already holds, then asks the service for items newer than a stored timestamp. The
 * fragment serves as both the success listener and the error callback. A successful response
 * redraws from the cache rather than from the list it received. The pendencies and rows lists stay
 * index-aligned, so a tapped row position maps back to its NewsEntry. The cache is cleared on
 * pause, and views are unbound when the view is destroyed.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.pending.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.constants.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencyCacheService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.PendencyIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.adapter.PendingFeedAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The pendencies: invitations and messages still waiting for the user's answer.
 */
public class PendingFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, ViewIndexListener, Response.Listener<List<NewsEntry>>,
    ExceptionCallback {

  @BindView(R.id.feed_recycler_view)
  public RecyclerView mRecyclerView;

  @BindView(R.id.feed_swipe_refresh)
  public SwipeRefreshLayout mSwipeRefresh;

  @BindView(R.id.no_data_container)
  public View mNoData;

  @BindView(R.id.feed_loading_anim)
  public View mLoadingView;

  private Unbinder unbinder;
  private NewsDataService pendencyService;
  private PendingFeedAdapter adapter;
  /**
   * This holds the last list loaded from the cache. It is replaced as a whole on each
   * showPendencies call, and tap handling indexes into it.
   */
  private List<NewsEntry> pendencies = new ArrayList<>();
  /**
   * This list is shared with the adapter by reference. It is therefore cleared and refilled in
   * place, never reassigned, so the adapter always sees the current rows.
   */
  private final List<FeedEntry> rows = new ArrayList<>();

  /** The pendency as a row of the list: an invitation shows its event's title, description and start. */
  private static FeedEntry toRow(NewsEntry pendency) {
    // Precondition: each item is either a FeedEntry, which is used as it is, or an Event, which is
    // copied into a new row. Any other type fails the cast below.
    if (pendency.getNewsItem() instanceof FeedEntry) return (FeedEntry) pendency.getNewsItem();

    Event event = (Event) pendency.getNewsItem();
    FeedEntry row = new FeedEntry();
    row.setType(event.getType());
    row.setTitle(event.getTitle());
    row.setDescription(event.getDescription());
    // The event's initial date is formatted with the pattern shown, and the resulting string
    // becomes the row's entry date.
    row.setEntryDate(DateUtils.formatDate(event.getInitialDate(), "yyyy-MM-dd'T'HH:mm:ss"));
    return row;
  }

  private void showPendencies() {
    // Callbacks can arrive after onDestroyView, when unbind has set mRecyclerView to null, so
    // drawing is skipped in that case.
    if (isUnavailable() || mRecyclerView == null) return;

    try {
      pendencies = pendencyService.loadUserItems(getUser(), AppConstants.PENDENCIES_KEY);
    } catch (Exception e) {
      pendencies = new ArrayList<>();
    }
    rows.clear();
    // One row is built per pendency, in the same order, so index i in rows and in pendencies
    // always refers to the same item.
    for (NewsEntry pendency : pendencies) rows.add(toRow(pendency));
    adapter.notifyDataSetChanged();
    mNoData.setVisibility(pendencies.isEmpty() ? View.VISIBLE : View.GONE);
  }

  private void requestPendencies() {
    // The since-timestamp is read from the session preferences for this user. Passing this twice
    // routes both the result and any failure back to this fragment.
    pendencyService.fetchItemsSince(getUser(),
        getSessionManager().getTimestampPreference(getUser(), AppConstants.PENDENCY_PREFERENCES,
            AppConstants.PENDENCY_TIMESTAMP),
        this, this);
  }

  private void stopLoading() {
    // After unbind the bound views are null, so a late network callback stops here and touches
    // nothing.
    if (mSwipeRefresh == null) return;

    mSwipeRefresh.setRefreshing(false);
    mLoadingView.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    final View rootView = inflater.inflate(R.layout.feed_fragment, container, false);
    // Binding has to happen before any @BindView field below is used.
    unbinder = ButterKnife.bind(this, rootView);

    pendencyService = new PendencyCacheService(getActivity());
    // The adapter receives the shared rows list and this fragment as its index listener, which is
    // how taps reach onViewIndexSelected.
    adapter = new PendingFeedAdapter(getActivity(), rows, this);

    mSwipeRefresh.setOnRefreshListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(adapter);

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    showPendencies();
    adapter.setClickEnabled(true);
    // The loading animation shows only when the cache gave no rows. For example, a first visit
    // with an empty cache shows it until onResponse or onExceptionResponse calls stopLoading.
    mLoadingView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    requestPendencies();
    // The background PendencyIntentService is started only through the host listener, and only
    // when one is attached.
    if (listener != null) listener.startIntentService(PendencyIntentService.class);
  }

  @Override
  public void onPause() {
    // The cache is dropped on each pause, so the next resume reloads it through the service.
    pendencyService.clearCache();
    super.onPause();
  }

  @Override
  public void onRefresh() {
    requestPendencies();
  }

  @Override
  public void onResponse(List<NewsEntry> response) {
    // The response list itself is ignored. showPendencies reads the fresh data back from the cache
    // service.
    stopLoading();
    showPendencies();
  }

  @Override
  public void onExceptionResponse(Exception exception) {
    stopLoading();
    if (listener != null) listener.showError(exception);
  }

  @Override
  public void onViewIndexSelected(View view, int index) {
    // The row index is used directly on pendencies, which is valid because showPendencies builds
    // rows in the same order.
    DetailActivity.start(getActivity(), pendencies.get(index).getNewsItem(), null, index, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      // The null check covers the case where onCreateView never ran. After this call, the
      // view-null guards above stop any late callbacks.
      unbinder.unbind();
    }
  }
}
