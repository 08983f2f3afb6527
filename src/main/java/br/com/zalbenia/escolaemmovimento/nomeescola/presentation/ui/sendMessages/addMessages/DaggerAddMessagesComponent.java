/*
 * Builds the dependency graph that fills a PostMessageFragment with its add-message presenter and
 * its file-search presenter. A caller gets a Builder, must supply both an AppComponent and a
 * PresenterModule, and calls build(), which runs initialize once to wire every provider. Four
 * small adapter providers pull the session manager, the upload and message services and the
 * Retrofit client out of the AppComponent. PresenterModule factories then layer the config
 * service, the badge updater and the login presenter on top of them. inject() hands the fragment
 * to a members injector built from the two presenter providers.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.menu.MenuItemRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AppConfigService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.MessageService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.SessionManager;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.InteractorFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.LoginPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.PresenterModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.login.ServiceFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerAddMessagesComponent implements AddMessagesComponent {
  private Provider<SessionManager> dataRepositoryProvider;

  private Provider<FileUploadService> usersServiceProvider;

  private Provider<MessageService> attachmentsServiceProvider;

  private Provider<Retrofit> networkServiceProvider;

  private Provider<AppConfigService> networkPresenterProvider;

  private Provider<MenuItemRepository.MenuItemBadgeUpdater> fileProvider;

  private Provider<LoginContract.LoginPresenter> presenterProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so it yields one presenter instance for the life of this
   * component.
   */
  private Provider<AddMessagePresenterImpl> sendMessagePresenterProvider;

  private Provider<AddMessageContract.AddMessagePresenter> sendMessageViewProvider;

  private Provider<SearchFilesPresenterImpl> searchFilesPresenterProvider;

  private Provider<SearchFilesContract.FileSearchPresenter> searchFilesViewProvider;

  private MembersInjector<PostMessageFragment> injector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or component.
   */
  private DaggerAddMessagesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before it is passed to a factory, because a field
   * read earlier would still be null and the factory would capture null. For example,
   * networkServiceProvider must exist before ServiceFactory.create receives it, and the login
   * presenter needs the config service, badge updater and session manager providers already set.
   */
  private void initialize(final Builder builder) {  
    this.dataRepositoryProvider =
        new SessionManagerProvider(builder.appComponent);

    this.usersServiceProvider =
        new FileUploadServiceProvider(builder.appComponent);

    this.attachmentsServiceProvider =
        new MessageServiceProvider(builder.appComponent);

    this.networkServiceProvider =
        new NetworkClientProvider(builder.appComponent);

    this.networkPresenterProvider = ServiceFactory.create(builder.presenterModule, networkServiceProvider);

    this.fileProvider = InteractorFactory.create(builder.presenterModule);

    this.presenterProvider = LoginPresenterFactory.create(builder.presenterModule, networkPresenterProvider, fileProvider, dataRepositoryProvider);

    // DoubleCheck memoizes the factory: the first get() creates the presenter and every later
    // get() returns that same instance, thread-safely. MembersInjectors.noOp() means nothing more
    // is injected into the presenter after construction.
    this.sendMessagePresenterProvider = dagger.internal.DoubleCheck.provider(AddMessagePresenterFactory.create(MembersInjectors.noOp(), dataRepositoryProvider, usersServiceProvider, attachmentsServiceProvider, presenterProvider));
    // The memoized provider object is reused under the contract type through a raw cast, so the
    // fragment receives the same single presenter instance.
    this.sendMessageViewProvider = (Provider) sendMessagePresenterProvider;
    this.searchFilesPresenterProvider = SearchFilesPresenterFactory.create(this.usersServiceProvider);
    this.searchFilesViewProvider = (Provider) searchFilesPresenterProvider;

    this.injector = PostMessageFragmentMembersInjector.create(sendMessageViewProvider, searchFilesViewProvider);
  }

  @Override
  public void inject(PostMessageFragment postMessageFragment) {  
    injector.injectMembers(postMessageFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * The module is checked before the component, so when both are missing the exception names
     * PresenterModule; each failure is an IllegalStateException naming the missing type.
     */
    public AddMessagesComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMessagesComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once, so a null component fails here rather
      // than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Alias of setAppComponent; both forms set the same field and return this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      return setPresenterModule(presenterModule);
    }
  }

  /**
   * Adapts the AppComponent accessor to Provider: every get() calls sessionManager() again without
   * caching, and a null result throws NullPointerException with the message shown.
   */
  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for fileUploadService(): it is queried again on each get(), and null is rejected.
   */
  private static class FileUploadServiceProvider implements Provider<FileUploadService> {
    private final AppComponent appComponent;

    FileUploadServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileUploadService get() {
      return Preconditions.checkNotNull(appComponent.fileUploadService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for messageService().
   */
  private static class MessageServiceProvider implements Provider<MessageService> {
    private final AppComponent appComponent;

    MessageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessageService get() {
      return Preconditions.checkNotNull(appComponent.messageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for apiClient(), which feeds the config service factory.
   */
  private static class NetworkClientProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    NetworkClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
