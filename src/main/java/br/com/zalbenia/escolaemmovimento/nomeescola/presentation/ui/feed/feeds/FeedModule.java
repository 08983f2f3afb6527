/*
 * Supplies the feed screen's presenters and date repository to the dependency graph, keeping one
 * User fixed at construction. Each method builds a new object on every call and caches nothing, so
 * any sharing must happen in the code that calls them. The FeedView presenter combines an
 * interaction presenter and a login presenter. The list presenter then wraps that FeedView
 * together with the feed service, the repository and the session.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.LastUpdateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedPresenter;

public class FeedModule {

  /**
   * Stored without a null check; provideUser and provideFeedView pass it on unchanged.
   */
  private final User user;

  public FeedModule(User user) {
    this.user = user;
  }

  public FeedInteractionContract.Presenter provideFeedInteractionPresenter(
      AttendanceService attendanceService,
      SupportRepository supportRepository,
      FeedService feedService,
      FeedRepository feedRepository,
      DateRepository dateRepository) {
    return new FeedInteractionPresenter(
        attendanceService, supportRepository, feedService, feedRepository, dateRepository);
  }

  User provideUser() {
    return this.user;
  }

  /**
   * Uses the module's own user field, not an injected User, so the FeedPresenter always gets the
   * user given to the constructor.
   */
  public FeedContract.FeedView provideFeedView(
      FeedInteractionContract.Presenter feedInteractionPresenter,
      LoginContract.LoginPresenter clientPresenter) {
    return new FeedPresenter(feedInteractionPresenter, this.user, clientPresenter);
  }

  public FeedsPresenter.Presenter provideFeedsPresenter(
      User user,
      FeedService feedService,
      FeedRepository feedRepository,
      SessionManager sessionManager,
      FeedContract.FeedView feedView) {
    return new FeedsPresenterImpl(user, feedService, feedRepository, sessionManager, feedView);
  }

  /**
   * Returns a new LastUpdateRepository on every call.
   */
  public DateRepository provideDateRepository() {
    return new LastUpdateRepository();
  }
}
