/*
 * Fills the presenter and the two adapter fields of EditGpsNotificationsFragment from their
 * providers. Each call to injectMembers asks every provider for a value again, so whether
 * instances are shared depends on the providers' scope. create and the constructor take the same
 * three providers.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.editGpsNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGpsNotificationsFragmentMembersInjector implements MembersInjector<EditGpsNotificationsFragment> {
  private final Provider<EditGpsNotificationsContract.Presenter> presenterProvider;

  private final Provider<EditGpsNotificationsAdapter> adapterProvider;

  private final Provider<GpsModalAdapter> modalAdapterProvider;

  public EditGpsNotificationsFragmentMembersInjector(
      Provider<EditGpsNotificationsContract.Presenter> presenterProvider,
      Provider<EditGpsNotificationsAdapter> adapterProvider,
      Provider<GpsModalAdapter> modalAdapterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert modalAdapterProvider != null;
    this.modalAdapterProvider = modalAdapterProvider;
  }

  public static MembersInjector<EditGpsNotificationsFragment> create(
      Provider<EditGpsNotificationsContract.Presenter> presenterProvider,
      Provider<EditGpsNotificationsAdapter> adapterProvider,
      Provider<GpsModalAdapter> modalAdapterProvider) {
    return new EditGpsNotificationsFragmentMembersInjector(presenterProvider, adapterProvider, modalAdapterProvider);
  }

  @Override
  public void injectMembers(EditGpsNotificationsFragment instance) {
    // A null fragment is rejected at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in this order: presenter, list adapter, mode adapter.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.modalAdapter = modalAdapterProvider.get();
  }
}
