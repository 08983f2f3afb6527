/*
 * Drives the feed list: it reads and filters entries through FeedRepository, requests fresh
 * entries from FeedService, reacts to item clicks and archive actions, and forwards screen-wide
 * actions to a FeedContract.FeedView. attachView stores the list view and also binds it into that
 * FeedView, and detachView clears both. Fetch callbacks may arrive after detach, so they check the
 * view for null. loadEntries must run before filterEntries, because filtering works on the
 * collection loadEntries caches.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.RepositoryCallback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.Callback;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.ActivityRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.messages.detail.FeedResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import io.realm.OrderedRealmCollection;

public class FeedsPresenterImpl extends PresenterHolder
    implements FeedsPresenter.Presenter {
  private final FeedRepository feedRepository;
  private final FeedService feedService;
  private final SessionManager sessionManager;
  private final FeedContract.FeedView feedView;
  private User user;
  private String appVersion;
  private FeedsPresenter.View view;
  /**
   * Set only by loadEntries; it stays null until then and is the base collection that
   * filterEntries narrows.
   */
  private OrderedRealmCollection<FeedEntry> feedEntries;

  public FeedsPresenterImpl(
      User user,
      FeedService feedService,
      FeedRepository feedRepository,
      SessionManager sessionManager,
      FeedContract.FeedView feedView) {
    this.feedService = feedService;
    this.user = user;
    // Set once here and sent as the app version in every request fetchEntries builds.
    this.appVersion = "9.7.5";
    this.feedRepository = feedRepository;
    this.sessionManager = sessionManager;
    this.feedView = feedView;
  }

  /**
   * Does nothing unless the entry has a descriptor that reports isVideo(); YouTube videos and
   * other videos go to different view methods.
   */
  private void openVideo(FeedEntry entry) {
    FileDescriptor file = entry.getVideoDescriptor();
    if (file != null && file.isVideo()) {
      if (file.isYoutubeVideo()) {
        this.view.showYoutubeVideo(file);
      } else this.view.showVideo(file);
    }
  }

  @Override
  public void refresh() {
    feedView.refresh();
  }

  @Override
  public void detachView() {
    super.detachView();
    this.feedView.detachView();
    this.view = null;
  }

  /**
   * Replaces the cached collection on every call, so later filterEntries calls work on this newest
   * query.
   */
  public OrderedRealmCollection<FeedEntry> loadEntries() {
    this.feedEntries = this.feedRepository.queryAll();
    return filterEntries(null);
  }

  public OrderedRealmCollection<FeedEntry> filterEntries(String filter) {
    return this.feedRepository.filterByKey(filter, this.feedEntries);
  }

  @Override
  public void archive(User user, FeedEntry entry, int index) {
    // feedView.setFiled runs right after the repository call is issued, without waiting for its
    // callback, so it happens whatever the result; the list row is refreshed only on success, at
    // the index captured here.
    this.feedRepository.updateFlagsByKey(
        user.getUserInternalKey(),
        entry.getId(),
        true,
        false,
        new RepositoryCallback() {
          @Override
          public void onSuccess() {
            view.onItemUpdated(index);
          }

          @Override
          public void onError(Throwable error) {}
        });
    feedView.setFiled(entry, user, true);
  }

  public void markAsRead(FeedEntry entry) {
    // Returns silently without an entry or user, because the save is keyed by the user's internal
    // key.
    if (entry == null || this.user == null) return;
    entry.setIsUnread(false);
    this.feedRepository.saveEntryWithKey(entry, this.user.getUserInternalKey(), null);
  }

  public void onItemClick(FeedEntry entry, int mode, int index) {
    if (this.view == null) return;
    if (entry == null) return;

    FeedEntry feedEntry = this.feedRepository.saveOrUpdate(entry);

    switch (mode) {
      case 0:
        if (feedEntry.getEnableDetail()) {
          // The unread check must come before markAsRead, which clears the flag. An unread entry
          // triggers refreshFeed, is then saved as read and shown; an already read entry is only
          // saved and shown.
          if (feedEntry.getIsUnread()) refreshFeed();
          markAsRead(feedEntry);
          this.view.showEntry(feedEntry, index);
        }
        break;
      case 1:
        feedView.markRead(feedEntry, this.user);
        break;
      case 2:
        feedView.reply(feedEntry, this.user, false);
        break;
      case 10:
        openVideo(feedEntry);
        break;
      case 11:
        feedView.toggleMark(feedEntry, this.user);
        break;
      default:
        break;
    }
  }

  @Override
  public void attachView(FeedsPresenter.View view) {
    this.view = view;
    feedView.bindView(view);
  }

  /**
   * Download all the FeedEntries from user.
   * @param type Type or Category to be retrieved.
   */
  public void fetchEntries(Integer type, Boolean showDialog) {
    // Return if user is not set
    if (this.user == null) return;

    // Return if type is not set
    if (type == null) return;

    // Taken from the request so that both callbacks see the type that was sent; e.g.
    // fetchEntries(1, true) gives requestType 1.
    final int requestType;

    ActivityRequest activityRequest = new ActivityRequest();
    activityRequest.setAppVersion(this.appVersion);
    activityRequest.setToken(this.user.getToken());
    activityRequest.setDateTime("");
    activityRequest.setType(type);

    requestType = activityRequest.getType();

    io.reactivex.disposables.Disposable disposable =
        this.feedService.fetchFeedEntry(
            this.user,
            activityRequest,
            new Callback<FeedResponse>() {
              @Override
              public void onSuccess(FeedResponse response) {
                if (view != null) view.showEntries(response.getEntries(), requestType);
              }

              @Override
              public void onError(Exception error) {
                if (view != null) {
                  view.showError(error, requestType, showDialog);

                  // A Volley NoConnectionError on request type 1 also triggers showNoConnection
                  // after the usual error display.
                  if (error != null
                      && error instanceof com.android.volley.NoConnectionError
                      && requestType == 1) view.showNoConnection();
                }
              }
            });
    getPresenter().add(disposable);
  }

  /** Delete all the FeedEntries from database */
  public void clearEntries() {
    this.feedRepository.clear();
  }

  @Override
  public void unarchive(User user, FeedEntry entry, int index) {
    // Follows the same pattern as archive: on success the row at the captured index is removed,
    // and feedView.setMarked is called at once, without waiting for the repository.
    this.feedRepository.unarchiveByKey(
        user.getUserInternalKey(),
        entry.getId(),
        true,
        false,
        new RepositoryCallback() {
          @Override
          public void onSuccess() {
            view.onItemRemoved(index);
          }

          @Override
          public void onError(Throwable error) {}
        });
    feedView.setMarked(entry, user,true);
  }

  @Override
  public boolean isValidId(String fileIdUrl) {
    // Returns false for null, empty or the literal "0"; e.g. "0" and "" give false, "15" gives
    // true.
    return !TextUtils.isEmpty(fileIdUrl) && !fileIdUrl.equals("0");
  }

  @Override
  public boolean isNotificationEnabled() {
    // Returns false without a user, since the session check needs one.
    if (user == null) return false;
    return this.sessionManager.isNotificationEnabled(this.user);
  }

  @Override
  public void retry() {
    feedView.retry();
  }

  public void refreshFeed() {
    if (this.user == null) return;
    this.feedService.refreshFeed(this.user);
  }
}
