/*
 * Declares the contract of the app's object graph in two layers: overloaded inject methods that
 * receive a background service, activity or fragment instance, and abstract get accessors that
 * hand out shared collaborators such as the network client, session, API services and local
 * repositories. The default methods further down only add shorter alias names, and each of them
 * merely forwards to one abstract getter. An implementation therefore supplies each dependency
 * once, and every alias path returns whatever that getter returns. Callers can pick either naming
 * style without affecting which instance they receive.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.injection;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PeriodicalGCMRegisterService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.DocumentIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.FeedIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.RequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendMessageIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendRequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.GpsTrackerIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilededListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilteredListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.MarkedListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.PendingListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector.ContextSelectorFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages.MessagesPostedFragment;

import retrofit2.Retrofit;

/**
 * Application-wide dependency graph: injection targets and the dependencies it provides.
 */
public interface AppComponent {

    /**
     * The inject overloads are chosen at compile time from the argument's declared type, so a
     * caller must hold a reference typed as one of the listed classes; passing a type that matches
     * none of them does not compile.
     */
    void inject(DefaultApplication defaultApplication);
    void inject(PeriodicalGCMRegisterService periodicalGCMRegisterService);
    void inject(DocumentIntentService documentIntentService);
	void inject(FeedIntentService feedIntentService);
	void inject(RequisitionIntentService requisitionIntentService);
	void inject(SendMessageIntentService sendMessageIntentService);
	void inject(SendRequisitionIntentService sendRequisitionIntentService);
	void inject(GpsTrackerIntentService gpsTrackerIntentService);
	void inject(ManageGpsStackIntentService manageGpsStackIntentService);

    void inject(DocDetailFragment docDetailFragment);

    /**
     * If one of the activities listed below extends BaseActivity and is passed through a
     * BaseActivity-typed variable, Java binds the call to this overload rather than the more
     * specific one, so the declared type of the reference decides which injection runs.
     */
    void inject(BaseActivity baseActivity);
	void inject(SimpleMenuFragmentActivity simpleMenuFragmentActivity);
	void inject(FilededListActivity filededListActivity);
	void inject(FilterFeedActivity filterFeedActivity);
	void inject(FilteredListActivity filteredListActivity);
	void inject(MarkedListActivity markedListActivity);
	void inject(PendingListActivity pendingListActivity);
    void inject(ManageEntrancesFragment manageEntrancesFragment);
    void inject(SendPositionFragment sendPositionFragment);
    void inject(AddUserFragment addUserFragment);
    void inject(ChangePassFragment changePassFragment);
	void inject(ContextSelectorFragment contextSelectorFragment);
    void inject(MessagesPostedFragment messagesPostedFragment);

    /**
     * The abstract getters are the only members an implementation has to provide; every default
     * method further down routes back to one of them.
     */
    RequestManager getRequestManager();

    /**
     * Returned as the plain Context type, so callers get no Application-specific methods from it
     * without a cast.
     */
    Context getContext();

    /**
     * The single Retrofit accessor in this interface; apiClient, retrofit and provideRetrofit all
     * forward here, so all three names yield the same result.
     */
    Retrofit getApiClient();

    /**
     * Backs both sessionManager and cacheManager, so despite the second name there is no separate
     * cache object behind it in this interface.
     */
    SessionManager getSessionManager();

    /**
     * Backs both fileUploadService and uploadFilesService, which return the same value.
     */
    FileUploadService getFileUploadService();

    MessageService getMessageService();

    AgendaService getAgendaService();

    ContextProfileService getContextProfileService();

	ContentService getContentService();

	FeedService getFeedService();

	AttendanceService getAttendanceService();

	GpsTrackerService getGpsTrackerService();

	/**
	 * Of the three repository getters, only FeedRepository and SupportRepository also get a
	 * default alias; AttendanceRepository is reached only through getAttendanceRepository.
	 */
	FeedRepository getFeedRepository();

	SupportRepository getSupportRepository();

	AttendanceRepository getAttendanceRepository();

    UserProfileService getUserProfileService();

    /**
     * Each default method is a one-line forward with no caching or checks, so it returns exactly
     * what the matching getter returns, null included, and calls the getter again on every use.
     */
    default RequestManager requestManager() {
        return getRequestManager();
    }

    default Context context() {
        return getContext();
    }

    default Retrofit apiClient() {
        return getApiClient();
    }

    default SessionManager sessionManager() {
        return getSessionManager();
    }

    default FileUploadService fileUploadService() {
        return getFileUploadService();
    }

    default MessageService messageService() {
        return getMessageService();
    }

    default AgendaService agendaService() {
        return getAgendaService();
    }

    default ContextProfileService contextProfileService() {
        return getContextProfileService();
    }

    default ContentService contentService() {
        return getContentService();
    }

    default FeedService feedService() {
        return getFeedService();
    }

    default AttendanceService attendanceService() {
        return getAttendanceService();
    }

    default GpsTrackerService gpsTrackerService() {
        return getGpsTrackerService();
    }

    default FeedRepository feedRepository() {
        return getFeedRepository();
    }

    default SupportRepository supportRepository() {
        return getSupportRepository();
    }

    default UserProfileService userProfileService() {
        return getUserProfileService();
    }

    /**
     * A second alias for getApiClient alongside apiClient, for callers that use the library's type
     * name.
     */
    default Retrofit retrofit() {
        return getApiClient();
    }

    /**
     * A third name for the same getApiClient call; changing what the client returns means changing
     * the getter, not any of these aliases.
     */
    default Retrofit provideRetrofit() {
        return getApiClient();
    }

    /**
     * Same result as fileUploadService, only under a different name; both delegate to
     * getFileUploadService.
     */
    default FileUploadService uploadFilesService() {
        return getFileUploadService();
    }

    /**
     * Returns the SessionManager, not a distinct cache type, so code that calls cacheManager and
     * code that calls sessionManager share whatever instance the getter returns.
     */
    default SessionManager cacheManager() {
        return getSessionManager();
    }

}
