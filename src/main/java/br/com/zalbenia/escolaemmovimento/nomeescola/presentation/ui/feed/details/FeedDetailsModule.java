/*
 * Builds the dependencies of the feed details screen, keeping the news item and user given at
 * construction so they can be handed out later. Each create method returns a new instance of one
 * concrete class, typed as its interface: the attachment, answer, connection, event and
 * local-store services, plus the interaction and feed presenters. Some outputs feed others: the
 * NewsDataService from createConnectionService is an input of createAnswerService, and the
 * presenter from createFeedRepository is an input of createFeedEntryPresenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.LastUpdateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ListSortingService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.NewsItemStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencyCacheService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedPresenter;

public class FeedDetailsModule {

    /**
     * Item for the details screen, handed out unchanged by getEntry.
     */
    private final NewsItem entry;
    /**
     * User captured at construction and passed to every FeedPresenter that
     * createFeedEntryPresenter builds.
     */
    private final User user;

    public FeedDetailsModule(NewsItem newsItem, User user) {
        this.entry = newsItem;
        this.user = user;
    }

    /**
     * Forwards its five arguments positionally to FeedInteractionPresenter, so reordering these
     * parameters changes which dependency the presenter receives in each slot.
     */
    public FeedInteractionContract.Presenter createFeedRepository(AttendanceService aggregatorService,
                                                                  SupportRepository appDao,
                                                                  FeedService feedRepository,
                                                                  FeedRepository feedDao,
                                                                  DateRepository dateDao) {

        return new FeedInteractionPresenter(aggregatorService,
            appDao,
            feedRepository,
            feedDao,
            dateDao);
    }

    AttachmentService createAttachmentService(retrofit2.Retrofit apiClient) {
        return new ListSortingService(apiClient);
    }

    /**
     * The SessionManager goes first and the RequestManager second in the NewsItemStatusService
     * constructor, the reverse of this method's parameter order.
     */
    NewsRemoteService createAnswerService(RequestManager mRequestManager,
                                          SessionManager answerFormatter,
                                          NewsDataService connectionService) {
        return new NewsItemStatusService(answerFormatter, mRequestManager, connectionService);
    }

    NewsDataService createConnectionService(Context context) {
        return new PendencyCacheService(context);
    }

    NewsItem getEntry() {
        return entry;
    }


    /**
     * Only the interaction and login presenters come from the caller; the user is the one stored
     * in this module.
     */
    public FeedContract.FeedView createFeedEntryPresenter(FeedInteractionContract.Presenter aggregatorPresenter,
                                                          LoginContract.LoginPresenter userSession) {

        return new FeedPresenter(aggregatorPresenter, user, userSession);
    }

    public DateRepository createLocalStore() {
        return new LastUpdateRepository();
    }

    /**
     * The implementation is named by its full package because it shares the simple name
     * EventService with the imported interface.
     */
    EventService createEventService(Context context) {
        return new br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventService(context);
    }
}
