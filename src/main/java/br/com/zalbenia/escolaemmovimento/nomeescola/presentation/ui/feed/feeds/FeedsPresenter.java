package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attachments.FileDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import io.realm.OrderedRealmCollection;

import java.util.List;

public interface FeedsPresenter {

  /**
   * The feed list presenter. It holds its View only between attachView and detachView.
   */
  interface Presenter extends MvpPresenter<View> {

    void refresh();

    /**
     * Loads the stored FeedEntries and immediately apply filter with a null key.
     */
    OrderedRealmCollection<FeedEntry> loadEntries();

    /**
     * Filter the loaded FeedEntries based on a key.
     *
     * @param filter the key to filter by.
     */
    OrderedRealmCollection<FeedEntry> filterEntries(String filter);

    /**
     * Archive a FeedEntry for a specific user.
     *
     * @param user the user owning that FeedEntry.
     * @param feedEntry a FeedEntry to be archived.
     * @param position index of the FeedEntry on the List
     */
    void archive(User user, FeedEntry feedEntry, int position);

    /** Handles a click on an entry according to the given mode. */
    void onItemClick(FeedEntry entry, int resolveMode, int index);

    /**
     * Fetch the FeedEntries from user.
     * @param type Type or Category to be retrieved.
     */
    void fetchEntries(Integer type, Boolean showDialog);

    /**
     * Remove the FeedEntries from database.
     */
    void clearEntries();

    /**
     * Unarchive a FeedEntry for a specific user.
     *
     * @param user the user owning that FeedEntry.
     * @param feedEntry a FeedEntry to be unarchived.
     * @param position index of the FeedEntry on the List
     */
    void unarchive(User user, FeedEntry feedEntry, int position);

    /**
     * Returns false for null, empty or "0". Any other text, such as "00", counts as valid.
     */
    boolean isValidId(String id);

    /**
     * Returns false when no user is set.
     */
    boolean isNotificationEnabled();

    void retry();
  }

  interface View extends FeedContract.FeedPresenterView {

    /**
     * The position is boxed, so callers may pass an index the presenter received as an int.
     */
    void showEntry(FeedEntry entry, Integer position);

    /**
     * requestType is the type of the fetch that failed. showDialog is passed through unchanged
     * from fetchEntries.
     */
    void showError(Exception exception, int requestType, Boolean showDialog);

    void showNoConnection();

    void showEntries(List<FeedEntry> entries, int requestType);

    void showVideo(FileDescriptor file);

    void showYoutubeVideo(FileDescriptor file);

    void onItemUpdated(int index);

    void onItemRemoved(int index);
  }

  /**
   * Every default below forwards to one of the two abstract methods. Implementors only need
   * onItemClick and onItemLongClick.
   */
  interface FeedActionListener extends ViewIndexListener {

    void onItemClick(android.view.View view, int mode, int index);

    void onItemLongClick(android.view.View view, int index);

    /**
     * Overriding one alias changes only that entry point. The others still go straight to
     * onItemClick.
     */
    default void onActionSelected(android.view.View view, int mode, int index) {
      onItemClick(view, mode, index);
    }

    default void onFeedAction(android.view.View view, int mode, int index) {
      onItemClick(view, mode, index);
    }

    default void onFeedActionClick(android.view.View view, int mode, int index) {
      onItemClick(view, mode, index);
    }

    default void onItemLongPressed(android.view.View view, int index) {
      onItemLongClick(view, index);
    }
  }
}
