/*
 * Declares the three roles of the feed screen. FeedPresenterView is what the presenter calls back
 * on the screen. FeedView is the set of commands the screen sends to the presenter.
 * OnRefreshListener is told when a reload is done. The default methods in FeedPresenterView need
 * only getActivity(): each one opens a support screen or shows a message from that activity.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp;

import android.app.Activity;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.BaseView;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.addSupport.CreateSupportActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details.RequisitionDetailsActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.AppUtils;

public interface FeedContract {

  /** The screen that shows the feed; a reply opens the support screens from its activity. */
  interface FeedPresenterView {

    /**
     * Every default method below starts its screen or message from this activity, so it must not
     * be null when a result is delivered.
     */
    Activity getActivity();

    default void showEntry(FeedEntry feedEntry) {
      // The flag passed as true is forwarded unchanged to the requisitions screen.
      RequisitionsFragment.openRequisitions(getActivity(), feedEntry, true);
    }

    default void showSupport(Request support, FeedEntry feedEntry) {
      // Opens the request's details; the feed entry is not passed on, and the third argument is
      // null.
      RequisitionDetailsActivity.start(getActivity(), support, null);
    }

    default void onChannelSelected(DeliverChannel channel, FeedEntry feedEntry) {
      // Starts support creation with the chosen channel and the originating entry, and passes
      // false as the last flag.
      CreateSupportActivity.start(getActivity(), channel, feedEntry, false);
    }

    default void showStudentName(String studentName) {
      Activity activity = getActivity();
      // Activities that are not a BaseView have no message method, so nothing is shown for them.
      if (!(activity instanceof BaseView)) return;

      // A null or empty name is replaced by a generic client string. The chosen name is then
      // formatted into the channel message, with no actions attached.
      String name = AppUtils.isNullOrEmpty(studentName)
          ? activity.getString(R.string.error_no_clients_support_client) : studentName;
      ((BaseView) activity).showMessageWithActions(activity.getString(R.string.error_no_clients_support_channel_feed, name), null, null);
    }

    void onDataLoaded();

    void showError(Exception e);
  }

  /**
   * The commands the screen sends: each interaction takes the entry and the user, and refresh and
   * retry act on pending work.
   */
  interface FeedView extends MvpPresenter<FeedPresenterView> {

    void bindView(FeedPresenterView view);

    void setReloadListener(OnRefreshListener listener);

    void openNewsItem(NewsItem item, User user);

    void markRead(FeedEntry entry, User user);

    void toggleMark(FeedEntry entry, User user);

    void setMarked(FeedEntry entry, User user, boolean marked);

    void toggleFiled(FeedEntry entry, User user);

    void setFiled(FeedEntry entry, User user, boolean filed);

    void reply(FeedEntry entry, User user, boolean linkOpened);

    void refresh();

    void retry();
  }

  interface OnRefreshListener {

    /**
     * Takes the view as a plain Object, so the listener decides what it accepts.
     */
    void bindView(Object view);

    void notifyDone();
  }
}
