package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details.EventDetailAdapter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.FeedsPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.RequisitionDetailsActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayback;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Details of a feed entry or event: body, attachments, answers and interactions.
 */
public class DetailActivity extends BaseActivity
    implements FeedDetailsContract.FeedDetailsView, FeedsPresenter.FeedActionListener {

  private static final String EXTRA_NEWS_ITEM = "EXTRA_NEWS_ITEM";
  private static final String EXTRA_CLIENTS = "EXTRA_CLIENTS";
  private static final String EXTRA_SELECTED_INDEX = "EXTRA_SELECTED_INDEX";
  private static final String EXTRA_SENT_MESSAGE = "EXTRA_SENT_MESSAGE";

  public UserProfileService userProfileService;

  public FeedEntryDetailsPresenter swipeHelper;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.loading_data_waiting_view)
  View mLoadingView;

  private FeedDetailsAdapter adapter;
  private NewsItem entry;
  private List<Client> clients;
  private int selectedIndex;

  public static void start(Context context, NewsItem entry, ArrayList<Client> clients, int selectedIndex, boolean sentMessage) {
    if (context == null || entry == null) return;

    Intent intent = new Intent(context, DetailActivity.class);
    intent.putExtra(EXTRA_NEWS_ITEM, Parcels.wrap(entry));
    if (clients != null) intent.putExtra(EXTRA_CLIENTS, Parcels.wrap(clients));
    intent.putExtra(EXTRA_SELECTED_INDEX, selectedIndex);
    intent.putExtra(EXTRA_SENT_MESSAGE, sentMessage);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feed_detail_activity);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    entry = Parcels.unwrap(intent.getParcelableExtra(EXTRA_NEWS_ITEM));
    clients = Parcels.unwrap(intent.getParcelableExtra(EXTRA_CLIENTS));
    selectedIndex = intent.getIntExtra(EXTRA_SELECTED_INDEX, -1);

    setTitle(getString(R.string.feed_fragment_action_bar_title));
    toolbar.setBackgroundColor(getPrimaryColor());
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setNavigationIcon(R.drawable.ic_arrowback_24dp);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    FeedDetailsComponentImpl.builder()
        .presenterModule(new PresenterModule(this))
        .feedDetailsModule(new FeedDetailsModule(entry, getCurrentUser()))
        .applicationComponent(getAppComponent())
        .build()
        .inject(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(getAdapter());

    swipeHelper.attachView(this);
    swipeHelper.reload();
  }

  // An event's details come from the server by its id, as EventDetailFragment asks the presenter for them.
  @Override
  protected void onResume() {
    super.onResume();
    if (entry instanceof Event) {
      swipeHelper.openFile(String.valueOf(entry.getId()));
    }
  }

  private FeedDetailsAdapter getAdapter() {
    if (adapter == null) {
      if (entry instanceof Event) {
        adapter = new EventDetailAdapter(this, selectedIndex, clients, swipeHelper, this);
      } else {
        adapter = new FeedDetailsAdapter(this, selectedIndex, clients, swipeHelper, this);
      }
    }
    return adapter;
  }

  private void refreshItems() {
    if (adapter != null) adapter.notifyDataSetChanged();
  }

  private void openFile(FileDescriptor file) {
    if (file != null && AppUtils.isNotEmpty(file.getFileUrl())) {
      AppUtils.openUrlDefault(this, file.getFileUrl());
    }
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
  protected void onDestroy() {
    if (swipeHelper != null) {
      swipeHelper.release();
      swipeHelper.detachView();
    }
    super.onDestroy();
  }

  @Override
  public void onItemClick(View view, int mode, int index) {
    swipeHelper.onItemClick(view, mode, index);
  }

  @Override
  public void onItemLongClick(View view, int index) {
  }

  @Override
  public void onViewIndexSelected(View view, int index) {
    swipeHelper.onItemClick(view, 0, index);
  }

  @Override
  public void showInteractionMessage(String answer, Boolean answered) {
    refreshItems();
  }

  @Override
  public void scrollTo(int idDocument) {
    ActivityLauncher.openDocDetail(this, idDocument);
  }

  @Override
  public void showMessage(String link, boolean inApp) {
    if (AppUtils.isNotEmpty(link)) ActivityLauncher.openLink(this, link, !inApp);
  }

  @Override
  public void onFileSelected(FileDescriptor file) {
    openFile(file);
  }

  @Override
  public void showWarning(Exception ex) {
    getAdapter().setMarkedOnly(false);
    handleError(ex);
  }

  @Override
  public void showEvent(Event event) {
    start(this, event, clients != null ? new ArrayList<>(clients) : null, selectedIndex, false);
  }

  @Override
  public void setLoading(boolean isLoading) {
    mLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showFile(FileDescriptor file) {
    openFile(file);
  }

  @Override
  public void shareFile(FileDescriptor file) {
    VideoPlayback.openVideo(this, file);
  }

  @Override
  public void saveFile(FileDescriptor file) {
    VideoPlayback.openYoutubeVideo(this, file);
  }

  @Override
  public void showLoading() {
    setLoading(true);
  }

  @Override
  public void showContent() {
    getAdapter().setMarkedOnly(false);
    refreshItems();
  }

  @Override
  public void showEmpty() {
    refreshItems();
  }

  @Override
  public void hideProgress() {
    getAdapter().setMarkedOnly(false);
  }

  @Override
  public void showLoadError(Exception exception) {
    setLoading(false);
    refreshItems();
    handleError(exception);
  }

  @Override
  public void showAlertDialog() {
    setLoading(false);
    refreshItems();
  }

  @Override
  public void showAnswerDialog() {
    refreshItems();
  }

  @Override
  public void showOptionsDialog() {
    refreshItems();
  }

  @Override
  public void showError2(Exception ex) {
    handleError(ex);
  }

  @Override
  public void showToast(String answer) {
    getAdapter().setMarkedOnly(true);
    swipeHelper.openLink(answer);
  }

  @Override
  public void showMenu(String[] images, int selected, View anchor) {
    if (images != null && selected >= 0 && selected < images.length) {
      AppUtils.openUrlDefault(this, images[selected]);
    }
  }

  @Override
  public void showError(Exception e) {
    handleError(e);
  }

  @Override
  public void showEntry(FeedEntry feedEntry) {
    RequisitionsFragment.openRequisitions(this, feedEntry, true);
  }

  @Override
  public void showSupport(Request support, FeedEntry feedEntry) {
    RequisitionDetailsActivity.start(this, support, null);
  }

  @Override
  public void onChannelSelected(DeliverChannel channel, FeedEntry feedEntry) {
    CreateSupportActivity.start(this, channel, feedEntry, false);
  }

  @Override
  public void showStudentName(String studentName) {
    String name = AppUtils.isNullOrEmpty(studentName)
        ? getString(R.string.error_no_clients_support_client) : studentName;
    showConfirmDialog(getString(R.string.error_no_clients_support_channel_feed, name), null);
  }

  @Override
  public void onDataLoaded() {
    refreshItems();
  }
}
