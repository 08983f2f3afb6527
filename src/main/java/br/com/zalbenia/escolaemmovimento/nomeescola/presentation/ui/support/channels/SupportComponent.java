/*
 * Wires the support screen's dependencies. The builder collects a SupportModule and an
 * AppComponent, and build throws IllegalStateException if either is missing. The component then
 * chains the app's AttendanceService into PresenterFactory, wraps that in a caching provider, and
 * uses it to fill SupportFragment.presenter. One component hands out one presenter, so every
 * fragment it injects shares that presenter.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.support.channels;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.AttendanceService;

import javax.inject.Provider;

public final class SupportComponent implements SupportInjector {
  private Provider<AttendanceService> serviceProvider;

  private Provider<SupportContract.SupportPresenter> presenterProvider;

  private dagger.MembersInjector<SupportFragment> fragmentInjector;

  private SupportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // ServiceProvider waits to ask the app component for AttendanceService until the factory first
    // needs it.
    this.serviceProvider =
        new ServiceProvider(builder.appComponent);

    // DoubleCheck keeps the first presenter, so later get calls, and therefore repeated inject
    // calls, reuse it instead of asking the module again.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(PresenterFactory.create(builder.supportModule, serviceProvider));

    this.fragmentInjector =
        FragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SupportFragment fragment) {
    fragmentInjector.injectMembers(fragment);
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
      // Nulls are rejected at the setter, so build only has to check for values that were never
      // set.
      this.supportModule = dagger.internal.Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.attendanceService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provideService();
    }
  }
}
