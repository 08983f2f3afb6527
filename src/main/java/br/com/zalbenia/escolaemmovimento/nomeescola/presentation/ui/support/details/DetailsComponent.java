/*
 * Wires RequisitionDetailsFragment. The Builder takes a DetailsModule and an AppComponent.
 * initialize creates providers that fetch the upload service, attendance service, attendance
 * repository, support repository and feed service from the app component on each get. These are
 * fed into the module's factories for the file search presenter and the details presenter. The
 * details presenter is scoped to one instance per component, and inject hands both presenters to
 * the fragment's members injector.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.details;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.AttendanceRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.SupportRepository;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FeedService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.FileUploadService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.SearchFilesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsComponent {
  /**
   * These fields are set once in initialize and only read afterwards.
   */
  private Provider<FileUploadService> fileUploadServiceProvider;

  private Provider<SearchFilesContract.FileSearchPresenter> searchFilesPresenterProvider;

  private Provider<AttendanceService> attendanceServiceProvider;

  private Provider<AttendanceRepository> attendanceRepositoryProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  private Provider<FeedService> feedServiceProvider;

  private Provider<AttendanceDetailsContract.Presenter> detailsPresenterProvider;

  private MembersInjector<RequisitionDetailsFragment> requisitionDetailsFragmentMembersInjector;

  private DetailsComponent(Builder builder) {
    // The assert runs only when assertions are enabled. build always passes itself, so builder is
    // non-null on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Every provider is assigned before the factory calls that receive it, and that order is
    // required for the wiring to work.
    this.fileUploadServiceProvider = new FileUploadServiceProvider(builder.baseComponent);

    // The file search presenter provider is not wrapped in DoubleCheck, unlike the details
    // presenter below.
    this.searchFilesPresenterProvider =
        SearchFilesPresenterFactory.create(builder.detailsModule, fileUploadServiceProvider);

    this.attendanceServiceProvider = new AttendanceServiceProvider(builder.baseComponent);

    this.attendanceRepositoryProvider = new AttendanceRepositoryProvider(builder.baseComponent);

    this.supportRepositoryProvider = new SupportRepositoryProvider(builder.baseComponent);

    this.feedServiceProvider = new FeedServiceProvider(builder.baseComponent);

    // DoubleCheck makes every get on this component return the same details presenter, built from
    // the module and the four providers above.
    this.detailsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            DetailsPresenterFactory.create(
                builder.detailsModule,
                attendanceServiceProvider,
                attendanceRepositoryProvider,
                supportRepositoryProvider,
                feedServiceProvider));

    // The members injector receives the file search presenter provider first and the details
    // presenter provider second.
    this.requisitionDetailsFragmentMembersInjector =
        RequisitionDetailsFragment_MembersInjector.create(
            searchFilesPresenterProvider, detailsPresenterProvider);
  }

  public void inject(RequisitionDetailsFragment fragment) {
    // Each call injects from the providers. Two fragments injected by the same component therefore
    // share one details presenter.
    requisitionDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailsModule detailsModule;

    private AppComponent baseComponent;

    private Builder() {}

    /**
     * The module is checked before the base component, so if both are unset, only the module is
     * reported.
     */
    public DetailsComponent build() {
      if (detailsModule == null) {
        throw new IllegalStateException(DetailsModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailsComponent(this);
    }

    public Builder detailsModule(DetailsModule detailsModule) {
      // A null argument throws at once, so build's checks catch only setters that were never
      // called.
      this.detailsModule = dagger.internal.Preconditions.checkNotNull(detailsModule);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = dagger.internal.Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }

  private static class FileUploadServiceProvider implements Provider<FileUploadService> {
    private final AppComponent baseComponent;

    FileUploadServiceProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public FileUploadService get() {
      // The upload service is fetched from the base component on every get. A null result throws a
      // NullPointerException with the message shown.
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.getFileUploadService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttendanceServiceProvider implements Provider<AttendanceService> {
    private final AppComponent baseComponent;

    AttendanceServiceProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public AttendanceService get() {
      // This uses the same per-get lookup and null check, here for the AttendanceService.
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.getAttendanceService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttendanceRepositoryProvider implements Provider<AttendanceRepository> {
    private final AppComponent baseComponent;

    AttendanceRepositoryProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public AttendanceRepository get() {
      // This uses the same per-get lookup and null check, here for the AttendanceRepository.
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.getAttendanceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SupportRepositoryProvider implements Provider<SupportRepository> {
    private final AppComponent baseComponent;

    SupportRepositoryProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public SupportRepository get() {
      // This uses the same per-get lookup and null check, here for the SupportRepository.
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.getSupportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedServiceProvider implements Provider<FeedService> {
    private final AppComponent baseComponent;

    FeedServiceProvider(AppComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public FeedService get() {
      // This uses the same per-get lookup and null check, here for the FeedService.
      return dagger.internal.Preconditions.checkNotNull(
          baseComponent.getFeedService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
