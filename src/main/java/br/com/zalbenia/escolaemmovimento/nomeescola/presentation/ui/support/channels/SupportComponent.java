package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;

import javax.inject.Provider;

public final class SupportComponent implements SupportInjector {
  private Provider<AttendanceService> serviceProvider;

  private Provider<SupportContract.SupportPresenter> presenterProvider;

  private a.a_2<SupportFragment> fragmentInjector;

  private SupportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceProvider =
        new ServiceProvider(builder.appComponent);

    this.presenterProvider =
        a.a.a_2.a(PresenterFactory.create(builder.supportModule, serviceProvider));

    this.fragmentInjector =
        FragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SupportFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private SupportModule supportModule;

    private AppComponent appComponent;

    private Builder() {}

    public SupportInjector build() {
      if (supportModule == null) {
        throw new IllegalStateException(
            SupportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SupportComponent(this);
    }

    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = a.a.d_2.a(supportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.d_2.a(appComponent);
      return this;
    }
  }

  private static class ServiceProvider
      implements Provider {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public AttendanceService provideService() {
      return a.a.d_2.a(
          appComponent.attendanceService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provideService();
    }
  }
}
