/*
 * Hosts an EventDetailFragment for a feed entry passed in the launch intent, together with the
 * client list and a selected index. onCreate unwraps the extras, builds the feed-details component
 * that injects swipeHelper, and hands that presenter, index and clients to the fragment.
 * onPostCreate attaches this activity as the presenter's view and reloads, and onDestroy releases
 * and detaches it. The view callbacks mostly redraw the fragment's adapter, toggle its marked-only
 * mode, report errors or open files, links and videos. showEvent relaunches this same activity for
 * another event.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Client;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.calendar.details.EventDetailFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.navigation.ActivityLauncher;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.video.VideoPlayback;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Details of a feed entry or event: body, attachments, answers and interactions, shown by an {@link EventDetailFragment}
 * (an event's details come from the server by its id).
 */
public class DetailActivity extends BaseActivityFragment implements FeedDetailsContract.FeedDetailsView {

  /**
   * start writes these keys; onCreate reads back the entry, the clients and the index.
   */
  private static final String EXTRA_NEWS_ITEM = "EXTRA_NEWS_ITEM";
  private static final String EXTRA_CLIENTS = "EXTRA_CLIENTS";
  private static final String EXTRA_SELECTED_INDEX = "EXTRA_SELECTED_INDEX";
  private static final String EXTRA_SENT_MESSAGE = "EXTRA_SENT_MESSAGE";

  /**
   * Assigned by the component's inject call in onCreate and then given to the fragment as its
   * presenter, so both work with the same instance.
   */
  public FeedEntryDetailsPresenter swipeHelper;

  private EventDetailFragment fragment;
  private NewsItem entry;
  private List<Client> clients;
  private int selectedIndex;

  /**
   * Does nothing when context or entry is null. Entry and clients travel as Parceler wrappers, and
   * a null clients list is left out of the intent.
   */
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
    setContentView(R.layout.fragment_container_activity);

    Intent intent = getIntent();
    entry = Parcels.unwrap(intent.getParcelableExtra(EXTRA_NEWS_ITEM));
    clients = Parcels.unwrap(intent.getParcelableExtra(EXTRA_CLIENTS));
    // -1 when the extra is missing.
    selectedIndex = intent.getIntExtra(EXTRA_SELECTED_INDEX, -1);

    setupToolbar(getString(R.string.feed_fragment_action_bar_title), (Toolbar) findViewById(R.id.toolbar), false);

    // Injection has to finish before the fragment is built below, because the fragment receives
    // swipeHelper by reference at that point.
    FeedDetailsComponentImpl.builder()
        .presenterModule(new PresenterModule(this))
        .feedDetailsModule(new FeedDetailsModule(entry, getCurrentUser()))
        .applicationComponent(getAppComponent())
        .build()
        .inject(this);

    fragment = new EventDetailFragment();
    // The fragment's fields are set directly, before addFragment hands it to the container.
    fragment.presenter = swipeHelper;
    fragment.selectedIndex = selectedIndex;
    fragment.clients = clients;
    // Only Event entries pass their id, converted with String.valueOf.
    if (entry instanceof Event) fragment.setEventId(String.valueOf(entry.getId()));
    addFragment(fragment, R.id.main_activity_fragment_container);
  }

  // The presenter talks to the fragment's list and loading view, which stand once the activity has started.
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    swipeHelper.attachView(this);
    swipeHelper.reload();
  }

  /**
   * Not cached: each call asks the fragment, so whatever adapter the fragment currently holds is
   * the one used.
   */
  private FeedDetailsAdapter getAdapter() {
    return fragment.getAdapter();
  }

  private void refreshItems() {
    getAdapter().notifyDataSetChanged();
  }

  /**
   * A null descriptor or an empty URL is ignored with no feedback; otherwise the URL goes to the
   * default handler.
   */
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
    // swipeHelper stays null if onCreate never reached the inject call, and then there is nothing
    // to release.
    if (swipeHelper != null) {
      swipeHelper.release();
      swipeHelper.detachView();
    }
    super.onDestroy();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void showInteractionMessage(String answer, Boolean answered) {
    refreshItems();
  }

  @Override
  public void scrollTo(int idDocument) {
    // Opens the document detail screen for the given id instead of moving within this list.
    ActivityLauncher.openDocDetail(this, idDocument);
  }

  @Override
  public void showMessage(String link, boolean inApp) {
    // inApp is inverted for openLink's third argument; an empty link does nothing.
    if (AppUtils.isNotEmpty(link)) ActivityLauncher.openLink(this, link, !inApp);
  }

  @Override
  public void onFileSelected(FileDescriptor file) {
    openFile(file);
  }

  @Override
  public void showWarning(Exception ex) {
    // Marked-only mode is turned off before the error is handled.
    getAdapter().setMarkedOnly(false);
    handleError(ex);
  }

  @Override
  public void showEvent(Event event) {
    // Starts another instance of this activity for the event, passing a copy of the clients and
    // the same selected index, with sentMessage false.
    start(this, event, clients != null ? new ArrayList<>(clients) : null, selectedIndex, false);
  }

  @Override
  public void setLoading(boolean isLoading) {
    fragment.setLoading(isLoading);
  }

  @Override
  public void showFile(FileDescriptor file) {
    openFile(file);
  }

  /**
   * The file actions go to the players: shareFile opens the file with openVideo, and saveFile
   * opens it with openYoutubeVideo.
   */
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
    // showContent, showWarning and hideProgress all set marked-only mode off; showToast is the
    // only callback that sets it on.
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
    // Loading stops and the list redraws before the error is handled, so the items the adapter
    // still holds stay on screen.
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
    // Marked-only mode is switched on and the answer string is handed back to the presenter's
    // openLink.
    getAdapter().setMarkedOnly(true);
    swipeHelper.openLink(answer);
  }

  @Override
  public void showMenu(String[] images, int selected, View anchor) {
    // Bounds check on selected: with 3 images only 0, 1 and 2 open a URL, while -1 or 3 do
    // nothing.
    if (images != null && selected >= 0 && selected < images.length) {
      AppUtils.openUrlDefault(this, images[selected]);
    }
  }

  @Override
  public void onDataLoaded() {
    refreshItems();
  }
}
