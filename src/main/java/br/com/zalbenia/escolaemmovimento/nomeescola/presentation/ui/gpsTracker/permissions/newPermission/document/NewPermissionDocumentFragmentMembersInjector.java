/*
 * Fills a NewPermissionDocumentFragment's GPS tracker service field from a provider;
 * DaggerNewPermissionDocumentComponent obtains it through create.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.permissions.newPermission.document;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPermissionDocumentFragmentMembersInjector implements MembersInjector<NewPermissionDocumentFragment> {
  private final Provider<GpsTrackerService> gpsTrackerServiceProvider;

  public NewPermissionDocumentFragmentMembersInjector(Provider<GpsTrackerService> gpsTrackerServiceProvider) {  
    assert gpsTrackerServiceProvider != null;
    this.gpsTrackerServiceProvider = gpsTrackerServiceProvider;
  }

  public static MembersInjector<NewPermissionDocumentFragment> create(Provider<GpsTrackerService> gpsTrackerServiceProvider) {  
    return new NewPermissionDocumentFragmentMembersInjector(gpsTrackerServiceProvider);
  }

  @Override
  public void injectMembers(NewPermissionDocumentFragment instance) {  
    // A null fragment fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; the component's provider is uncached, so the service
    // comes straight from the AppComponent each time.
    instance.gpsTrackerService = gpsTrackerServiceProvider.get();
  }
}
