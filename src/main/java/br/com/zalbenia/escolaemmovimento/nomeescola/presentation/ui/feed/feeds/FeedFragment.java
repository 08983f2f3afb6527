/*
 * Wires a RecyclerView of feed entries to FeedsPresenter. onCreateView injects the presenters and
 * repository, attaches this fragment as the view and loads stored entries, while onResume and
 * pull-to-refresh ask for page 1 again. Every data callback ends in showLocalEntries, which takes
 * the presenter's entries for the chosen student, narrows them by the search text and gives them
 * to the adapter; that is the only place the adapter gets data. Clicks and swipes map adapter
 * positions back to entries and go to the presenter, which answers through the View callbacks.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.FeedIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.fragments.BaseFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details.DetailActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.main.MainTabActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayback;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.button.FeedFilterButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.Case;
import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed: the user's messages by type, with a per-student filter, local search and swipe to archive or mark.
 */
public class FeedFragment extends BaseFragment
    implements FeedsPresenter.View, FeedsPresenter.FeedActionListener, SwipeRefreshLayout.OnRefreshListener,
    SwipeToDeleteCallback.SwipeActions {

  /**
   * Injected by FeedComponent in onCreateView, as are the two presenters below; all three are null
   * before that.
   */
  public FeedRepository database;

  public FeedsPresenter.Presenter feedPresenter;

  public LoginContract.LoginPresenter clientPresenter;

  @BindView(R.id.feed_recycler_view)
  public RecyclerView mRecyclerView;

  @BindView(R.id.feed_swipe_refresh)
  public SwipeRefreshLayout mSwipeRefresh;

  @BindView(R.id.no_data_container)
  public View mNoData;

  @BindView(R.id.feed_loading_anim)
  public View mLoadingView;

  private Unbinder unbinder;
  private FeedAdapter adapter;
  private List<Client> clients;
  /**
   * Client id taken from a FeedFilterButton; null until one is picked, and passed as is to
   * filterEntries.
   */
  private String studentFilter;
  /**
   * Text from onMessage; empty or null applies no text filter.
   */
  private String searchQuery;

  /**
   * Built lazily on first use and reads feedPresenter, so it needs the injection in onCreateView
   * to have run. The notification flag is read only once, when the adapter is created.
   */
  private FeedAdapter getAdapter() {
    if (adapter == null) {
      adapter = new FeedAdapter(getActivity(), feedPresenter.isNotificationEnabled(), getUser(), this);
    }
    return adapter;
  }

  private FeedEntry getEntryAt(int position) {
    // Shifts adapter positions by one when row 0 has view type -20: with such a row, position 3
    // maps to entry 2; without it, position 3 maps to entry 3.
    int headerCount = getAdapter().getItemCount() > 0 && getAdapter().getItemViewType(0) == -20 ? 1 : 0;
    return getAdapter().getEntry(position - headerCount);
  }

  private void showLocalEntries() {
    // Skipped when the fragment is unavailable or its views are unbound, since the recycler and
    // mNoData are used below.
    if (isUnavailable() || mRecyclerView == null) return;

    OrderedRealmCollection<FeedEntry> entries = feedPresenter.filterEntries(studentFilter);
    // The search is a Realm query on the filtered results, matching title or description
    // containing the text, case-insensitive. A null result from filterEntries skips the search and
    // reaches setData as null.
    if (entries != null && !TextUtils.isEmpty(searchQuery)) {
      entries = entries.where()
          .beginGroup()
          .contains("title", searchQuery, Case.INSENSITIVE)
          .or()
          .contains("description", searchQuery, Case.INSENSITIVE)
          .endGroup()
          .findAll();
    }
    getAdapter().setData(entries);
    // The empty-state view shows exactly when the adapter has no entries after setData.
    mNoData.setVisibility(getAdapter().hasEntries() ? View.GONE : View.VISIBLE);
  }

  private void stopLoading() {
    // unbind sets mSwipeRefresh to null, so callbacks that arrive after onDestroyView do nothing
    // here.
    if (mSwipeRefresh == null) return;

    mSwipeRefresh.setRefreshing(false);
    mLoadingView.setVisibility(View.GONE);
    getAdapter().setFooterVisible(false);
  }

  /**
   * Works before or after the views exist: the list is kept for onCreateView, and an adapter that
   * already exists gets it at once.
   */
  public void setClients(List<Client> clients) {
    this.clients = clients;
    if (adapter != null) adapter.setClients(clients);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    final View rootView = inflater.inflate(R.layout.feed_fragment, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    setDialogOpen(true);
    setActive(true);

    // Injection has to come before getAdapter below, which reads feedPresenter.
    FeedComponent.builder()
        .presenterModule(new PresenterModule(getActivity()))
        .feedModule(new FeedModule(getUser()))
        .appComponent(getToolbarHelper())
        .build()
        .inject(this);

    mSwipeRefresh.setOnRefreshListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(getAdapter());
    // Both directions are allowed here; getSwipeDirection narrows this per row, so only FeedHolder
    // rows move.
    new ItemTouchHelper(new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
        .attachToRecyclerView(mRecyclerView);

    // the screen may hold its clients already (the school's configuration loaded before this fragment was made)
    if (clients == null && getActivity() instanceof MainTabActivity) clients = ((MainTabActivity) getActivity()).getClients();
    if (clients != null) getAdapter().setClients(clients);

    // Attached before loading, so callbacks raised during the load reach this fragment;
    // showLocalEntries then draws what is stored whether or not a callback comes.
    feedPresenter.attachView(this);
    feedPresenter.loadEntries();
    showLocalEntries();

    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();

    // An empty adapter shows the full-screen loading view and passes true as fetchEntries' second
    // argument; with entries on screen it passes false.
    boolean empty = !getAdapter().hasEntries();
    mLoadingView.setVisibility(empty ? View.VISIBLE : View.GONE);
    feedPresenter.refresh();
    feedPresenter.fetchEntries(1, empty);
    // With no listener, FeedIntentService is not started.
    if (listener != null) listener.startIntentService(FeedIntentService.class);
  }

  @Override
  public void onRefresh() {
    feedPresenter.refresh();
    feedPresenter.fetchEntries(1, true);
  }

  @Override
  public void onMessage(String message) {
    // Before injection feedPresenter is null, so the text is only stored and is applied at the
    // next redraw.
    searchQuery = message;
    if (feedPresenter != null) showLocalEntries();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter_support && getActivity() != null) {
      startActivity(new Intent(getActivity(), FilterFeedActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached before unbind clears the bound views.
    feedPresenter.detachView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onItemClick(View view, int mode, int position) {
    // A null entry means the click is not forwarded.
    FeedEntry entry = getEntryAt(position);
    if (entry != null) feedPresenter.onItemClick(entry, mode, position);
  }

  @Override
  public void onItemLongClick(View view, int position) {
  }

  @Override
  public void onViewIndexSelected(View view, int index) {
    // Only a FeedFilterButton that carries a client changes the filter; its id replaces the
    // previous one and the list redraws.
    if (view instanceof FeedFilterButton && ((FeedFilterButton) view).getClient() != null) {
      studentFilter = ((FeedFilterButton) view).getClient().getId();
      showLocalEntries();
    }
  }

  @Override
  public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return viewHolder instanceof FeedAdapter.FeedHolder ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
  }

  @Override
  public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    FeedEntry entry = getEntryAt(position);
    // No entry at this position: the row is redrawn so the swiped view returns to its place.
    if (entry == null) {
      getAdapter().notifyItemChanged(position);
    } else if (direction == ItemTouchHelper.LEFT) {
      feedPresenter.archive(getUser(), entry, position);
    } else {
      feedPresenter.unarchive(getUser(), entry, position);
    }
  }

  @Override
  public void showEntry(FeedEntry entry, Integer position) {
    // A copy of the clients goes to DetailActivity, and a null position becomes -1.
    DetailActivity.start(getActivity(), entry, clients != null ? new ArrayList<>(clients) : null,
        position != null ? position : -1, false);
  }

  @Override
  public void showError(Exception exception, int requestType, Boolean showDialog) {
    stopLoading();
    // Loading always stops; a dialog appears only when showDialog is exactly TRUE (null counts as
    // false) and a listener exists.
    if (Boolean.TRUE.equals(showDialog) && listener != null) listener.showError(exception);
  }

  @Override
  public void showNoConnection() {
    stopLoading();
    if (listener != null) listener.showMessage(getString(R.string.dialog_message_no_connection));
  }

  @Override
  public void showEntries(List<FeedEntry> entries, int requestType) {
    stopLoading();
    // The list is rebuilt from stored entries, not from the entries argument: the presenter
    // reloads and showLocalEntries redraws.
    feedPresenter.loadEntries();
    showLocalEntries();
  }

  @Override
  public void showVideo(FileDescriptor file) {
    VideoPlayback.openVideo(getActivity(), file);
  }

  @Override
  public void showYoutubeVideo(FileDescriptor file) {
    VideoPlayback.openYoutubeVideo(getActivity(), file);
  }

  @Override
  public void onItemUpdated(int index) {
    // Updates and removals redraw the whole filtered list rather than one row, so index is not
    // needed.
    showLocalEntries();
  }

  @Override
  public void onItemRemoved(int index) {
    showLocalEntries();
  }

  @Override
  public void onDataLoaded() {
    showLocalEntries();
  }

  @Override
  public void showError(Exception e) {
    if (listener != null) listener.showError(e);
  }
}
