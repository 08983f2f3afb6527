/*
 * Declares both sides of the feed-interaction screen: View2 receives channel, error, empty, save
 * and entry-update outcomes, and Presenter takes user actions on feed entries plus the sync of
 * pending records. Presenter gets setView and onComplete from ResultListener, so a view is
 * attached through setView and detached through onComplete.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.ResultListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

public interface FeedInteractionContract {

    interface View2 {
        /**
         * The presenter calls this in one of three shapes: a channel alone, a stored request
         * alone, or neither with linkClosed true.
         */
        void showChannel(DeliverChannel deliverChannel, Request request, boolean linkClosed);

        void showError(Exception ex);

        void onSuccess();
        void showSaveError(Exception exception);

        void showEmpty();

        void onEntryUpdated();
    }

    interface Presenter extends ResultListener<View2> {
        void logAppOpen(NewsItem newsItem, User user);

        void refreshEntry(FeedEntry feedEntry);

        void release();

        void toggleLike(FeedEntry feedEntry, User user);

        void archive(FeedEntry feedEntry, User user, boolean flag);

        void saveTag(String key, Integer status, Boolean read);

        void markAttendance(FeedEntry feedEntry, User user, boolean flag);

        void removeTag(String key, Integer status, Boolean read);

        void syncPending();

        void openEntry(FeedEntry feedEntry, User user, boolean updateOnly);
    }
}
