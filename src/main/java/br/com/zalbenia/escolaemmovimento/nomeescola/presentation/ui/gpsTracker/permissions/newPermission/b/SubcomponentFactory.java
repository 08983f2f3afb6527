/*
 * Adapts NewPermissionModule into a Dagger Factory for the presenter. Each get call asks the
 * service provider for a service and passes it to the module. Caching is left to the caller.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.b;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.NewPermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubcomponentFactory implements Factory<NewPermissionContract.Presenter> {
  private final NewPermissionModule module;

  private final Provider<GpsTrackerService> gpsTrackerServiceProvider;

  public SubcomponentFactory(
      NewPermissionModule module, Provider<GpsTrackerService> gpsTrackerServiceProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails later, in get.
    assert module != null;
    this.module = module;
    assert gpsTrackerServiceProvider != null;
    this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
  }

  public static Factory<NewPermissionContract.Presenter> create(
      NewPermissionModule module, Provider<GpsTrackerService> gpsTrackerServiceProvider) {
    return new SubcomponentFactory(module, gpsTrackerServiceProvider);
  }

  @Override
  public NewPermissionContract.Presenter get() {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.newPermissionSubcomponent(gpsTrackerServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
