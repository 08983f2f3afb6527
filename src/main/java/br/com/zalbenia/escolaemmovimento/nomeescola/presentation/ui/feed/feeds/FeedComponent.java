/*
 * Builds the feed screen's object graph and fills the dependency fields of FeedFragment and
 * RequisitionsFragment. Builder collects a FeedModule, a PresenterModule and an AppComponent, and
 * build() stops unless all three are set. The constructor then runs initialize once, which links
 * providers into a chain: app-wide objects come from AppComponent, the other objects come from the
 * two modules, and presenters are assembled from both. Each inject method passes a fragment to a
 * members injector, which calls every provider at that moment, so the app-wide objects are only
 * looked up when a fragment is injected.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.feeds;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.supports.RequisitionsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and never reassigned, so an instance can inject
 * only after its constructor has returned.
 */
public final class FeedComponent implements FeedInjector {
  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<User> userProvider;

  private Provider<FeedService> feedServiceProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<AttendanceService> attendanceServiceProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  private Provider<DateRepository> dateRepositoryProvider;

  private Provider<FeedInteractionContract.Presenter> provideFeedInteractionPresenterProvider;

  private Provider<Retrofit> apiClientProvider;

  private Provider<AppConfigService> appConfigServiceProvider;

  private Provider<MenuItemRepository.MenuItemBadgeUpdater> menuItemBadgeUpdaterProvider;

  private Provider<LoginContract.LoginPresenter> provideLoginPresenterProvider;

  /**
   * Through FeedPresenterFactory, each get() on this provider asks FeedModule for a new
   * FeedPresenter, so consumers that call it separately receive separate FeedView instances.
   */
  private Provider<FeedContract.FeedView> provideFeedViewProvider;

  private Provider<FeedsPresenter.Presenter> provideFeedsPresenterProvider;

  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  private Provider<AttendanceRepository> attendanceRepositoryProvider;

  private MembersInjector<RequisitionsFragment> requisitionsFragmentMembersInjector;

  /**
   * Relies on build() having already checked all three inputs; the assert only runs when
   * assertions are enabled.
   */
  private FeedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that receives it, because the
   * factories keep the reference they are handed. For example, moving the login presenter
   * assignment below provideFeedViewProvider would pass null into FeedPresenterFactory, which
   * stores it and then fails on its first get(). Only provider objects are built here; no
   * repository, service or presenter exists yet.
   */
  private void initialize(final Builder builder) {

    this.feedRepositoryProvider = new FeedRepositoryProvider(builder.appComponent);

    this.userProvider = UserFactory.create(builder.feedModule);

    this.feedServiceProvider = new FeedServiceProvider(builder.appComponent);

    this.sessionManagerProvider = new SessionManagerProvider(builder.appComponent);

    this.attendanceServiceProvider = new AttendanceServiceProvider(builder.appComponent);

    this.supportRepositoryProvider = new SupportRepositoryProvider(builder.appComponent);

    this.dateRepositoryProvider =
        DatabaseFactory.create(builder.feedModule);

    // These five providers match, in order, the parameters of
    // FeedModule.provideFeedInteractionPresenter.
    this.provideFeedInteractionPresenterProvider =
        FeedFactory.create(
            builder.feedModule,
            attendanceServiceProvider,
            supportRepositoryProvider,
            feedServiceProvider,
            feedRepositoryProvider,
            dateRepositoryProvider);

    // In this component the Retrofit client is used only to build the AppConfigService provider
    // just below.
    this.apiClientProvider = new ApiClientProvider(builder.appComponent);

    this.appConfigServiceProvider =
        ServiceFactory.create(builder.presenterModule, apiClientProvider);

    this.menuItemBadgeUpdaterProvider = InteractorFactory.create(builder.presenterModule);

    // This login presenter provider goes both into the FeedView chain and directly into
    // FeedFragment's injector.
    this.provideLoginPresenterProvider =
        LoginPresenterFactory.create(
            builder.presenterModule,
            appConfigServiceProvider,
            menuItemBadgeUpdaterProvider,
            sessionManagerProvider);

    this.provideFeedViewProvider =
        FeedPresenterFactory.create(
            builder.feedModule,
            provideFeedInteractionPresenterProvider,
            provideLoginPresenterProvider);

    // The list presenter reuses the feed service, feed repository and session manager providers,
    // each of which asks AppComponent again on every get(), plus the FeedView provider built just
    // above.
    this.provideFeedsPresenterProvider =
        FeedListFactory.create(
            builder.feedModule,
            userProvider,
            feedServiceProvider,
            feedRepositoryProvider,
            sessionManagerProvider,
            provideFeedViewProvider);

    this.feedFragmentMembersInjector =
        FeedFragmentMembersInjector.create(
            feedRepositoryProvider, provideFeedsPresenterProvider, provideLoginPresenterProvider);

    // Only RequisitionsFragment's injector uses this provider.
    this.attendanceRepositoryProvider = new AttendanceRepositoryProvider(builder.appComponent);

    this.requisitionsFragmentMembersInjector =
        RequisitionsFragment_MembersInjector.create(
            provideFeedViewProvider, supportRepositoryProvider, attendanceRepositoryProvider);
  }

  /**
   * A null fragment makes the injector throw NullPointerException before any provider is called.
   */
  @Override
  public void inject(FeedFragment feedFragment) {
    feedFragmentMembersInjector.injectMembers(feedFragment);
  }

  /**
   * The injector receives the FeedView, support repository and attendance repository providers.
   */
  @Override
  public void inject(RequisitionsFragment supportFragment) {
    requisitionsFragmentMembersInjector.injectMembers(supportFragment);
  }

  /**
   * Holds the three inputs until build(). Each setter rejects null at once with a
   * NullPointerException from Preconditions.checkNotNull and returns this builder, so calls can be
   * chained.
   */
  public static final class Builder {
    private FeedModule feedModule;

    private PresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Has the same effect as appComponent(...): it stores the given AppComponent and returns this
     * builder.
     */
    public Builder toolbarHelper(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder feedModule(FeedModule feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }

    /**
     * Checks the inputs in a fixed order and throws IllegalStateException naming the first one
     * missing; e.g. with only appComponent set, the message names FeedModule.
     */
    public FeedInjector build() {
      if (feedModule == null) {
        throw new IllegalStateException(FeedModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedComponent(this);
    }
  }

  /**
   * Calls AppComponent on every get() and caches nothing, so each call returns whatever
   * AppComponent gives at that moment; a null result raises NullPointerException with the message
   * below.
   */
  private static class FeedRepositoryProvider implements Provider<FeedRepository> {
    private final AppComponent appComponent;

    FeedRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getFeedRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same per-call lookup as FeedRepositoryProvider, here for getFeedService().
   */
  private static class FeedServiceProvider implements Provider<FeedService> {
    private final AppComponent appComponent;

    FeedServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedService get() {
      return Preconditions.checkNotNull(
          appComponent.getFeedService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          appComponent.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttendanceServiceProvider implements Provider<AttendanceService> {
    private final AppComponent appComponent;

    AttendanceServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AttendanceService get() {
      return Preconditions.checkNotNull(
          appComponent.getAttendanceService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SupportRepositoryProvider implements Provider<SupportRepository> {
    private final AppComponent appComponent;

    SupportRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SupportRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getSupportRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * appComponent cannot be null here, because build() refuses to construct the component without
   * it.
   */
  private static class ApiClientProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.getApiClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttendanceRepositoryProvider implements Provider<AttendanceRepository> {
    private final AppComponent appComponent;

    AttendanceRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AttendanceRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getAttendanceRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
