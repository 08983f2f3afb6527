/*
 * Wires the feed details dependency graph with Dagger. Builder collects a FeedDetailsModule, a
 * PresenterModule and an AppComponent, build checks that all three are set, and the constructor
 * runs initialize once to create every Provider. Providers taken from the AppComponent are small
 * nested classes that call its accessor on each get and reject a null result. The other providers
 * come from module factories, which receive the providers they depend on. The two inject methods
 * hand the target to a prepared MembersInjector. Through the details presenter, DetailActivity
 * reaches every provider built here, while InteractionsIntentService only receives what
 * feedUseCaseProvider supplies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.details;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.DateRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.FeedRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.presenter.feed.FeedInteractionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttachmentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsDataService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.NewsRemoteService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.UserProfileService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.InteractionsIntentService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.intents.InteractionsIntentServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.feed.mvp.FeedContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedDetailsComponentImpl implements FeedDetailsInjector {
  /**
   * Each provider field is assigned exactly once, in initialize. What a provider supplies is given
   * by its type argument, not its name: for example, localRepositoryProvider supplies a
   * RequestManager.
   */
  private Provider<UserProfileService> sessionProvider;

  private Provider<FeedService> apiServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<EventService> serviceProvider;

  private Provider<RequestManager> localRepositoryProvider;

  private Provider<SessionManager> remoteRepositoryProvider;

  private Provider<NewsDataService> mapperProvider;

  private Provider<NewsRemoteService> loaderProvider;

  private Provider<retrofit2.Retrofit> clientProvider;

  private Provider<AttachmentService> intentServiceProvider;

  private Provider<NewsItem> newsProvider;

  private Provider<AttendanceService> repositoryProvider;

  private Provider<SupportRepository> daoProvider;

  private Provider<FeedRepository> databaseProvider;

  private Provider<DateRepository> cacheProvider;

  private Provider<FeedInteractionContract.Presenter> feedUseCaseProvider;

  private Provider<AppConfigService> gatewayProvider;

  private Provider<MenuItemRepository.MenuItemBadgeUpdater> settingsProvider;

  private Provider<LoginContract.LoginPresenter> resultPresenterProvider;

  private Provider<FeedContract.FeedView> feedPresenterProvider;

  private Provider<FeedEntryDetailsPresenter> detailsPresenterProvider;

  /**
   * Set up from sessionProvider and detailsPresenterProvider, and used by inject(DetailActivity).
   */
  private MembersInjector<DetailActivity> activityInjector;

  /**
   * Set up from feedUseCaseProvider alone, and used by inject(InteractionsIntentService).
   */
  private MembersInjector<InteractionsIntentService> serviceInjector;

  /**
   * Only Builder.build calls this constructor, after it has checked all three inputs. The assert
   * only runs when assertions are enabled.
   */
  private FeedDetailsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider field passed to a factory must already be assigned, because the
   * factory receives the reference at that moment. Moving contextProvider below serviceProvider,
   * for example, would hand that factory a null.
   */
  private void initialize(final Builder builder) {
    // The bridge providers only store applicationComponent. Nothing is fetched from it until a get
    // call.
    this.sessionProvider = new UserSessionProvider(builder.applicationComponent);
    this.apiServiceProvider = new ApiProvider(builder.applicationComponent);
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.serviceProvider =
        FeedDetailsModule_ProvideEventServiceFactory.create(
            builder.feedDetailsModule, this.contextProvider);
    // This SessionManager provider and the RequestManager provider on the line above both feed
    // loaderProvider. remoteRepositoryProvider is also reused by the login presenter and the
    // details presenter.
    this.localRepositoryProvider = new LocalRepositoryProvider(builder.applicationComponent);
    this.remoteRepositoryProvider = new RepositoryProvider(builder.applicationComponent);
    this.mapperProvider =
        FeedDetailsServiceContextFactory.create(builder.feedDetailsModule, this.contextProvider);
    // Needs localRepositoryProvider, remoteRepositoryProvider and mapperProvider, so it must come
    // after all three.
    this.loaderProvider =
        FeedDetailsServiceFactory.create(
            builder.feedDetailsModule,
            this.localRepositoryProvider,
            this.remoteRepositoryProvider,
            this.mapperProvider);
    // The Retrofit provider is shared by intentServiceProvider here and by gatewayProvider in the
    // presenterModule chain.
    this.clientProvider = new ClientProvider(builder.applicationComponent);
    this.intentServiceProvider =
        FeedDetailsModule_ProvideAttachmentServiceFactory.create(
            builder.feedDetailsModule, this.clientProvider);
    this.newsProvider = FeedDetailsNewsFactory.create(builder.feedDetailsModule);
    this.repositoryProvider = new ServiceProvider(builder.applicationComponent);
    this.daoProvider = new DaoProvider(builder.applicationComponent);
    this.databaseProvider = new DatabaseProvider(builder.applicationComponent);
    this.cacheProvider = FeedDetailsDatabaseFactory.create(builder.feedDetailsModule);
    // Combines four AppComponent-backed providers with cacheProvider from the module. The result
    // is shared by feedPresenterProvider and serviceInjector.
    this.feedUseCaseProvider =
        FeedDetailsRepositoryFactory.create(
            builder.feedDetailsModule,
            this.repositoryProvider,
            this.daoProvider,
            this.apiServiceProvider,
            this.databaseProvider,
            this.cacheProvider);
    // The next three providers come from presenterModule, and together they make up the login
    // presenter used by the feed presenter.
    this.gatewayProvider =
        ServiceFactory.create(builder.presenterModule, this.clientProvider);
    this.settingsProvider =
        InteractorFactory.create(builder.presenterModule);
    this.resultPresenterProvider =
        LoginPresenterFactory.create(
            builder.presenterModule,
            this.gatewayProvider,
            this.settingsProvider,
            this.remoteRepositoryProvider);
    // Depends on feedUseCaseProvider and resultPresenterProvider, so it must follow both.
    this.feedPresenterProvider =
        FeedDetailsModule_ProvideEntryPresenterFactory.create(
            builder.feedDetailsModule, this.feedUseCaseProvider, this.resultPresenterProvider);
    // MembersInjectors.noOp() means the presenter gets no field injection after it is constructed.
    // It sits at the end of the chain and needs seven providers set up above.
    this.detailsPresenterProvider =
        FeedDetailsPresenterFactory.create(
            MembersInjectors.noOp(),
            this.apiServiceProvider,
            this.serviceProvider,
            this.loaderProvider,
            this.intentServiceProvider,
            this.remoteRepositoryProvider,
            this.newsProvider,
            this.feedPresenterProvider);
    // The activity receives the session provider directly and the presenter built from the rest of
    // the graph.
    this.activityInjector = DetailActivityMembersInjector.create(this.sessionProvider, this.detailsPresenterProvider);

    this.serviceInjector = InteractionsIntentServiceFactory.create(this.feedUseCaseProvider);
  }

  @Override
  public void inject(InteractionsIntentService service) {
    // Delegates to serviceInjector, whose only input is feedUseCaseProvider.
    serviceInjector.injectMembers(service);
  }


  @Override
  public void inject(DetailActivity activity) {
    // Delegates to activityInjector. Each call asks both of its providers again.
    activityInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs. Each setter rejects null right away through checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private FeedDetailsModule feedDetailsModule;

    private PresenterModule presenterModule;

    private AppComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * An alias that routes through applicationComponent, so the same null check applies.
     */
    public Builder appComponent(AppComponent appComponent) {
      return applicationComponent(appComponent);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder feedDetailsModule(FeedDetailsModule feedDetailsModule) {
      this.feedDetailsModule = Preconditions.checkNotNull(feedDetailsModule);
      return this;
    }

    /**
     * The checks run in a fixed order, so the first missing input is the one reported. With none
     * set, the message names FeedDetailsModule. With only that module set, it names
     * PresenterModule.
     */
    public FeedDetailsInjector build() {
      if (feedDetailsModule == null) {
        throw new IllegalStateException(
            FeedDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(
            PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedDetailsComponentImpl(this);
    }
  }

  /**
   * Calls component.userProfileService() on every get. A null result throws NullPointerException
   * with the given message.
   */
  private static class UserSessionProvider implements Provider<UserProfileService> {
    private final AppComponent component;

    UserSessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserProfileService get() {
      return Preconditions.checkNotNull(
          component.userProfileService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the FeedService from component.feedService().
   */
  private static class ApiProvider implements Provider<FeedService> {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeedService get() {
      return Preconditions.checkNotNull(
          component.feedService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context from component.context(). Both the event service and the mapper factory
   * depend on it.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a RequestManager from component.requestManager(), and rejects null.
   */
  private static class LocalRepositoryProvider implements Provider<RequestManager> {
    private final AppComponent component;

    LocalRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RequestManager get() {
      return Preconditions.checkNotNull(
          component.requestManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the SessionManager from component.sessionManager(), and rejects null.
   */
  private static class RepositoryProvider implements Provider<SessionManager> {
    private final AppComponent component;

    RepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          component.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Retrofit instance from component.apiClient(), and rejects null.
   */
  private static class ClientProvider implements Provider<retrofit2.Retrofit> {
    private final AppComponent component;

    ClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public retrofit2.Retrofit get() {
      return Preconditions.checkNotNull(
          component.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies an AttendanceService from component.attendanceService(), and rejects null.
   */
  private static class ServiceProvider implements Provider<AttendanceService> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AttendanceService get() {
      return Preconditions.checkNotNull(
          component.attendanceService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a SupportRepository from component.supportRepository(), and rejects null.
   */
  private static class DaoProvider implements Provider<SupportRepository> {
    private final AppComponent component;

    DaoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SupportRepository get() {
      return Preconditions.checkNotNull(
          component.supportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a FeedRepository from component.feedRepository(), and rejects null.
   */
  private static class DatabaseProvider implements Provider<FeedRepository> {
    private final AppComponent component;

    DatabaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeedRepository get() {
      return Preconditions.checkNotNull(
          component.feedRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
