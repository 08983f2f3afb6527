/*
 * Forwards the interactions on a feed entry to an interaction presenter, and relays that
 * presenter's callbacks to the attached screen. attachView registers this object as the
 * interaction presenter's view, and detachView clears both links; any callback that arrives with
 * no screen attached is dropped. reply stores the entry so that showChannel can hand it to the
 * screen when the reply's target is resolved. The toggle methods compute the new state from the
 * entry's current flag before sending it on.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;

/**
 * Sends the interactions of a feed entry (open, like, mark, archive, reply) and reports their results to the view.
 */
public class FeedPresenter implements FeedContract.FeedView, FeedInteractionContract.View2 {

  private final FeedInteractionContract.Presenter interactionPresenter;
  private final User user;
  private FeedContract.FeedPresenterView view;
  private FeedContract.OnRefreshListener reloadListener;
  /**
   * Set only by reply and read by showChannel; it stays null until the first reply, and the screen
   * then receives a null entry.
   */
  private FeedEntry currentEntry;

  public FeedPresenter(
      FeedInteractionContract.Presenter interactionPresenter,
      User user,
      LoginContract.LoginPresenter clientPresenter) {
    this.interactionPresenter = interactionPresenter;
    this.user = user;
  }

  @Override
  public void attachView(FeedContract.FeedPresenterView view) {
    this.view = view;
    // From this point the interaction presenter's results such as showChannel, onSuccess and
    // onEntryUpdated come back to this object.
    interactionPresenter.setView(this);
  }

  @Override
  public void bindView(FeedContract.FeedPresenterView view) {
    attachView(view);
  }

  @Override
  public void detachView() {
    this.view = null;
    // Clears the back reference as well, so the interaction presenter stops calling into a
    // detached screen.
    interactionPresenter.setView(null);
  }

  @Override
  public void setReloadListener(FeedContract.OnRefreshListener listener) {
    this.reloadListener = listener;
  }

  @Override
  public void openNewsItem(NewsItem item, User user) {
    if (item == null || user == null) return;
    interactionPresenter.logAppOpen(item, user);
  }

  @Override
  public void markRead(FeedEntry entry, User user) {
    // Entries without an interactions object are skipped before anything is sent.
    if (entry == null || entry.getInteractions() == null) return;
    interactionPresenter.toggleLike(entry, user);
  }

  @Override
  public void toggleMark(FeedEntry entry, User user) {
    if (entry == null) return;
    // A null flag counts as not marked, so null or false gives true, and true gives false.
    boolean marked = !Boolean.TRUE.equals(entry.getIsMarked());
    // user is dereferenced here with no null check, so it must not be null. The tag is saved
    // before the attendance mark is sent.
    interactionPresenter.saveTag(user.getUserInternalKey(), entry.getId(), marked);
    interactionPresenter.markAttendance(entry, user, marked);
  }

  @Override
  public void setMarked(FeedEntry entry, User user, boolean marked) {
    if (entry == null) return;
    interactionPresenter.markAttendance(entry, user, marked);
  }

  @Override
  public void toggleFiled(FeedEntry entry, User user) {
    if (entry == null) return;
    // Same inversion as toggleMark: an entry whose filed flag is null or false becomes filed.
    boolean filed = !Boolean.TRUE.equals(entry.getIsFiled());
    interactionPresenter.removeTag(user.getUserInternalKey(), entry.getId(), filed);
    interactionPresenter.archive(entry, user, filed);
  }

  @Override
  public void setFiled(FeedEntry entry, User user, boolean filed) {
    if (entry == null) return;
    interactionPresenter.archive(entry, user, filed);
  }

  @Override
  public void reply(FeedEntry entry, User user, boolean linkOpened) {
    if (entry == null) return;
    // Stored before the call, because the result can arrive later in showChannel and needs this
    // entry.
    this.currentEntry = entry;
    interactionPresenter.openEntry(entry, user, linkOpened);
  }

  @Override
  public void refresh() {
    interactionPresenter.syncPending();
  }

  @Override
  public void retry() {
    interactionPresenter.release();
  }

  @Override
  public void showChannel(DeliverChannel deliverChannel, Request request, boolean linkClosed) {
    // Without a screen the result is dropped, and it is not replayed later.
    if (view == null) return;

    // Order of precedence: a channel wins over a request, and with neither the entry itself is
    // opened. For example, a channel together with a request still opens the channel screen.
    if (deliverChannel != null) {
      view.onChannelSelected(deliverChannel, currentEntry);
    } else if (request != null) {
      view.showSupport(request, currentEntry);
    } else {
      view.showEntry(currentEntry);
    }
  }

  @Override
  public void showError(Exception ex) {
    if (view != null) view.showError(ex);
  }

  @Override
  public void onSuccess() {
    if (view != null) view.onDataLoaded();
  }

  @Override
  public void showSaveError(Exception exception) {
    if (view != null) view.showError(exception);
  }

  @Override
  public void showEmpty() {
    // Passes null so the screen falls back to its generic client name in the message.
    if (view != null) view.showStudentName(null);
  }

  @Override
  public void onEntryUpdated() {
    // The reload listener is notified first, then the screen is told that the data changed.
    if (reloadListener != null) reloadListener.notifyDone();
    if (view != null) view.onDataLoaded();
  }
}
