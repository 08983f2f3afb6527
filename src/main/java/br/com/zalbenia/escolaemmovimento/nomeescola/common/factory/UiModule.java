/*
 * Builds the objects the screens use: one data source and three presenters. Every method
 * constructs a new object on each call and none caches, so any sharing depends on the caller. The
 * methods are package-private, so only code in this package, such as the factories beside it, can
 * call them. They only pass their arguments on, except provideDocsDetailPresenter, which first
 * reads the current user from the SessionManager.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.factory;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.ActiveEntranceFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.GpsNotificationFilter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.EntranceDataSourceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailContract.DocDetailPresenterContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesContract.ManageEntrancesPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesPresenterImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionPresenter;

/**
 * Dagger module that provides the presenters and the data sources they use.
 */
public class UiModule {

    /**
     * Provides the local data source to manage entrances
     */
    GpsNotificationRepository provideLocalDataSource(){
        // Takes no inputs; each call returns a separate EntranceDataSourceImpl.
        return new EntranceDataSourceImpl();
    }

    /**
     * Provides the presenter to docs detail
     * @param localRepository The source of the current user
     * @param client The content service
     */
    DocDetailPresenterContract provideDocsDetailPresenter(SessionManager localRepository, ContentService client){
        // The user is read once, here, when the presenter is built. If the session later makes a
        // different user current, only presenters built after that see the new user. A null user
        // is not checked and is passed on.
        User user = localRepository.getCurrentUser();

        // The presenter gets the User and the ContentService, not the SessionManager itself.
        return new DocDetailPresenter(
                user,
               client
        );
    }

    /**
     * Provides the presenter to manage entrances
     */
    ManageEntrancesPresenter provideManageEntrancesPresenter(SessionManager localRepository,
                                                             GpsTrackerService gpsTrackerService,
                                                             GpsNotificationRepository gpsNotificationRepository,
                                                             GpsNotificationFilter gpsNotificationFilter){
        // All four inputs are passed through in the order received, without checks.
        return new ManageEntrancesPresenterImpl(
                localRepository,
                gpsTrackerService,
                gpsNotificationRepository,
                gpsNotificationFilter
        );
    }

    /**
     * Provides the presenter to send positions
     */
    SendPositionContract.SendPositionPresenter provideSendPositionPresenter(SessionManager localRepository,
                                                                            GpsTrackerService gpsTrackerService,
                                                                            ActiveEntranceFilter activeEntranceFilter){
        // Unlike the document-detail presenter, this one receives the SessionManager itself, so no
        // user is read from it here.
        return new SendPositionPresenter(
                localRepository,
                gpsTrackerService,
                activeEntranceFilter
        );
    }
}
