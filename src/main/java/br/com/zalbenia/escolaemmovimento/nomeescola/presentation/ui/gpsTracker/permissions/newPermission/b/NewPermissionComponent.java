/*
 * Supplies a NewPermissionFragment with its presenter. The Builder collects an AppComponent and an
 * optional module, and build creates the component. initialize then chains providers: the GPS
 * tracker service is pulled from the AppComponent on each request, SubcomponentFactory feeds it to
 * the module to make a presenter, and DoubleCheck caches that presenter. As a result, one
 * component instance hands the same presenter to every fragment it injects. build throws unless
 * appComponent was set first.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.injection.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionFragment;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewPermissionComponent implements NewPermissionInjector {
  private MembersInjector<NewPermissionFragment> membersInjector;

  private Provider<GpsTrackerService> gpsTrackerServiceProvider;

  private Provider<NewPermissionContract.Presenter> subcomponentProvider;

  private NewPermissionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.gpsTrackerServiceProvider =
        new Provider<GpsTrackerService>() {
          // Captures the builder's AppComponent once, when initialize runs, so later changes to
          // the builder do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GpsTrackerService get() {
            // If the AppComponent returns null, this throws NullPointerException here rather than
            // letting null reach the presenter.
            return Preconditions.checkNotNull(
                appComponent.gpsTrackerService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck runs the factory's get at most once; every later call returns that first
    // presenter.
    this.subcomponentProvider =
        DoubleCheck.provider(
            SubcomponentFactory.create(builder.newPermissionModule, gpsTrackerServiceProvider));

    // Must come after subcomponentProvider is assigned, because create receives the field's
    // current value and would otherwise get null.
    this.membersInjector = NewPermissionFragment_MembersInjector.create(subcomponentProvider);
  }

  @Override
  public void inject(NewPermissionFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewPermissionModule newPermissionModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewPermissionInjector build() {
      // The module is optional: a default instance is created when none was supplied.
      if (newPermissionModule == null) {
        this.newPermissionModule = new NewPermissionModule();
      }
      // AppComponent has no default, so build fails with the class's canonical name in the
      // message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewPermissionComponent(this);
    }

    public Builder newPermissionModule(NewPermissionModule newPermissionModule) {
      // Null is rejected immediately rather than being left to the default in build.
      this.newPermissionModule = Preconditions.checkNotNull(newPermissionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
