package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.channel.DeliverChannel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.support.Request;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.MvpPresenter;

public interface FeedContract {

  interface FeedPresenterView {

    void showEntry(FeedEntry feedEntry);

    void showSupport(Request support, FeedEntry feedEntry);

    void onChannelSelected(DeliverChannel channel, FeedEntry feedEntry);

    void showStudentName(String studentName);

    void onDataLoaded();

    void showError(Exception e);
  }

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

    void bindView(Object view);

    void notifyDone();
  }
}
