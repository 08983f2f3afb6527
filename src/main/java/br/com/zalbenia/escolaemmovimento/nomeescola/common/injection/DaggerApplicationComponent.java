/*
 * Wires the application's object graph: a Builder collects the modules, and the constructor runs
 * initialize once to chain providers from the Android Context through the session store, HTTP
 * interceptors, OkHttp client and Retrofit instance into API services, repositories, presenters
 * and members injectors. Providers wrapped in Dagger's DoubleCheck create their value on the first
 * get and return that same object afterwards, so those services are shared by every screen and
 * background service that asks for them. The inject overloads fill the injected members of
 * activities, fragments, intent services and the application, while the getters hand out graph
 * objects directly. All wiring happens in the private constructor, so callers must go through
 * newBuilder().appModule(...).build() before any inject or get call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.injection;

import android.content.Context;
import android.content.res.Resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.ApplicationInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ApiClientFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ApiServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.CalligraphyConfigFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ContextBoundFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ContextFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.DataModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.DatabaseFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.DocsDetailPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.GpsTrackerServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.LocalDataSourceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.LocalRepositoryFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ManageEntrancesPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.NetworkClientFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.ResourcesFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.RetrofitFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.SendPositionPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.SessionInterceptorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.factory.UiModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.Repository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.UserRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.AttendanceRepositoryFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.RealmFeedEntryRepositoryFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.realm.SupportRepositoryFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.ActiveEntranceFilterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.EntranceNotificationFilterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.filter.GpsNotificationFilterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.HeaderInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.ProceedInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.interceptor.UrlInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.gps.GpsNotificationRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AgendaService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.ContextProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.PushTokenService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.SimpleService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.AttendanceServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.CalendarService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.CalendarServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ContextProfileServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FeedServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FeedServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FileUploadServiceProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.NewsPostServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.NewsPostServiceImplFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencySyncService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PendencySyncServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PeriodicalGCMRegisterService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.PeriodicalGCMRegisterServiceMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.SettingsService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ServiceFactory2;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.SyncService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.SyncServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.UserAccountService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.UserAccountServiceProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.DocumentIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.DocumentIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.FeedIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.FeedIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.RequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.RequisitionIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendMessageIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendMessageIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendRequisitionIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.SendRequisitionIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.GpsTrackerIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.GpsTrackerIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.gpsTracker.ManageGpsStackIntentServiceMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.BaseActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.activity.SimpleMenuFragmentActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.docs.detail.DocDetailFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilededListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilededListActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilterFeedActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilteredListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.FilteredListActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.MarkedListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.MarkedListActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.PendingListActivity;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds.filter.PendingListActivityMembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.manageEntrances.ManageEntrancesFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.sendPosition.SendPositionFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassPresenter;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.changePassword.ChangePassPresenter_Factory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector.ContextSelectorFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.contextSelector.ContextSelectorFragment_MembersInjector;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages.MessagesPostedFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.messages.MessagesPostedFragmentInjector;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class DaggerApplicationComponent implements AppComponent {
  /**
   * Supplies the Android Context from AppModule; many later providers capture it, so initialize
   * assigns it first.
   */
  private Provider<Context> contextProvider;

  /**
   * Holds the shared RequestManager, built once from DataModule and the Context; getRequestManager
   * returns it and the GPS tracker service factory receives it.
   */
  private Provider<RequestManager> gsonProvider;

  /**
   * Holds the shared Gson instance, which is only used as an input when the Retrofit instance is
   * built.
   */
  private Provider<Gson> retrofitProvider;

  /**
   * Holds the shared SessionManager, the most widely captured provider here: interceptors,
   * services, presenters and injectors all receive it.
   */
  private Provider<SessionManager> networkProvider;

  /**
   * Holds the UrlInterceptor built from the SessionManager and Context; its only consumer is the
   * OkHttpClient factory.
   */
  private Provider<UrlInterceptor> apiClientProvider;

  private Provider<ProceedInterceptor> networkClientProvider;

  /**
   * Holds the OkHttpClient provider; it has no DoubleCheck, but its only consumer is the memoized
   * Retrofit provider, so this component requests a client through it just once.
   */
  private Provider<OkHttpClient> retrofitInstanceProvider;

  /**
   * Holds the shared Retrofit instance that nearly every API service factory receives and that
   * getApiClient returns.
   */
  private Provider<Retrofit> apiServiceProvider;

  /**
   * Holds the UserRepository provider, read only while the memoized SessionManager is first
   * created.
   */
  private Provider<UserRepository> sessionProvider;

  private Provider<HeaderInterceptor> sessionInterceptorProvider;

  /**
   * Holds the FileUploadService interface view of the concrete upload service, memoized so the
   * attendance service and the message-sending intent service use one uploader.
   */
  private Provider<FileUploadService> apiFileUploadServiceProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Holds the concrete upload service factory, with no DoubleCheck; consumers reach it only
   * through the memoized interface provider.
   */
  private Provider<br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FileUploadService> fileUploadServiceProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<SimpleService> simpleServiceProvider;

  private Provider<NewsPostServiceImpl> newsPostServiceImplProvider;

  private Provider<MessageService> messageServiceProvider;

  private Provider<AttendanceServiceImpl> attendanceServiceImplProvider;

  private Provider<AttendanceService> attendanceServiceProvider;

  /**
   * Holds a view of the same AttendanceRepository factory that messageDaoProvider and
   * attendanceRepositoryProvider hold, so all three return whatever that factory creates.
   */
  private Provider<Repository<Message>> messageRepositoryProvider;

  private Provider<GpsTrackerService> gpsTrackerServiceProvider;

  private Provider<CalendarService> calendarServiceImplProvider;

  private Provider<AgendaService> agendaServiceProvider;

  private Provider<br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ContextProfileService> contextProfileServiceImplProvider;

  private Provider<ContextProfileService> contextProfileServiceProvider;

  private Provider<PendencySyncService> pendencySyncServiceProvider;

  private Provider<PushTokenService> pushTokenServiceProvider;

  private Provider<UserAccountService> userAccountServiceProvider;

  private Provider<UserProfileService> userProfileServiceProvider;

  private Provider<br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository> attendanceRepositoryProvider;

  /**
   * Holds the FeedRepository view of the Realm feed entry factory; nothing memoizes it, so each
   * get goes back to that factory.
   */
  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<FeedServiceImpl> feedServiceImplProvider;

  private Provider<FeedService> feedServiceProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  /**
   * Holds the local SupportRepository view of the Realm SupportRepository factory; the attendance
   * service and getSupportRepository read it.
   */
  private Provider<br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository> userDaoProvider;

  private Provider<AttendanceRepository> messageDaoProvider;

  private Provider<RealmFeedEntryRepository> realmFeedEntryRepositoryProvider;

  private Provider<ContentService> contentServiceProvider;

  private Provider<CalligraphyConfig> calligraphyConfigProvider;

  private Provider<SyncService> syncServiceProvider;

  /**
   * Each members injector below is built once in initialize and reused by the inject overload for
   * its target type.
   */
  private MembersInjector<FilteredListActivity> filteredListActivityMembersInjector;

  private MembersInjector<PendingListActivity> pendingListActivityMembersInjector;

  private MembersInjector<FilededListActivity> filededListActivityMembersInjector;

  private MembersInjector<MarkedListActivity> markedListActivityMembersInjector;

  private MembersInjector<SimpleMenuFragmentActivity> simpleMenuFragmentActivityMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<SendPositionContract.SendPositionPresenter> sendPositionPresenterProvider;

  private MembersInjector<SendPositionFragment> sendPositionFragmentMembersInjector;

  private Provider<GpsNotificationRepository> gpsNotificationRepositoryProvider;

  private Provider<ManageEntrancesContract.ManageEntrancesPresenter> manageEntrancesPresenterProvider;

  private MembersInjector<ManageEntrancesFragment>
      manageEntrancesFragmentMembersInjector;

  private Provider<DocDetailContract.DocDetailPresenterContract> docDetailPresenterProvider;

  private MembersInjector<DocDetailFragment> docDetailFragmentMembersInjector;

  private MembersInjector<MessagesPostedFragment>
      messagesPostedFragmentMembersInjector;

  private Provider<ChangePassPresenter> changePassPresenterProvider;

  private MembersInjector<ChangePassFragment> changePassFragmentMembersInjector;

  private MembersInjector<ContextSelectorFragment>
      contextSelectorFragmentMembersInjector;

  private MembersInjector<br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.login.addUser.AddUserFragment>
      addUserFragmentMembersInjector;

  private MembersInjector<FilterFeedActivity> filterFeedActivityMembersInjector;

  private MembersInjector<GpsTrackerIntentService>
      gpsTrackerIntentServiceMembersInjector;

  private MembersInjector<ManageGpsStackIntentService>
      manageGpsStackIntentServiceMembersInjector;

  private MembersInjector<FeedIntentService> feedIntentServiceMembersInjector;

  private MembersInjector<DocumentIntentService> documentIntentServiceMembersInjector;

  private MembersInjector<SendMessageIntentService>
      sendMessageIntentServiceMembersInjector;

  private MembersInjector<PeriodicalGCMRegisterService>
      periodicalGCMRegisterServiceMembersInjector;

  private MembersInjector<SendRequisitionIntentService>
      sendRequisitionIntentServiceMembersInjector;

  private MembersInjector<RequisitionIntentService> requisitionIntentServiceMembersInjector;

  /**
   * Holds the injector for DefaultApplication, which receives the memoized CalligraphyConfig.
   */
  private MembersInjector<DefaultApplication> applicationInjectorProvider;

  /**
   * Private so that only Builder.build creates components; the assert runs only when assertions
   * are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    // Every provider is wired here, before the component is returned to any caller.
    initialize(builder);
  }

  /**
   * Starting point for callers: newBuilder().appModule(module).build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order: each factory captures the provider objects
   * passed to it, so a provider must be assigned before the line that passes it on, or the factory
   * would hold null and fail on its first get. Providers passed through DoubleCheck.provider are
   * memoized; the rest have no wrapper here, so any caching is left to their factory or module.
   */
  private void initialize(final Builder builder) {
    // No DoubleCheck, so every get goes through ContextFactory to AppModule.
    this.contextProvider = ContextFactory.create(builder.appModule);
    // RequestManager is memoized; it needs the Context provider from the previous line.
    this.gsonProvider =
        dagger.internal.DoubleCheck.provider(
    ContextBoundFactory.create(builder.serviceModule, contextProvider));
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.serviceModule));
    // Not memoized; only the SessionManager factory reads it, and that factory is memoized, so
    // this path asks for a UserRepository once.
    this.sessionProvider = DatabaseFactory.create(builder.serviceModule);
    // The single SessionManager is built from Context and UserRepository and shared by everything
    // that receives this provider, so state held in it is seen by all consumers.
    this.networkProvider =
        dagger.internal.DoubleCheck.provider(
            LocalRepositoryFactory.create(
                builder.serviceModule, contextProvider, sessionProvider));
    // The HeaderInterceptor reads the SessionManager, so this must follow the SessionManager
    // assignment.
    this.sessionInterceptorProvider =
            SessionInterceptorFactory.create(builder.serviceModule, networkProvider);
    this.apiClientProvider =
            ApiClientFactory.create(
                    builder.serviceModule, networkProvider, contextProvider);
        // The ProceedInterceptor depends only on DataModule and the Context.
        this.networkClientProvider =
                NetworkClientFactory.create(
                        builder.serviceModule, contextProvider);
        // Builds the OkHttpClient from the HeaderInterceptor, UrlInterceptor and
        // ProceedInterceptor providers, in that argument order; all three must already be
        // assigned.
        this.retrofitInstanceProvider =
                RetrofitFactory.create(
                        builder.serviceModule,
                        sessionInterceptorProvider,
                        apiClientProvider,
                        networkClientProvider);
    // Retrofit is memoized: its factory receives the Gson and OkHttpClient providers, and every
    // later get returns the first Retrofit. For example, FeedServiceImpl and CalendarService both
    // receive this provider, so both reach the same Retrofit object.
    this.apiServiceProvider =
            dagger.internal.DoubleCheck.provider(
                    ApiServiceFactory.create(
                            builder.serviceModule,
                            retrofitProvider,
                            retrofitInstanceProvider));
    // The noOp members injector means the created upload service gets no field injection after
    // construction, only what its factory passes from the Retrofit provider.
    this.fileUploadServiceProvider =
            FileUploadServiceProvider.create(
                    MembersInjectors.<br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.FileUploadService>noOp(), apiServiceProvider);
    // The raw cast binds the concrete upload service to the FileUploadService interface;
    // DoubleCheck makes one shared instance even though the factory underneath is not memoized.
    this.apiFileUploadServiceProvider =
        dagger.internal.DoubleCheck.provider(
        (Provider) fileUploadServiceProvider);
    // NewsPostServiceImpl is memoized and needs Retrofit and the SessionManager.
    this.newsPostServiceImplProvider =
        dagger.internal.DoubleCheck.provider(
            NewsPostServiceImplFactory.create(
                MembersInjectors.<NewsPostServiceImpl>noOp(), apiServiceProvider, networkProvider));
    // Exposes the same NewsPostServiceImpl as MessageService; wrapping an already memoized
    // provider again still yields that single instance.
    this.messageServiceProvider =
        dagger.internal.DoubleCheck.provider(
    (Provider) newsPostServiceImplProvider);

    // CalendarService itself is not memoized; it is shared only through the AgendaService provider
    // on the next line.
    this.calendarServiceImplProvider =
        CalendarServiceFactory.create(MembersInjectors.<CalendarService>noOp(), apiServiceProvider);

    this.agendaServiceProvider = dagger.internal.DoubleCheck.provider((Provider) calendarServiceImplProvider);
    // The concrete ContextProfileService is memoized and built from Retrofit and the
    // SessionManager; the next assignment exposes that instance as the API interface.
    this.contextProfileServiceImplProvider =
        dagger.internal.DoubleCheck.provider(
            ContextProfileServiceFactory.create(
                MembersInjectors.<br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.ContextProfileService>noOp(), apiServiceProvider, networkProvider));

    this.contextProfileServiceProvider = dagger.internal.DoubleCheck.provider((Provider) contextProfileServiceImplProvider);

    // SyncService is memoized; its factory takes the SessionManager before Retrofit, so arguments
    // must follow SyncServiceFactory.create's order rather than the neighbouring calls.
    this.syncServiceProvider =
            dagger.internal.DoubleCheck.provider(
    SyncServiceFactory.create(
                MembersInjectors.<SyncService>noOp(), networkProvider, apiServiceProvider));

    // ContentService is the memoized SyncService under its interface type; the doc detail
    // presenter and the document intent service receive it.
    this.contentServiceProvider =
        dagger.internal.DoubleCheck.provider(
            (Provider) syncServiceProvider);
    // The Realm feed entry repository takes no dependencies and gets no field injection.
    this.realmFeedEntryRepositoryProvider =
        RealmFeedEntryRepositoryFactory.create(MembersInjectors.<RealmFeedEntryRepository>noOp());

    // Cast only, with no DoubleCheck, so every FeedRepository get, including those made by the
    // injectors holding this provider, goes through the Realm factory.
    this.feedRepositoryProvider =
            (Provider) realmFeedEntryRepositoryProvider;

    // FeedServiceImpl is memoized; it needs Context, Retrofit and the FeedRepository provider, so
    // it must follow the FeedRepository assignment.
    this.feedServiceImplProvider =
        dagger.internal.DoubleCheck.provider(
            FeedServiceFactory.create(
                MembersInjectors.<FeedServiceImpl>noOp(),
                contextProvider,
                apiServiceProvider,
                feedRepositoryProvider));

    this.feedServiceProvider = dagger.internal.DoubleCheck.provider((Provider) feedServiceImplProvider);

    this.supportRepositoryProvider =
        SupportRepositoryFactory.create(MembersInjectors.<SupportRepository>noOp());

    // Binds the Realm SupportRepository to the local SupportRepository type by a raw cast, without
    // memoizing it.
    this.userDaoProvider = (Provider) supportRepositoryProvider;

    // messageRepositoryProvider here and attendanceRepositoryProvider further down both alias this
    // one factory.
    this.messageDaoProvider = AttendanceRepositoryFactory.create(MembersInjectors.<AttendanceRepository>noOp());

    this.messageRepositoryProvider = (Provider) messageDaoProvider;
    // AttendanceServiceImpl takes Retrofit, Context, the support repository, the message
    // repository and the memoized upload service; unscoped itself, it is shared only through
    // attendanceServiceProvider.
    this.attendanceServiceImplProvider =
            ServiceFactory.create(
                    MembersInjectors.<AttendanceServiceImpl>noOp(),
                    apiServiceProvider,
                    contextProvider,
                    userDaoProvider,
                    messageRepositoryProvider,
                    apiFileUploadServiceProvider);

    // The memoized AttendanceService is the object both requisition intent services and
    // getAttendanceService receive.
    this.attendanceServiceProvider = dagger.internal.DoubleCheck.provider((Provider) attendanceServiceImplProvider);
    // Resources come from AppModule using the Context, and only the GPS tracker service factory
    // reads them.
    this.resourcesProvider = ResourcesFactory.create(builder.appModule, contextProvider);
    // The GPS tracker service has no DoubleCheck here; it draws on RequestManager, Retrofit,
    // SessionManager and Resources, and goes to two presenters and two intent services, so whether
    // they share one instance rests with DataModule.
    this.gpsTrackerServiceProvider =
            GpsTrackerServiceFactory.create(
                    builder.serviceModule,
                    gsonProvider,
                    apiServiceProvider,
                    networkProvider,
                    resourcesProvider);

    this.attendanceRepositoryProvider =
            (Provider) messageDaoProvider;

    this.settingsServiceProvider =
        ServiceFactory2.create(MembersInjectors.<SettingsService>noOp(), apiServiceProvider);

    // Exposes the unscoped SettingsService as a memoized SimpleService.
    this.simpleServiceProvider = dagger.internal.DoubleCheck.provider((Provider) settingsServiceProvider);

    this.userAccountServiceProvider =
        UserAccountServiceProvider.create(
            MembersInjectors.<UserAccountService>noOp(), apiServiceProvider, contextProvider);

    // This single UserProfileService reaches both base activities, the change-password presenter,
    // AddUserFragment, FilterFeedActivity and getUserProfileService.
    this.userProfileServiceProvider = dagger.internal.DoubleCheck.provider((Provider) userAccountServiceProvider);
    // CalligraphyConfig is memoized and built from AppModule alone.
    this.calligraphyConfigProvider =
        dagger.internal.DoubleCheck.provider(CalligraphyConfigFactory.create(builder.appModule));

    this.applicationInjectorProvider =
                ApplicationInjector.create(calligraphyConfigProvider);
        // The four feed list activities get identical providers in the same order: SessionManager,
        // FeedService, Context, FeedRepository.
        this.filteredListActivityMembersInjector =
                FilteredListActivityMembersInjector.create(
                        networkProvider, feedServiceProvider, contextProvider, feedRepositoryProvider);
        this.pendingListActivityMembersInjector =
                PendingListActivityMembersInjector.create(
                        networkProvider, feedServiceProvider, contextProvider, feedRepositoryProvider);
        this.filededListActivityMembersInjector =
                FilededListActivityMembersInjector.create(
                        networkProvider, feedServiceProvider, contextProvider, feedRepositoryProvider);
        this.markedListActivityMembersInjector =
                MarkedListActivityMembersInjector.create(
                        networkProvider, feedServiceProvider, contextProvider, feedRepositoryProvider);
        // Both menu activity injectors receive only the shared UserProfileService.
        this.simpleMenuFragmentActivityMembersInjector =
                SimpleMenuFragmentActivityMembersInjector.create(userProfileServiceProvider);
        this.baseActivityMembersInjector =
                BaseActivityMembersInjector.create(userProfileServiceProvider);
        // The send-position presenter comes from UiModule with the SessionManager, the GPS tracker
        // service and a filter provider taken from ActiveEntranceFilterFactory's static
        // getProvider; it has no DoubleCheck here.
        this.sendPositionPresenterProvider =
                SendPositionPresenterFactory.create(
                        builder.imageModule,
                        networkProvider,
                        gpsTrackerServiceProvider,
                        ActiveEntranceFilterFactory.getProvider());
        // The fragment injector receives the presenter provider and also the SessionManager.
        this.sendPositionFragmentMembersInjector =
                SendPositionFragment_MembersInjector.create(
                        sendPositionPresenterProvider, networkProvider);
        // The GpsNotificationRepository comes from UiModule and is used only by the
        // manage-entrances presenter.
        this.gpsNotificationRepositoryProvider =
                LocalDataSourceFactory.create(builder.imageModule);
        // The manage-entrances presenter combines SessionManager, GPS tracker service, the
        // notification repository and GpsNotificationFilterFactory's static provider; every
        // provider passed must already be assigned above.
        this.manageEntrancesPresenterProvider =
                ManageEntrancesPresenterFactory.create(
                        builder.imageModule,
                        networkProvider,
                        gpsTrackerServiceProvider,
                        gpsNotificationRepositoryProvider,
                        GpsNotificationFilterFactory.getProvider());
        this.manageEntrancesFragmentMembersInjector =
                ManageEntrancesFragment_MembersInjector.create(manageEntrancesPresenterProvider);
        // The doc detail presenter receives ContentService, which is the memoized SyncService
        // instance.
        this.docDetailPresenterProvider =
                DocsDetailPresenterFactory.create(
                        builder.imageModule, networkProvider, contentServiceProvider);
        this.docDetailFragmentMembersInjector =
                DocDetailFragment_MembersInjector.create(docDetailPresenterProvider);
        // MessagesPostedFragment receives MessageService, which is the memoized
        // NewsPostServiceImpl.
        this.messagesPostedFragmentMembersInjector =
                MessagesPostedFragmentInjector.create(messageServiceProvider);
        // The change-password presenter is built from the shared UserProfileService and then fed
        // to its fragment injector on the next assignment.
        this.changePassPresenterProvider =
                ChangePassPresenter_Factory.create(userProfileServiceProvider);
        this.changePassFragmentMembersInjector =
                ChangePassFragment_MembersInjector.create(changePassPresenterProvider);
        this.contextSelectorFragmentMembersInjector =
                ContextSelectorFragment_MembersInjector.create(contextProfileServiceProvider);
        this.addUserFragmentMembersInjector =
                AddUserFragment_MembersInjector.create(userProfileServiceProvider);
        // FilterFeedActivity takes UserProfileService, FeedRepository and Context, in that order.
        this.filterFeedActivityMembersInjector =
                FilterFeedActivityMembersInjector.create(
                        userProfileServiceProvider, feedRepositoryProvider, contextProvider);
        this.gpsTrackerIntentServiceMembersInjector =
                GpsTrackerIntentServiceFactory.create(networkProvider, gpsTrackerServiceProvider);
        // This injector gets EntranceNotificationFilterFactory's static provider alongside
        // SessionManager, GPS tracker service and Context.
        this.manageGpsStackIntentServiceMembersInjector =
                ManageGpsStackIntentServiceMembersInjector.create(
                        networkProvider,
                        gpsTrackerServiceProvider,
                        contextProvider,
                        EntranceNotificationFilterFactory.getProvider());
        // Argument order here is Context, SessionManager, FeedService, which differs from the list
        // activity injectors above.
        this.feedIntentServiceMembersInjector =
                FeedIntentServiceFactory.create(
                        contextProvider, networkProvider, feedServiceProvider);
        this.documentIntentServiceMembersInjector =
                DocumentIntentServiceFactory.create(contentServiceProvider, networkProvider);
        // The send-message service gets the same memoized MessageService and FileUploadService
        // that the fragment and attendance service use.
        this.sendMessageIntentServiceMembersInjector =
                SendMessageIntentServiceFactory.create(
                        messageServiceProvider, apiFileUploadServiceProvider);
        // PendencySyncService takes SessionManager and Retrofit and is unscoped; the next line
        // memoizes it as PushTokenService, and that must precede the GCM register injector which
        // captures it.
        this.pendencySyncServiceProvider =
                PendencySyncServiceFactory.create(
                        MembersInjectors.<PendencySyncService>noOp(), networkProvider, apiServiceProvider);
        this.pushTokenServiceProvider = dagger.internal.DoubleCheck.provider((Provider) pendencySyncServiceProvider);
        this.periodicalGCMRegisterServiceMembersInjector =
                PeriodicalGCMRegisterServiceMembersInjector.create(pushTokenServiceProvider);
        // Both requisition intent services share attendanceServiceProvider, so they work with the
        // same AttendanceServiceImpl.
        this.sendRequisitionIntentServiceMembersInjector =
                SendRequisitionIntentServiceFactory.create(attendanceServiceProvider);
        this.requisitionIntentServiceMembersInjector =
                RequisitionIntentServiceFactory.create(attendanceServiceProvider);
  }

  @Override
  public Context getContext() {
    // Each call goes through the unscoped Context provider to AppModule.
    return contextProvider.get();
  }

  @Override
  public void inject(DefaultApplication application) {
    // Sets the application's injected members from the memoized CalligraphyConfig.
    applicationInjectorProvider.injectMembers(application);
  }

  @Override
  public void inject(PeriodicalGCMRegisterService service) {
    // Each inject overload hands its argument to the matching members injector built in
    // initialize, which sets that object's injected members from the captured providers.
    periodicalGCMRegisterServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(DocumentIntentService service) {
    // The document intent service receives the shared ContentService and SessionManager.
    documentIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FeedIntentService service) {
    feedIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(RequisitionIntentService service) {
    requisitionIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SendMessageIntentService service) {
    sendMessageIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SendRequisitionIntentService service) {
    sendRequisitionIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GpsTrackerIntentService service) {
    // Because the GPS tracker provider is unscoped here, whatever DataModule returns on this call
    // is what the service receives.
    gpsTrackerIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ManageGpsStackIntentService service) {
    manageGpsStackIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Only the shared UserProfileService is supplied to BaseActivity.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SimpleMenuFragmentActivity activity) {
    simpleMenuFragmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DocDetailFragment fragment) {
    // The fragment receives a presenter from the unscoped doc detail presenter provider.
    docDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FilededListActivity activity) {
    filededListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FilterFeedActivity activity) {
    filterFeedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FilteredListActivity activity) {
    filteredListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MarkedListActivity activity) {
    markedListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PendingListActivity activity) {
    pendingListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageEntrancesFragment fragment) {
    manageEntrancesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SendPositionFragment fragment) {
    // Supplies the send-position presenter and SessionManager to the fragment.
    sendPositionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddUserFragment fragment) {
    addUserFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangePassFragment fragment) {
    changePassFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContextSelectorFragment fragment) {
    contextSelectorFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessagesPostedFragment fragment) {
    messagesPostedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public RequestManager getRequestManager() {
    // Returns the single RequestManager; the first call creates it from DataModule and the
    // Context.
    return gsonProvider.get();
  }

  @Override
  public Retrofit getApiClient() {
    // Returns the shared Retrofit, created on the first call from the Gson and OkHttpClient
    // providers and reused afterwards.
    return apiServiceProvider.get();
  }

  @Override
  public SessionManager getSessionManager() {
    // Returns the single SessionManager that the interceptors and services also hold.
    return networkProvider.get();
  }

  @Override
  public FileUploadService getFileUploadService() {
    // Returns the memoized upload service, the same object the attendance service and the
    // send-message intent service receive.
    return apiFileUploadServiceProvider.get();
  }

  @Override
  public MessageService getMessageService() {
    // Returns the NewsPostServiceImpl that MessagesPostedFragment and the send-message intent
    // service also receive.
    return messageServiceProvider.get();
  }

  @Override
  public AgendaService getAgendaService() {
    // Returns the one memoized CalendarService under its AgendaService type.
    return agendaServiceProvider.get();
  }

  @Override
  public ContextProfileService getContextProfileService() {
    return contextProfileServiceProvider.get();
  }

  @Override
  public ContentService getContentService() {
    // Returns the memoized SyncService, shared with the doc detail presenter and the document
    // intent service.
    return contentServiceProvider.get();
  }

  @Override
  public FeedService getFeedService() {
    // Returns the memoized FeedServiceImpl that the list activities and the feed intent service
    // also use.
    return feedServiceProvider.get();
  }

  @Override
  public AttendanceService getAttendanceService() {
    return attendanceServiceProvider.get();
  }

  @Override
  public GpsTrackerService getGpsTrackerService() {
    // No memoization on this path, so each call goes through GpsTrackerServiceFactory to
    // DataModule.
    return gpsTrackerServiceProvider.get();
  }

  @Override
  public FeedRepository getFeedRepository() {
    // Each call goes through the Realm feed entry factory, since nothing here memoizes the
    // FeedRepository.
    return feedRepositoryProvider.get();
  }

  @Override
  public br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository getSupportRepository() {
    return userDaoProvider.get();
  }

  @Override
  public br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository getAttendanceRepository() {
    // Served by the same AttendanceRepository factory that backs the message repository given to
    // the attendance service.
    return attendanceRepositoryProvider.get();
  }

  @Override
  public UserProfileService getUserProfileService() {
    // Returns the memoized UserAccountService under its UserProfileService type.
    return userProfileServiceProvider.get();
  }

  /**
   * Collects the modules for one component; it is reachable only through newBuilder, and build is
   * the only way to create a component.
   */
  public static final class Builder {
    /**
     * Required; build fails without it.
     */
    private AppModule appModule;

    /**
     * Builder has no setter for this field, so build always fills it with a new default
     * DataModule.
     */
    private DataModule serviceModule;

    /**
     * Builder has no setter for this field either, so build always fills it with a new default
     * UiModule.
     */
    private UiModule imageModule;

    private Builder() {
    }

    /**
     * Checks the modules and creates the component, which wires every provider at once. Example:
     * newBuilder().build() without appModule throws IllegalStateException whose message starts
     * with AppModule's canonical class name; newBuilder().appModule(m).build() succeeds and fills
     * DataModule and UiModule with new instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new DataModule();
      }
      if (imageModule == null) {
        this.imageModule = new UiModule();
      }
      // Each call creates a separate component with its own memoized values; two components built
      // from one Builder share the module objects but none of the objects held by DoubleCheck.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Null is rejected at once by Preconditions.checkNotNull with a NullPointerException, so the
     * IllegalStateException in build covers only the case where this setter was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
